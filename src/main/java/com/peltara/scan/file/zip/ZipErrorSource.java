package com.peltara.scan.file.zip;

import java.util.List;

/**
 * A source of zip format errors.
 */
public interface ZipErrorSource {

  /**
   * Format errors collected while reading.
   */
  List<ZipFormatException> getErrors();
}
