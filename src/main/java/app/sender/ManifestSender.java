/*
 * Sends manifests, either all or one by name, notifies registered listeners, and stops.
 */
package app.sender;

public interface ManifestSender {
    void sendAll();

    void sendSchema(String schemaName);

    void addListener(ManifestListener listener);

    void stop();
}
