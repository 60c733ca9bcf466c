/* Stand-in for react-native-share: the Application tells it the FileProvider authority of shared files. */
package cl.json;

public interface ShareApplication {
    String getFileProviderAuthority();
}
