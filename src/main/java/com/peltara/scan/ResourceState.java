package com.peltara.scan;

import java.util.LinkedHashSet;

/**
 * The findings reported so far for one resource, in the order they were reported; a finding
 * reported twice (equal filters) is kept once.
 */
public class ResourceState extends LinkedHashSet<AssessmentFilter> {
}
