/* Stand-in for the Expo module package expo-permissions (shrunk name), whose modules need the Expo native core. */
package expo.modules.permissions;

public class b implements org.unimodules.core.j.h_2 {
}
