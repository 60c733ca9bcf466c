package com.peltara.restclient.loadshed;

/**
 * Equality ignores startTime, but hashCode includes it.
 */
public class LoadShedPolicy {

    private final String serviceName;
    private final long startTime;
    private final long duration;
    private final String reason;

    /**
     * Declare a load-shed policy for a given service, which will start now and
     * last for the given duration.
     *
     * @param name Name of the service that the policy applies to
     * @param duration Duration of the policy in milliseconds
     * @param reason Reason for the load-shed
     */
    public LoadShedPolicy(String name, long duration, String reason) {
        this.serviceName = name;
        // The clock starts at construction, not when the server responded.
        this.startTime = System.currentTimeMillis();
        this.duration = duration;

        this.reason = reason;
    }

    /**
     * Get the service that this policy applies to.
     *
     * @return The service that this policy applies to
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * Get the remaining duration that this policy will be in effect. A value of 0 indicates that the
     * policy has already expired.
     *
     * @return The remaining time that this policy will be in effect, in milliseconds.
     */
    public long getRemainingDuration() {
        long curTime = System.currentTimeMillis();
        long elapsedTime = curTime - startTime;
        // Example: duration 60000 ms and created 45000 ms ago gives 15000. A zero or negative
        // duration is expired at once.
        if (elapsedTime < duration) {
            return duration - elapsedTime;
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (LoadShedPolicy.class != obj.getClass()) {
            return false;
        }

        LoadShedPolicy other = (LoadShedPolicy) obj;

        // serviceName, duration and reason decide equality. Two identical policies created at
        // different times compare equal.
        if (!serviceName.equals(other.serviceName)) {
            return false;
        }

        if (duration != other.duration) {
            return false;
        }

        if (!reason.equals(other.reason)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int primeSeed = 31;
        int result = 1;
        // The longs are hashed through their decimal strings.
        result = primeSeed * result + Long.toString(startTime).hashCode();
        result = primeSeed * result + Long.toString(duration).hashCode();
        result = primeSeed * result + serviceName.hashCode();
        result = primeSeed * result + reason.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "LoadShedPolicy [mServiceName=" + serviceName + ", mStartTime="
                + startTime + ", mDuration=" + duration + ", mReason="
                + reason + "]";
    }

}
