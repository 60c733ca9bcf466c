/*
 * Bootstraps the SDK inside a host app and then acts as its process-wide hub. A constructor stores
 * the context and configuration, builds the provider component from the given factory and runs
 * initSdk. initSdk installs Conscrypt, sets up certificate pinning, the theme context, the
 * dependency graph and the deep-link receiver. startDependencies must be called afterwards: it
 * injects fields, loads fonts, opens the three preference files and starts the asynchronous
 * advertising-id and CleverTap credential loads. Other classes then reach this object through the
 * static getInstance and getInstanceContext, and its getters supply server URLs, theme values and
 * preferences.
 */
package com.ralnotec.sdk;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.clevertap.android.sdk.CleverTapAPI;
import com.ralnotec.analytics.NucleiAnalytics;
import com.ralnotec.sdk.Factory.ObservableFactory;
import com.ralnotec.sdk.dagger.component.Graph;
import com.ralnotec.sdk.db.RecentSearchRepository;
import com.ralnotec.sdk.deeplink.DeepLinkReceiver;
import com.ralnotec.sdk.eventbus.SdkExitEvent;
import com.ralnotec.sdk.init.NucleiInitializer;
import com.ralnotec.sdk.notification.NucleiNotificationHandlerWrapper;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.provider.base.DaggerProviderComponent;
import com.ralnotec.sdk.provider.base.ProviderComponent;
import com.ralnotec.sdk.provider.base.ProviderModule;
import com.ralnotec.sdk.provider.base.ProvidersFactory;
import com.ralnotec.sdk.trustkit.NucleiTrustKit;
import com.ralnotec.sdk.user.UserManager;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.SdkUpdateHandler;
import com.ralnotec.sdk.utilities.ThirdPartyCredentialManager;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import j.d.w;

import java.security.Security;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

import org.conscrypt.Conscrypt;
import org.greenrobot.eventbus.EventBus;

public class NucleiApplication {

	/**
	 * Static so other classes can reach the SDK without holding a reference; each run of the first
	 * constructor replaces it.
	 */
	private static NucleiApplication instance;
	/**
	 * Shared by all static helpers and set by both constructors; it must be an Application because
	 * initSdk casts it.
	 */
	private static Context appContext;
	/**
	 * These three stay null until startDependencies opens them; NucleiPreferences and
	 * PartnerPermPreferences capture them once, on their first getInstance.
	 */
	private SharedPreferences nucleiPreferences;
	private SharedPreferences partnerPreferences;
	private SharedPreferences persistentPreferences;
	/**
	 * Last toast shown, kept so cancelToast can dismiss it before a new one appears.
	 */
	private Toast toast;
	/**
	 * Also the name of the nucleiPreferences file, so changing this string points reads at a
	 * different, empty file.
	 */
	private static final String logTag = "com.ralnotec.sdk.NucleiApplication";
	private ProviderComponent providerComponent;
	private List<Integer> flutterOrderDetailsCategoryIds;
	private CleverTapAPI cleverTap;
    public Graph component;
	/**
	 * Filled by component.inject in startDependencies; null before that.
	 */
	public DependencyComponentHelper dependencyComponentHelper;

	/**
	 * Set by loadFonts in startDependencies and null until then; SEMIBOLD holds the Roboto-Bold
	 * asset.
	 */
	public static Typeface LIGHT;
	public static Typeface REGULAR;
	public static Typeface SEMIBOLD;
	public boolean isDebuggable;
	private int themeId = -1;
	private String partnerBaseUrl, partnerWebSDKBaseUrl;
	/**
	 * Zero selects the preprod hosts in getGrpcServerHost and getRestServerUrl; any other value
	 * selects production.
	 */
	private int sdkEnvironment;
	/**
	 * When true, buildApiBaseUrl builds an http URL instead of https.
	 */
	private boolean testInternal;
	private int source;
	private ThemeContext themeContext;
	private NucleiAnalytics nucleiAnalyticsSdk;

