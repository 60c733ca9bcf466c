/* Stand-in for the Expo module package expo-filesystem (shrunk name), whose modules need the Expo native core. */
package expo.modules.filesystem;

public class c implements org.unimodules.core.j.h_2 {
}
