/*
 * Reorders an array so that entries named in the promoted list come first, in promoted-list order,
 * followed by the other input entries in their original order; a null input yields an empty array,
 * and a null or empty promoted list returns the input array itself.
 */
package com.peltara.networksecurity.support;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public final class ListMerger {

  public static String[] merge(List<String> promoted, String[] input) {
    if (input == null) {
      return ArrayUtils.EMPTY_STRING_ARRAY;
    }

    if (promoted == null || promoted.isEmpty()) {
      return input;
    }

    List<String> unpromoted = new ArrayList<>();
    unpromoted.addAll(Arrays.asList(input));
    unpromoted.removeAll(promoted);

    List<String> existing = new ArrayList<>();
    HashSet<String> inputSet = new HashSet<>(Arrays.asList(input));
    // Example: input [a,b,a,c] with promoted [c,a] gives [c,a,b]; removeAll drops every copy of a
    // promoted value, so each one appears once per occurrence in promoted, not in input.
    for (String uri : promoted) {
      if (inputSet.contains(uri)) {
        existing.add(uri);
      }
    }

    unpromoted.addAll(0, existing);
    return unpromoted.toArray(new String[unpromoted.size()]);
  }
}