	public NucleiApplication(Context context, boolean isDebuggable, String partnerBaseUrl, ProvidersFactory providersFactory, int themeId, int sdkEnvironment, boolean testInternal, int source, String partnerWebSDKBaseUrl) {
		// Wraps the host-supplied ProvidersFactory in a Dagger component; doSdkExit and logout
		// later reach the host's base provider through it.
		providerComponent = DaggerProviderComponent.builder().providerModule(new ProviderModule(providersFactory)).build();
		appContext = context;
		instance = this;
		this.isDebuggable = isDebuggable;
		this.partnerBaseUrl = partnerBaseUrl;
		this.partnerWebSDKBaseUrl = partnerWebSDKBaseUrl;
		this.themeId = themeId;
		this.sdkEnvironment = sdkEnvironment;
		this.testInternal = testInternal;
		this.source = source;
		// Runs last, after every field, themeId in particular, has been assigned, because initSdk
		// applies themeId to the ThemeContext.
		initSdk();

	}

	public NucleiApplication(Application application, String projectId, ProvidersFactory providersFactory) {
		appContext = application;
		providerComponent = DaggerProviderComponent.builder().providerModule(new ProviderModule(providersFactory)).build();
		initSdk();
	}

	private void initSdk() {
		// Position 1 is the highest priority, so JCA lookups for TLS and other crypto services
		// prefer Conscrypt over the platform providers.
		Security.insertProviderAt(Conscrypt.newProvider(), 1);
		initTrustKit();
		MultiDex.install(getInstanceContext());
		themeContext = new ThemeContext(getInstanceContext());
		themeContext.setTheme(themeId);
		// Casts the stored context to Application; any other Context type throws
		// ClassCastException here.
		component = Graph.Initializer.initialize((Application)getInstanceContext());
		// The graph must exist before this call and before startDependencies, which injects
		// through it.
		component.getInstrumentation().init();
		IntentFilter filter = new IntentFilter("com.airbnb.deeplinkdispatch.DEEPLINK_ACTION");
		// Registered with LocalBroadcastManager, so only in-process local broadcasts with this
		// action reach DeepLinkReceiver.
		LocalBroadcastManager.getInstance(appContext).registerReceiver(new DeepLinkReceiver(), filter);
		// Instantiated here for its initialization side effects
		NucleiNotificationHandlerWrapper.getInstance();
	}

	private void initTrustKit() {
		NucleiTrustKit.initialize(appContext);
		registerPinningFailureReceiver();
		Logger.log("TrustKit initialized");
	}

	private void registerPinningFailureReceiver() {
		// Hands each TrustKit validation-event local broadcast to
		// PinningFailureReportBroadcastReceiver, which logs the report.
		LocalBroadcastManager.getInstance(appContext)
		.registerReceiver(new PinningFailureReportBroadcastReceiver(),
				new IntentFilter("com.datatheorem.android.trustkit.reporting.BackgroundReporter:REPORT_VALIDATION_EVENT"));
	}
	
	private void loadCleverTapCredentials() {
		// Errors from this chain are only logged through Logger.logException; results go to
		// handleCleverTapCredentials.
		w.t(
				SdkUpdateHandler.getThirdPartySdkCredentials(),
				ThirdPartyCredentialManager.getInstance().getCleverTapAccountId(),
				ThirdPartyCredentialManager.getInstance().getCleverTapAccountToken(),
			Triple::new)
				.p(j.d.j0.a.b())
				.l(AndroidSchedulers.mainThread())
				.n(this::handleCleverTapCredentials, Logger::logException);
	}

	private void setUpRxErrorHandler() {
		// Installed in startDependencies before the two asynchronous loads that follow it.
		j.d.i0.a.B(new GlobalRxUndeliverableExceptionHandler());
	}

	private void initPartnerPreferences() {
		// MODE_PRIVATE limits the file to this app's own user id.
		partnerPreferences = appContext.getSharedPreferences("partner-preferences", Context.MODE_PRIVATE);
	}

	private void initPersistentPreferences() {
		persistentPreferences = appContext.getSharedPreferences("persistent_preferences", Context.MODE_PRIVATE);
	}

	/**
	 * Returns null until the first constructor has run.
	 */
	public static NucleiApplication getInstance() {
		return instance;
	}

	public static Context getInstanceContext() {
		return appContext;
	}

	/**
	 * Reads through the stored context; an unknown id throws Resources.NotFoundException.
	 */
	public static int getInt(int id) {
		return getInstanceContext().getResources().getInteger(id);
	}

	public static String getString(int id) {
		return getInstanceContext().getString(id);
	}

	public static String getString(int id, Object... formatArgs) {
		return getInstanceContext().getString(id, formatArgs);
	}

