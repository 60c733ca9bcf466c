/* Stand-in for Expo unimodules' React adapter: holds the Expo packages that the React host is given. */
package org.unimodules.adapters.react;

import org.unimodules.core.j.h_2;

import java.util.List;

public class ReactModuleRegistryProvider {
    private final List<h_2> packages;

    public ReactModuleRegistryProvider(List<h_2> packages, List<?> singletonModules) {
        this.packages = packages;
    }

    public List<h_2> getPackages() {
        return packages;
    }
}
