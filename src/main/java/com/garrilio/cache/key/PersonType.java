package com.garrilio.cache.key;

/**
 * Enum describing the different type of persons which can be part of a Chat.
 */
public enum PersonType {

    Operator,
    Visitor, System;

    /**
     * The match is exact against the lowercase name, so "Visitor" falls back to Operator. Null
     * throws.
     */
    public static PersonType getPersonType(String personType) {

        for (PersonType val : PersonType.values()) {
            if (personType.equals(val.name().toLowerCase()))
                return val;
        }
        return Operator;
    }

}
