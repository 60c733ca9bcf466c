package com.peltara.clienthealthcore;

import com.peltara.clienthealthcore.impl.NewsroomErrorReporter;

/** Factory for creating an instance of {@link HealthReporter} */
public class ClientHealthFactory {

    /**
     * Creates and returns a new instance of {@link HealthReporter}
     *
     * @return an instance of {@link HealthReporter}, should never be null
     */
    public HealthReporter createReporter() {
        // Each call builds a new reporter, which looks up the Metron component as it is
        // constructed.
        return new NewsroomErrorReporter();
    }
}