	private void fetchAdvertisingClientId() {
		// The id is delivered on the Android main thread to saveAdvertisingClientId; a failure is
		// only logged, leaving any id stored earlier in place.
		ObservableFactory.getAdvertisingClientIdObservable(appContext)
				.subscribeOn(j.d.j0.a.b())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(NucleiApplication::saveAdvertisingClientId, Logger::logException);
	}

	/**
	 * NucleiPreferences is usable here because fetchAdvertisingClientId starts only after
	 * initializeSharedPreferences in startDependencies.
	 */
	private static void saveAdvertisingClientId(String advertisingClientId) throws Exception {
		Logger.log(logTag," advertisingClientId:" + advertisingClientId);
		NucleiPreferences.getInstance().set("key_advertising_client_id", advertisingClientId);
	}

	private void loadFonts() {
		// createFromAsset throws if a font file is missing from the assets folder.
		SEMIBOLD = Typeface.createFromAsset(getInstanceContext().getAssets(), "fonts/Roboto-Bold.ttf");
		REGULAR = Typeface.createFromAsset(getInstanceContext().getAssets(), "fonts/Roboto-Regular.ttf");
		LIGHT = Typeface.createFromAsset(getInstanceContext().getAssets(), "fonts/Roboto-Light.ttf");
	}

	public void cancelToast() {
		if (toast != null) {
			toast.cancel();
		}
	}

	public void doSdkExit() {
		Logger.log(logTag, "Nuclei application doSdkExit called");
		// Subscribers to SdkExitEvent on the default EventBus are told first, then the host app's
		// base provider.
		EventBus.getDefault().post(new SdkExitEvent(true));
		getProviderComponent().getBaseAppProvider().onNucleiSDKExit();
	}

	public CleverTapAPI getCleverTap() {
		return cleverTap;
	}

	public Graph getComponent() {
		return component;
	}

	public List<Integer> getFlutterOrderDetailsCategoryIds() {
		return this.flutterOrderDetailsCategoryIds;
	}

	public String getGrpcServerHost() {
		// A non-empty partnerBaseUrl is returned unchanged; otherwise sdkEnvironment 0 gives the
		// preprod host and, for example, 1 gives the production host. Unlike getRestServerUrl, no
		// scheme or api/ suffix is added.
		if(!BasicUtils.isNullOrEmpty(partnerBaseUrl)) {
			return partnerBaseUrl;
		} else if(sdkEnvironment != 0) {
			return "production.api-host.example/";
		} else {
			return "preprod.api-host.example/";
		}
	}

	public NucleiAnalytics getNucleiAnalyticsSdk() {
		return this.nucleiAnalyticsSdk;
	}

	public SharedPreferences getNucleiPreferences() {
		return nucleiPreferences;
	}

	public String getPartnerBaseUrl() {
		return partnerBaseUrl;
	}

	public SharedPreferences getPartnerPreferences() {
        return partnerPreferences;
    }

	public String getPartnerWebSDKBaseUrl() { return partnerWebSDKBaseUrl; }

	public SharedPreferences getPersistentPreferences() {
        return persistentPreferences;
    }

	public ProviderComponent getProviderComponent() {
		return providerComponent;
	}

	public RecentSearchRepository getRecentSearchRepository() {
		// Goes through the static instance rather than this, so it reads the graph of the most
		// recently constructed instance.
		return NucleiApplication.getInstance().component.getRecentSearchRepository();
	}

	public String getRestServerUrl() {
		// Same choice as getGrpcServerHost, but a partner base goes through buildApiBaseUrl and
		// gains a scheme and an api/ suffix.
		if(!BasicUtils.isNullOrEmpty(partnerBaseUrl)) {
			return buildApiBaseUrl(partnerBaseUrl);
		} else if(sdkEnvironment != 0) {
			return "https://production.api-host.example/api/";
		} else {
			return "https://preprod.api-host.example/api/";
		}
	}

	public int getSdkEnvironment() {
		return sdkEnvironment;
	}

	public int getSource() {
		return source;
	}

