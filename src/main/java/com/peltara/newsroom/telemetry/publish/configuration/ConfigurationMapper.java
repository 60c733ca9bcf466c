/*
 * Turns a collection of stored configuration properties into one ConfigurationManifest message.
 * Each property is converted to its proto form and added to a TreeSet keyed on name, and the set's
 * contents become the manifest's property list.
 */
package com.peltara.newsroom.telemetry.publish.configuration;

import com.peltara.bluffdale.messages.security.ConfigurationProperty;
import com.peltara.bluffdale.messages.types.ConfigurationManifest;
import com.peltara.newsroom.telemetry.publish.Transformer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

public class ConfigurationMapper implements Transformer<Collection<ConfigurationProperty2>, ConfigurationManifest> {

    @Override
    public ConfigurationManifest transform(Collection<ConfigurationProperty2> collection) {
        // dedupe by name by processing into a TreeSet
        Set<ConfigurationProperty> set = new TreeSet<ConfigurationProperty>(
                new Comparator<ConfigurationProperty>() {
                    @Override
                    public final int compare(ConfigurationProperty property1, ConfigurationProperty property2) {
                        // TreeSet.add keeps the first element for a name and rejects later ones,
                        // and iteration is in ascending name order. Inputs b=1, a=2, b=3 give
                        // [a=2, b=1]. A null name makes compareTo throw NullPointerException.
                        return property1.name.compareTo(property2.name);
                    }
                });
        for (ConfigurationProperty2 property : collection) {
            set.add(ConfigurationProperty2.toProto(property));
        }

        ConfigurationManifest.Builder builder = new ConfigurationManifest.Builder();
        return builder.properties(new ArrayList<ConfigurationProperty>(set)).build();
    }

}
