/* Stand-in for the Expo module package expo-imageloader (shrunk name), whose modules need the Expo native core. */
package expo.modules.imageloader;

public class b implements org.unimodules.core.j.h_2 {
}
