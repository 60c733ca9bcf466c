package com.velviria.mclient.activity;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.velviria.mclient.ApplicationWeaver;
import com.velviria.mclient.action.Action;
import com.velviria.mclient.action.NullAction;
import com.velviria.mclient.action.ProgressBarAction;
import com.velviria.mclient.activity.input.UserInputCollector;
import com.velviria.mclient.comms.DefaultEncodeDecodeStrategy;
import com.velviria.mclient.comms.HttpConnection;
import com.velviria.mclient.comms.ServerCommunicator;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.StartupScreenInfo;
import com.velviria.mclient.core.TechnicalException;
import com.velviria.mclient.startup.ClearTransientContentTask;
import com.velviria.mclient.startup.CryptoServiceInitTask;
import com.velviria.mclient.startup.DatabaseInitTask;
import com.velviria.mclient.startup.DeviceClassInitTask;
import com.velviria.mclient.startup.InitViewStartupTask;
import com.velviria.mclient.startup.InputCollectorBinderTask;
import com.velviria.mclient.startup.InvalidateSessionTask;
import com.velviria.mclient.startup.StartUpTask;
import com.velviria.mclient.upgrade.DefaultUpgradeManager;
import com.velviria.mclient.upgrade.UpgradeManager;
import com.velviria.mclient.util.AppConstantsResolver;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Shared services for every screen: the weaver, the server communicator, the ordered startup
 * tasks, running progress tasks per activity, and action and content mappings loaded lazily from
 * raw resources.
 */
public abstract class MClientApplication extends Application {

	private ApplicationWeaver applicationWeaver = new ApplicationWeaver();

	private ServerCommunicator communicator;

	private Map<ComponentName, ProgressBarAction> taskRegistry = new HashMap<ComponentName, ProgressBarAction>();

	private Map<String, String[]> objectGraphMap;

	private Properties mClientActions;

	private String deviceClass;

	private boolean started = false;

	private AppConstantsResolver constantsResolver;

	private ArrayList<StartUpTask> startUpTasks = new ArrayList<StartUpTask>();

	/**
	 * Assigned in onCreate, so getCollectedUserInput fails if called before the Application is
	 * created.
	 */
	public ActivityManager activityManager;

	private UpgradeManager upgradeManager = new DefaultUpgradeManager();

	private ScreenNamingStrategy namingStrategy;

	public void setActivityManager(
			ActivityManager activityManager) {
		this.activityManager = activityManager;
	}

	/**
	 * The codec and HTTP connection are set at construction, so the communicator is usable before
	 * onCreate.
	 */
	public MClientApplication() {
		communicator = new ServerCommunicator(this);
		communicator.setCodecProtocol(new DefaultEncodeDecodeStrategy());
		communicator.setConnection(new HttpConnection());

		// parse the name of a screen by the content it holds.
		namingStrategy = new ContentBasedScreenNamingStrategy();

		// The tasks run in list order through StartUpTaskExecutor. Tasks added with addStartUpTask
		// run after these seven.
		startUpTasks.add(new DeviceClassInitTask());
		startUpTasks.add(new InvalidateSessionTask());
		startUpTasks.add(new DatabaseInitTask());
		startUpTasks.add(new ClearTransientContentTask());
		startUpTasks.add(new CryptoServiceInitTask());
		startUpTasks.add(new InputCollectorBinderTask());
		startUpTasks.add(new InitViewStartupTask());
	}

	public UpgradeManager getUpgradeManager() {
		return upgradeManager;
	}

	public void setUpgradeManager(UpgradeManager upgradeManager) {
		this.upgradeManager = upgradeManager;
	}

	/**
	 * 
	 * @return The ApplicationWeaver configured with this MClientApplication
	 */
	public ApplicationWeaver getApplicationWeaver() {
		return applicationWeaver;
	}

	/**
	 * 
	 * @return The type of device running this application.
	 */
	public final String getDeviceClass() {
		return deviceClass;
	}

	/**
	 * 
	 * @param deviceClass
	 *            The type of device running this application.
	 */
	public final void setDeviceClass(String deviceClass) {
		this.deviceClass = deviceClass;
	}

	/**
	 * 
	 * @return The collection of user input for every single Activity in the
	 *         current Activity stack
	 */
	@SuppressWarnings("deprecation")
	public Map<String, String> getCollectedUserInput() {
		UserInputCollector inputCollector = new UserInputCollector();
		return inputCollector.collectUserInputFor(activityManager
				.getActivityStack());
	}

	/**
	 * 
	 * @return The AppConstantsResolver used in this MClientApplication
	 */
	public AppConstantsResolver getConstantResolver() {
		return constantsResolver;
	}

	/**
	 * 
	 * @return The ServerCommunicator used in this MClientApplication
	 */
	public ServerCommunicator getServerCommunicator() {
		return communicator;
	}

	/**
	 * Invalidates the server session and marks the application as not started
	 */
	protected void onAppExit() {
		// The session is invalidated before the started flag is cleared.
		getServerCommunicator().getCodecProtocol().invalidateSession();
		started = false;
	}

	/**
	 * Marks the application as started
	 */
	protected void onAppStart () {
		started = true;
	}

	public boolean hasStarted() {
		return started;
	}

