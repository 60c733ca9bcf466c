package com.sylatix.mpsdk.utils.task;

public class AndroidMcbpAsyncTaskFactory {
}
