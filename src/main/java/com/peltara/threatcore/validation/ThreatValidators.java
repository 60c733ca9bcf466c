package com.peltara.threatcore.validation;

/**
 * Helper methods for quickly getting appropriate validator instances.
 */
public final class ThreatValidators {
  /**
   * Errors come out in validator order: required fields, then type, then classification.
   */
  public static Validator2 create() {
    return new CompositeValidator(
      new RequiredFieldsValidator(),
      new TypeValidator(),
      new LesClassificationValidator()
    );
  }
}
