package com.garrilio.cache.key;

/**
 * An Enum stating from which type the fields are
 *
 */
public enum FormFieldType {

    Text, Select, Radio, Rating, Phone, Email;

    /**
     * Exact lowercase match, e.g. "email". Anything else, even "Email", becomes Text. Null throws.
     */
    public static FormFieldType getFormFieldType(String formFieldType) {

        for (FormFieldType val : FormFieldType.values()) {
            if (formFieldType.equals(val.name().toLowerCase()))
                return val;
        }
        return Text;
    }

}
