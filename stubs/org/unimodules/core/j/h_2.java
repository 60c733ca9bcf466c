/* Stand-in for Expo unimodules core (shrunk name of its Package interface): a package of native Expo modules. */
package org.unimodules.core.j;

public interface h_2 {
}
