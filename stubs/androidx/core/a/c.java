package androidx.core.a;

/**
 * Stand-in for the app's shrunk copy of androidx.core's FileProvider (androidx.core.a.c): hands
 * every call on to the served androidx.core.content.FileProvider.
 */
public class c extends androidx.core.content.FileProvider {
}
