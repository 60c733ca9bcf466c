package com.peltara.networksecurity.network.probe;

import java.util.Random;

/** Factory for network probes. */
public final class ProbeFactory {

  final Random random;

  public ProbeFactory() {
    this(new Random());
  }

  /**
   * The Random source can only be supplied through this private constructor.
   */
  private ProbeFactory(Random random) {
    this.random = random;
  }

  /** Creates a new probe for a randomly chosen destination. */
  public final NetworkProbe createProbe() {
    ProbeSource[] values = ProbeSource.values();
    // Each source is equally likely: with two constants, nextInt(2) gives 0 for GOOGLE or 1 for
    // APPLE. A new constant joins the draw automatically.
    return values[random.nextInt(ProbeSource.values().length)].createProbe();
  }

  /** Supported list of probe destinations. */
  enum ProbeSource {
    GOOGLE {
      @Override
      public final NetworkProbe createProbe() {
        return new GoogleProbe();
      }
    },
    APPLE {
      @Override
      public final NetworkProbe createProbe() {
        return new AppleProbe();
      }
    };

    public abstract NetworkProbe createProbe();
  }
}
