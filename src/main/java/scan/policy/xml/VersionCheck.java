/*
 * Rejects any version not starting with "3." by throwing IllegalArgumentException; a null version
 * throws NullPointerException.
 */
package scan.policy.xml;

public class VersionCheck {
  
  public static void validateVersion(String version) {
    if (!version.startsWith("3.")) {
      throw new IllegalArgumentException("Invalid version "+version);
    }
  }
}
