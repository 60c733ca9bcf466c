/* Stand-in for the Expo module package expo-localization (shrunk name), whose modules need the Expo native core. */
package expo.modules.localization;

public class b implements org.unimodules.core.j.h_2 {
}
