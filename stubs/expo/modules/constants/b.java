/* Stand-in for the Expo module package expo-constants (shrunk name), whose modules need the Expo native core. */
package expo.modules.constants;

public class b implements org.unimodules.core.j.h_2 {
}
