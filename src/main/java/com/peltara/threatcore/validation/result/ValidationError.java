package com.peltara.threatcore.validation.result;

public final class ValidationError {
    /**
     *  Key (typically a property name) that has a validation error
     */
    private final String key;
    /**
     * Human-readable validation error
     */
    private final String message;

    public ValidationError(String key, String message) {
        this.key = key;
        this.message = message;
    }

    /**
     * Renders as key : [message], for example "type : [value is null]".
     */
    @Override
    public final String toString() {
        return key + " : [" + message + "]";
    }
}