	/**
	 * 
	 * @param msgCode
	 *            The code of the Action to execute at runtime
	 * @return An instance of the Action to execute
	 */
	public Action getActionInstance(int msgCode) {
		Action action = null;
		try {
			// Loaded once, on first use. It needs constantsResolver, which is only set in
			// onCreate.
			if (mClientActions == null) {
				mClientActions = new Properties();
				int onlineRawRes = constantsResolver
						.getRawResourceValue("mclientactions");
				InputStream onlineResStream = getResources().openRawResource(
						onlineRawRes);
				mClientActions = new Properties();
				mClientActions.load(onlineResStream);
			}
			// Keys are decimal message codes; for example, msgCode 42 reads key "42". The value
			// must name an Action class with a public no-arg constructor. An unknown code gives a
			// NullAction, never null. Any failure, including a missing resource, a missing class
			// or a bad cast, is rethrown as TechnicalException.
			if (mClientActions.getProperty(String.valueOf(msgCode)) != null) {
				String fullyQualifiedName = mClientActions.getProperty(String
						.valueOf(msgCode));
				Class<?> clazz = Class.forName(fullyQualifiedName);
				action = (Action) clazz.newInstance();
			} else {
				action = new NullAction();
			}
		} catch (Exception e) {
			throw new TechnicalException(e);
		}
		return action;
	}

	/**
	 * 
	 * @param msgCode
	 *            The code of the View Graph to convert the ByteMessage to
	 * @return The Object Graph specification to convert a ByteMessage to
	 */
	public String[] getContentObjectGraph(int msgCode, Intent intent) {
		try {
			// Parsed once. Each value is split on commas, so "a,b" becomes ["a","b"].
			if (objectGraphMap == null) {
				objectGraphMap = new HashMap<String, String[]>();
				int rawRes = constantsResolver
						.getRawResourceValue("contentconversion");
				InputStream toObjectResStream = getResources()
						.openRawResource(rawRes);
				Properties toObjectProps = new Properties();
				toObjectProps.load(toObjectResStream);

				Set<Object> keys = toObjectProps.keySet();
				for (Object objectKey : keys) {
					String key = (String) objectKey;
					String[] values = null;
					if (toObjectProps.get(objectKey) != null) {
						values = toObjectProps.get(objectKey).toString().split(
								",");
					}
					objectGraphMap.put(key, values);

				}
			}

			// A key specific to the intent action is tried first, then the plain code. For
			// example, msgCode 12 with action "show" tries "12(show)" and then "12". A null action
			// builds the key "12(null)". The method returns null if neither key exists.
			String msgCodeAsString = String.valueOf(msgCode);
			String[] contentFormat = objectGraphMap.get(msgCodeAsString + "("
					+ intent.getAction() + ")");
			if (contentFormat == null) {
				contentFormat = objectGraphMap.get(msgCodeAsString);
			}
			return contentFormat;

		} catch (IOException e) {
			throw new TechnicalException(e);
		}

	}

	/**
	 * 
	 * Use this method to set a {@link ScreenNamingStrategy} into this
	 * Application.
	 * 
	 * @param namingStrategy
	 *            An implementation of {@link ScreenNamingStrategy}. Unless one
	 *            is provided by the client, this application uses it Content
	 *            based naming.
	 */
	public void setScreenNamingStrategy(ScreenNamingStrategy namingStrategy) {
		this.namingStrategy = namingStrategy;
	}

	/**
	 * This method parses a layout and generates top view identifier
	 * 
	 * @param layoutId
	 *            The layout to parse
	 * @return The generated top view / root view associated with the parsed
	 *         layout.
	 */
	public int resolveTopViewID(int layoutId) {
		// The default strategy is ContentBasedScreenNamingStrategy. It returns -1 when no id can
		// be derived.
		return namingStrategy.resolveTopViewID(layoutId, this);
	}

	// android callback methods
	@Override
	public void onCreate() {
		super.onCreate();
		activityManager = new ActivityManager(this);
		// Constants are resolved through the generated R class of this package, for example
		// com.example.app.R.
		String R_FULLY_QUALIFIED_NAME = getPackageName() + ".R";
		constantsResolver = new AppConstantsResolver(R_FULLY_QUALIFIED_NAME);
	}

	public void setAsStartupScreen(String intentName, String layoutResName) {
		StartupScreenInfo info = new StartupScreenInfo();
		info.intentName = intentName;
		info.layoutResName = layoutResName;
		AndroidSQLiteHelper sqliteHelper = AndroidSQLiteHelper.getInstance();
		sqliteHelper.deleteAllAndInsert(info);
	}

	public void addStartUpTask(StartUpTask task) {
		startUpTasks.add(task);
	}

	public Iterator<StartUpTask> getStartUpTasks() {
		// This is an iterator over the live list. Adding a task while StartUpTaskExecutor is
		// iterating throws ConcurrentModificationException.
		return startUpTasks.iterator();
	}

	/**
	 * 
	 * @param task
	 *            Registers some ProgressBarAction with its owner Activity
	 */
	public void registerTask(MClientActivity owner, ProgressBarAction task) {
		// Inactive tasks are ignored and leave any earlier entry in place. Entries are keyed by
		// ComponentName, so all instances of one activity class share a single slot, and a newer
		// task replaces the older one.
		if (task.isActive()) {
			taskRegistry.put(owner.getComponentName(), task);
		}
	}

	/**
	 * 
	 * @param owner
	 *            Clears any ProgressBarActions that may have been registered
	 *            previously
	 */
	public void clearTask(MClientActivity owner) {
		taskRegistry.remove(owner.getComponentName());
	}

	/**
	 * 
	 * @param owner
	 *            The owner class that has registered some ProgressBarAction
	 * 
	 * @return The ProgressBar Action that is currently running on behalf of the
	 *         owner
	 */
	public ProgressBarAction getRunningTask(MClientActivity owner) {
		// Returns null when nothing is registered for this activity class.
		return taskRegistry.get(owner.getComponentName());
	}

}
