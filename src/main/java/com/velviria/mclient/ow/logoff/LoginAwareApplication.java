/*
 * Adds an inactivity logout to the client application when the logoutSupported constant is true.
 * onCreate binds a timer reset to user interaction and wraps the HTTP connection so every request
 * restarts the timer. startLogoutTimer schedules one LogoutTask after sessionLife milliseconds.
 * The task marks the user logged out, ends the session, clears the data key and brings up the
 * startup screen, either at once or when the app's top activity resumes.
 */
package com.velviria.mclient.ow.logoff;

import android.app.ActivityManager;
import android.content.Intent;

import com.velviria.mclient.action.ActionChainer;
import com.velviria.mclient.action.ShowScreenAction;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.comms.Connection;
import com.velviria.mclient.comms.HttpConnection;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.CryptoService;
import com.velviria.mclient.core.StartupScreenInfo;
import com.velviria.mclient.util.AppConstantsResolver;

import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LoginAwareApplication extends MClientApplication {

	private static final String LOGOUT_SUPPORTED = "logoutSupported";
	private boolean logoutSupported;
	/**
	 * Set by LogoutTask on the timer thread; cleared by resetLogoutState and onAppStart, and read
	 * by LogOffDecorator.
	 */
	private boolean loggedOut;
	private Timer logoutTimer;
	private int sessionLife;

	@Override
	public void onCreate() {
		super.onCreate();
		logoutSupported = getConstantResolver().getBoolean(this, LOGOUT_SUPPORTED);
		if (logoutSupported) {
			getApplicationWeaver()
					.defineLifeCycleActionBinding("onUserInteraction",
							new LogoutTimerResetAction());
			final Connection connection = new LoginAwareConnection(new HttpConnection());
			getServerCommunicator().setConnection(connection);
			// Configured in seconds, so 300 becomes 300000 ms. It stays 0 when logout is
			// unsupported, but startLogoutTimer schedules nothing then.
			sessionLife = getConstantResolver().getInt(this, "sessionLife") * 1000;
		}
	}

	private class LogoutTask extends TimerTask {
		@Override
		public void run() {
			loggedOut = true;
			final AppConstantsResolver resolver = getConstantResolver();
			getServerCommunicator().getCodecProtocol().invalidateSession();
			CryptoService.getService().setDataKey(null);
			final StartupScreenInfo info = (StartupScreenInfo) AndroidSQLiteHelper
					.getInstance().selectSingle(StartupScreenInfo.class);
			final String myTopActivityID = getMyToActivityID();

			final String visibleActivityID = getVisibleActivityID();
			// Compares the first running task's top activity with this package's top activity
			// class name; a substring match means the app is on screen.
			if (isTopActivityOurs(visibleActivityID, myTopActivityID)) {
				final Intent intent = new Intent(info.intentName);
				intent.putExtra("ViewBundle", resolver
						.getLayoutValue(info.layoutResName));
				// Needed because the activity is started from the application rather than from an
				// activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} else {
				// show the startup screen once our activity comes back to the front
				final ActionChainer chainer = new ActionChainer();
				// The wiper runs after the screen is shown and replaces this onResume binding with
				// a no-op, so the screen appears only once.
				chainer.add(new ShowScreenAction(info.intentName, info.layoutResName))
					.add(new ResumeEventWiperAction());
				getApplicationWeaver().defineLifeCycleActionBinding(
						myTopActivityID, "onResume", chainer);
			}
			onLogOff();
		}
	}

	/**
	 * Hook run at the end of LogoutTask on the timer thread; subclasses can override it to act on
	 * logoff.
	 */
	protected void onLogOff() {
	}

	public void startLogoutTimer() {
		final boolean sessionActive = getServerCommunicator().getCodecProtocol().isSessionActive();
		// Any pending timer is cancelled before scheduling, so at most one LogoutTask waits at a
		// time.
		if (logoutSupported && sessionActive) {
			deactivateLogoutTimer();
			logoutTimer = new Timer();
			logoutTimer.schedule(new LogoutTask(), sessionLife);
		}
	}

	public void deactivateLogoutTimer() {
		// Calling this with no timer does nothing; purge drops the cancelled task from the queue.
		if (logoutTimer != null) {
			logoutTimer.cancel();
			logoutTimer.purge();
			logoutTimer = null;
		}
	}

	public boolean hasLoggedOut() {
		return loggedOut;
	}

	public void resetLogoutState() {
		loggedOut = false;
	}

	@Override
	protected void onAppExit() {
		super.onAppExit();
		deactivateLogoutTimer();
	}

	@Override
	protected void onAppStart() {
		super.onAppStart();
		loggedOut = false;
		deactivateLogoutTimer();
	}

	/**
	 * Returns the top activity class of the first running task whose top component string contains
	 * this package name, or null if none does.
	 */
	private String getMyToActivityID() {
		final List<ActivityManager.RunningTaskInfo> tasks = getRunningTasks();
		String myTopActivity = null;
		final String packageName = getApplicationInfo().packageName;
		final Iterator<ActivityManager.RunningTaskInfo> iterator = tasks.iterator();
		while (iterator.hasNext()) {
			final ActivityManager.RunningTaskInfo taskInfo = iterator.next();
			if (taskInfo.topActivity.toString().indexOf(packageName) != -1) {
				myTopActivity = taskInfo.topActivity.getClassName();
				break;
			}
		}
		return myTopActivity;
	}

	private List<ActivityManager.RunningTaskInfo> getRunningTasks() {
		final ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// Asks for at most 100 tasks, most recent first.
		final List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(100);
		return tasks;
	}

	private String getVisibleActivityID() {
		final ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		final List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(100);
		// Index 0 is the most recently active task, taken here as the one on screen.
		final String visibleActivityID = tasks.get(0).topActivity.toString();
		return visibleActivityID;
	}

	private boolean isTopActivityOurs(final String topActivity, final String ourTopActivity) {
		return topActivity.indexOf(ourTopActivity) != -1;
	}
}
