// Stand-in for the SafeJobIntentService helper the SDK builds on (outside code, not an androidx
// artifact): a JobIntentService that drops the work item when the system refuses to hand it over
// (SecurityException from JobParameters.dequeueWork) instead of crashing.
package androidx.core.app;

public abstract class SafeJobIntentService extends JobIntentService {

    @Override
    GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (SecurityException e) {
            return null;
        }
    }
}