	public Map<Integer, String> getThemeData() {
		// Resolves twenty attributes from theme themeId. The array order fixes the indices read
		// below, so a new attribute must be appended and read at its matching index.
		TypedArray a = new ContextThemeWrapper(NucleiApplication.getInstanceContext(), NucleiApplication.getInstance().getThemeId()).getTheme().obtainStyledAttributes(new int[]{R.attr.colorPrimary, R.attr.colorPrimaryDark, R.attr.colorAccent,
				R.attr.colorAccent50, R.attr.colorAccent85, R.attr.colorToolbarBg, R.attr.colorToolbarInfo, R.attr.colorContainer, R.attr.tabTextColor, R.attr.tabIndicatorColor
				, R.attr.menuBackGroundColor, R.attr.menuTextColor, R.attr.buttonTextColor, R.attr.buttonShadowColor, R.attr.appBackgroundColor, R.attr.loaderColor, R.attr.buttonCornerRadius
				, R.attr.fontFamilyLabel, R.attr.isNeu, R.attr.isMat});
		// Colors become decimal strings of the ARGB int: opaque black 0xFF000000 gives
		// "-16777216", while an unset attribute falls back to 0 and gives "0".
		String colorPrimary = Integer.toString(a.getColor(0, 0));
		String colorPrimaryDark = Integer.toString(a.getColor(1, 0));
		String colorAccent = Integer.toString(a.getColor(2, 0));
		String colorAccent50 = Integer.toString(a.getColor(3, 0));
		String colorAccent85 = Integer.toString(a.getColor(4, 0));
		String colorToolbarBg = Integer.toString(a.getColor(5, 0));
		String colorToolbarInfo = Integer.toString(a.getColor(6, 0));
		String colorContainer = Integer.toString(a.getColor(7, 0));
		String colorTabTextColor = Integer.toString(a.getColor(8, 0));
		String colorTabIndicatorColor = Integer.toString(a.getColor(9, 0));
		String menuBackGroundColor = Integer.toString(a.getColor(10, 0));
		String menuTextColor = Integer.toString(a.getColor(11, 0));
		String buttonTextColor = Integer.toString(a.getColor(12, 0));
		String buttonShadowColor = Integer.toString(a.getColor(13, 0));
		String appBackgroundColor = Integer.toString(a.getColor(14, 0));
		String loaderColor = Integer.toString(a.getColor(15, 0));
		// Read as a float, so a radius becomes text such as "8.0"; 0 means unset.
		String buttonCornerRadius = String.valueOf(a.getFloat(16, 0));
		// Null when the attribute is unset.
		String fontFamily = a.getString(17);
		String isNeu = String.valueOf(a.getBoolean(18, false));
		String isMat = String.valueOf(a.getBoolean(19, false));

		Map<Integer, String> map = new HashMap<>();
		map.put(R.attr.colorPrimary, colorPrimary);
		map.put(R.attr.colorPrimaryDark, colorPrimaryDark);
		map.put(R.attr.colorAccent, colorAccent);
		map.put(R.attr.colorAccent50, colorAccent50);
		map.put(R.attr.colorAccent85, colorAccent85);
		map.put(R.attr.colorToolbarBg, colorToolbarBg);
		map.put(R.attr.colorToolbarInfo, colorToolbarInfo);
		map.put(R.attr.colorContainer, colorContainer);
		map.put(R.attr.tabTextColor, colorTabTextColor);
		map.put(R.attr.tabIndicatorColor, colorTabIndicatorColor);
		map.put(R.attr.menuBackGroundColor, menuBackGroundColor);
		map.put(R.attr.menuTextColor, menuTextColor);
		// "0" marks an unset attribute, so these keys are left out instead of mapping to
		// transparent black.
		if (!buttonTextColor.equalsIgnoreCase("0")) {
			map.put(R.attr.buttonTextColor, buttonTextColor);
		}
		if (!buttonShadowColor.equalsIgnoreCase("0")) {
			map.put(R.attr.buttonShadowColor, buttonShadowColor);
		}
		if (Double.parseDouble(buttonCornerRadius) != 0.0d) {
			map.put(R.attr.buttonCornerRadius, buttonCornerRadius);
		}
		// An unset loader color falls back to the primary color, so this key is always present.
		if (loaderColor.equals("0")) {
			map.put(R.attr.loaderColor, colorPrimary);
		} else {
			map.put(R.attr.loaderColor, loaderColor);
		}

		// The font family and both style flags are added only when an app background color is set;
		// isMat relies on this to detect absence.
		if(!appBackgroundColor.equalsIgnoreCase("0")) {
			map.put(R.attr.appBackgroundColor, appBackgroundColor);
			map.put(R.attr.fontFamilyLabel, fontFamily);
			map.put(R.attr.isNeu, isNeu);
			map.put(R.attr.isMat, isMat);
		}

		return map;
	}

