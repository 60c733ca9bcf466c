package com.peltara.acron.scheduler.provider;

import com.peltara.commonplatform.Component;

/** The component that holds the app's registered task executors. */
public interface TaskExecutorProviderComponent extends Component {
    TaskExecutorProvider taskExecutorProvider();
}
