/*
 * Runs one integrity check of a DataTableBase on a lowest-priority background thread: once its
 * looper is ready, an inactive store is activated, verified while the store's monitor is held,
 * deactivated, and the thread quits.
 */
package com.sylatix.mpsdk.database2;

import android.os.HandlerThread;
import android.os.Process;

import com.sylatix.mpsdk.utils.log.LogUtils;

public class TamperVerificationThread extends HandlerThread {

	private LogUtils logger = LogUtils.getInstance("AsyncTamperVerificationThread");
	private final DataTableBase store;

	public TamperVerificationThread(DataTableBase store) {
		super(TamperVerificationThread.class.getSimpleName(), Process.THREAD_PRIORITY_LOWEST);
		this.store = store;
	}

	@Override
	protected void onLooperPrepared() {
		Thread.yield();
		if (!store.isActive()) {
			store.onActivate();
			synchronized (store) {
				store.verifyIntegrity();
			}
			store.onDeactivate();
		}
		this.quitSafely();
	}

}
