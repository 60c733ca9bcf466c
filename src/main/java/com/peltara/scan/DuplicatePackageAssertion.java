/*
 * AssetAssertion that always starts with the fixed label "duplicate_package_asset".
 */
package com.peltara.scan;

public final class DuplicatePackageAssertion extends AssetAssertion {
    public DuplicatePackageAssertion() {
        super("duplicate_package_asset");
    }
}