	public int getThemeId() {
		return themeId;
	}

	public void initCleverTap() {
		// On success onCleverTapReady stores the client and pushes a profile; errors are only
		// logged, and getCleverTap then stays null.
		CleverTapHelper.getCleverTapObservable(getInstanceContext())
				.p(j.d.j0.a.b())
				.l(AndroidSchedulers.mainThread())
				.n(this::onCleverTapReady, Logger::logException);
	}

	public void initialize() {
		NucleiInitializer.getInstance().initialize();
	}

	public void initializeSharedPreferences() {
		// NucleiPreferences captures this object on its first getInstance, so that first call must
		// come after this one.
		nucleiPreferences = appContext.getSharedPreferences(logTag, Context.MODE_PRIVATE);
	}

	public boolean isMat() {
		// True when the isMat key is absent, which happens whenever appBackgroundColor is unset;
		// otherwise the stored "true" or "false" decides. Each getThemeData call rebuilds the map
		// from the theme.
		return !NucleiApplication.getInstance().getThemeData().containsKey(R.attr.isMat)
				|| NucleiApplication.getInstance().getThemeData().containsKey(R.attr.isMat)
				&& Boolean.parseBoolean(NucleiApplication.getInstance().getThemeData().get(R.attr.isMat));
	}

	public boolean isTestInternal() {
		return testInternal;
	}

	public void logout() {
		Logger.log(logTag, "Nuclei application logout called");
		getProviderComponent().getBaseAppProvider().onUserUnAuthorized();
	}

	public void setFlutterOrderDetailsCategoryIds(List<Integer> list) {
		this.flutterOrderDetailsCategoryIds = list;
	}

	public void setTheme(int themeId) {
		// The ThemeContext and the field are both updated before the Flutter callback is sent.
		themeContext.setTheme(themeId);
		this.themeId = themeId;
		NucleiInitializer.getInstance().sendThemeUpdatedCallbackToFlutter();
	}

	public void showToast(String string) {
		// At most one toast from this object is visible at a time; a new message replaces the
		// current one.
		cancelToast();
		toast = Toast.makeText(getInstanceContext(), string, Toast.LENGTH_LONG);
		toast.show();
	}

	public void showToast(int id) {
		showToast(getInstanceContext().getString(id));
	}

	public void startDependencies() {
		// Injection needs the graph built in initSdk, and the preference files must be open before
		// fetchAdvertisingClientId, whose result is saved through NucleiPreferences.
		component.inject(this);
		loadFonts();
		initializeSharedPreferences();
		initPartnerPreferences();
		initPersistentPreferences();
		setUpRxErrorHandler();
		fetchAdvertisingClientId();
		loadCleverTapCredentials();
	}

	private String buildApiBaseUrl(String baseUrl) {
		if (isTestInternal()) {
			return String.format("http://%sapi/", baseUrl);
		}

		return String.format("https://%sapi/", baseUrl);
	}

    private void onCleverTapReady(CleverTapAPI cleverTap) throws Exception {
		// Stored before the profile pushes, so getCleverTap already returns the client while they
		// run.
		this.cleverTap = cleverTap;
		if (!UserManager.getInstance().isUserLoggedIn()) {
			CleverTapHelper.pushNonLoggedInProfileToCleverTap();
		} else {
			CleverTapHelper.pushLoggedInProfileToCleverTap();
		}
	}

	private void handleCleverTapCredentials(Triple cleverTapCredentials) throws Exception {
		Logger.log(logTag,"Initialize CleverTap if credentials are available.");

		// Falls back only when the first value is null and either string is empty. A non-null
		// first value, or two non-empty strings, goes straight to initCleverTap. Example: first
		// null, second "x", third "" takes the fallback.
		if (cleverTapCredentials.getFirst() == null
			&& (((String) cleverTapCredentials.getSecond()).isEmpty()
			|| ((String) cleverTapCredentials.getThird()).isEmpty())) {

			// With no SDK config data nothing happens here, and CleverTap stays uninitialized.
			if (!SDKManager.getInstance().isSdkConfigDataEmpty()) {
				Logger.log(logTag,"Refresh CleverTap from Partner Attribute.");
				// Initializing CleverTap via partner attributes from SDK config.
				ThirdPartyCredentialManager.getInstance().updateCleverTapCred(this::initCleverTap);
			}
		} else {
			initCleverTap();
		}
	}
}
