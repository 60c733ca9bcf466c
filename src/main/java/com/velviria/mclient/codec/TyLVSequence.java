package com.velviria.mclient.codec;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation used to define a sequence.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TyLVSequence {

  /**
   * The sequence assigned to the field this annotation is
   * associated with.
   */
  int sequence();
}
