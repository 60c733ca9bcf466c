package com.peltara.acron.scheduler.internal;

import com.peltara.acron.scheduler.task.TaskInfo;

/**
 * Builds a {@link TaskInfo} from its builder; an instance that callers hold so that it can be replaced.
 */
public class TaskInfoBuildWrapper {
    public TaskInfo build(TaskInfo.Builder builder) {
        return builder.build();
    }
}
