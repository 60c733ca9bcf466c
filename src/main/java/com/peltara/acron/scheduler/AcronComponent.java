package com.peltara.acron.scheduler;

import com.peltara.commonplatform.Component;

/**
 * The component that gives access to the task scheduler.
 */
public interface AcronComponent extends Component {

    TaskSchedulerAccessor taskSchedulerAccessor();

    Acron.AcronOptions acronOptions();

    AcronEventHandler acronEventHandler();
}
