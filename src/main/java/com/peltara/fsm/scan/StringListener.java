package com.peltara.fsm.scan;

/**
 * A listener of strings.
 */
public interface StringListener {

    /**
     * Receives a string item.
     */
    void accept(String item);
}
