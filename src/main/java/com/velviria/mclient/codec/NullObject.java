package com.velviria.mclient.codec;

/**
 * Class that models the absence of an object.
 *
 */
public class NullObject implements BindObject {

}
