/*
 * Name can change after construction, while value and type are fixed by the constructor. The
 * nested list stays null until the first addProperty, so getProperties may return null.
 */
package com.welrolix.nanoengine;

import java.util.ArrayList;
import java.util.List;

/**
 * A named value of a given type sent with a statement; it may hold nested properties.
 */
public class Property {
    private String name;
    private String value;
    private String type;
    private List<Property> properties;

    public Property(String name, String value, String type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public List<Property> getProperties() {
        return properties;
    }

    public void addProperty(Property property) {
        // Creates the list lazily, so a property that never gets children keeps it null.
        if (properties == null) {
            properties = new ArrayList<>();
        }
        properties.add(property);
    }
}
