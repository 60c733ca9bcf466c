// Stand-in for the app's shrunk copy of the Zendesk SDK's ZendeskCallback (com.zendesk.service); nuclei is its first user.
package h.p.b;

public abstract class e<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(a error);
}
