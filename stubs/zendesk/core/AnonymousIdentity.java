// Stand-in for the Zendesk SDK's AnonymousIdentity (the SDK is not on Maven Central): a user without name or email.
package zendesk.core;

public class AnonymousIdentity {
}
