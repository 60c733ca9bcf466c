package com.sylatix.mpsdk.utils.task;

public interface McbpTaskFactory {
}
