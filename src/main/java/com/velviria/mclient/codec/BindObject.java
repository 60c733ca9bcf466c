package com.velviria.mclient.codec;

import java.io.Serializable;

/**
 * BindObject interface. This interface is defined to distinguish
 * the composite object used by the mClient Framework.
 *
 */
public interface BindObject extends Serializable {

}
