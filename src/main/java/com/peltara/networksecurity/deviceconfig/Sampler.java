/*
 * Holds one Random, built by the public constructor, for sampling decisions.
 */
package com.peltara.networksecurity.deviceconfig;

import java.util.Random;

/**
 * Utility for making random sampling decisions.
 */
public class Sampler {

    private static final h.m.l.a.b LOG = h.m.l.a.c.g(Sampler.class);
    final public Random random;

    public Sampler() {
        this(new Random());
    }

    /**
     * Private, so callers cannot inject a generator.
     */
    private Sampler(Random random) {
        this.random = random;
    }
}
