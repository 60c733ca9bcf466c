package com.sylatix.upgrade.model;

/**
 * The fields are final, but data is stored and returned as the same array, so anyone holding it
 * can change its bytes.
 */
public final class KeyMaterial {

    private final String name;
    private final String alias;
    private final String type;
    private final byte[] data;

    public KeyMaterial(String name, String alias, String type, byte[] data) {
        this.name = name;
        this.alias = alias;
        this.type = type;
        this.data = data;
    }

    public final String getName() { return name; }
    public final byte[] getData() { return data; }
    public final String getAlias() { return alias; }
    public final String getType() { return type; }
}
