/*
 * Application subclass that sets up the app's services when the process starts and then hands out
 * shared helpers. onCreate runs initializeServices, which initializes Firebase first and then
 * stops early inside the LeakCanary analyzer process. Otherwise it sets up crash reporting,
 * logging, locale config and notification channels, starts the drive SDK, runs Dagger injection
 * and then the maps library. The injected fields stay null until that injection step, so any
 * getter that reads them must not run earlier. Most helpers are created lazily on their first call
 * and kept in fields, and the SDK start-up status is cached until it is consumed once.
 */
package com.zennevel.mydriveapp.mydriveclasses;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.maps.MapsInitializer;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.mydrive.axa.drivesave.R;
import com.squareup.leakcanary.LeakCanary;
import com.zennevel.oauth.login.OAuthAuthorisationProviderInstanceWrapper;
import com.zennevel.config.ApplicationSettings;
import com.zennevel.config.ProfileScreenSettings;
import com.zennevel.mydriveapp.AppConfig;
import com.zennevel.mydriveapp.ComponentLocator;
import com.zennevel.mydriveapp.DefaultAppConfig;
import com.zennevel.mydriveapp.analytics.AnalyticsManager;
import com.zennevel.mydriveapp.analytics.FirebaseTokenProvider;
import com.zennevel.mydriveapp.bluetooth.BluetoothManager2;
import com.zennevel.mydriveapp.bluetooth.microbox.MicroboxActivity;
import com.zennevel.mydriveapp.crash.CrashReportManager;
import com.zennevel.mydriveapp.crash.CrashlyticsReporter;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.injection.DaggerAppComponent;
import com.zennevel.mydriveapp.notification.MyDriveNotificationReceiver;
import com.zennevel.mydriveapp.notification.channels.NotificationChannelCreatorFactory;
import com.zennevel.mydriveapp.notification.scorefreeze.PushTokenRegistrar;
import com.zennevel.mydriveapp.sdkbridge.DefaultSdkIdProvider;
import com.zennevel.mydriveapp.settings.AutostartSettings;
import com.zennevel.mydriveapp.settings.SettingsReaders;
import com.zennevel.mydriveapp.utils.AppLogger;
import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.mydriveapp.utils.DefaultAppLogger;
import com.zennevel.mydriveapp.utils.LocaleSettings;
import com.zennevel.mydriveapp.utils.LocalFileContentProvider;
import com.zennevel.mydriveapp.utils.UnitSettings;
import com.zennevel.mydriveapp.wizard.WizardCompletionStore;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.SdkStatus;
import com.zennevel.sdk.SubscriptionAuthorisationProvider;
import com.zennevel.sdk.SyncConfig;
import com.zennevel.sdk.notification.NotificationHandler;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasBroadcastReceiverInjector;

import io.fabric.sdk.android.Fabric;

import net.danlew.android.joda.JodaTimeAndroid;

import timber.log.Timber;

import java.util.Locale;

/**
 * Application class for myDrive.<br>
 * <br>
 * Holds the application-wide services, configuration and SDK state.
 */
public class MyDriveApplication extends MultiDexApplication
		implements HasActivityInjector, HasBroadcastReceiverInjector, androidx.work.Configuration.Provider {

	/**
	 * Created at the end of initializeServices and stopped in onTerminate.
	 */
	private ConfigSubscriber appComponent;

	/**
	 * Package-private so MyDriveApplicationInjector can assign it; null until the Dagger inject
	 * call in initializeServices.
	 */
	DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;
	DispatchingAndroidInjector<Activity> activityInjector;

	private NavigationFactory navigationFactory;

	/**
	 * Passed into the form helpers that getCachedRepository and getLocalRepository create, so
	 * those getters need injection to have run first.
	 */
	LocaleSettings dataSource;
	RegistrationFormHelper repository;
	/**
	 * Both are created on the first call to their getter and reused after that.
	 */
	private RegistrationFormHelper cachedRepository;
	private RegistrationFormHelper localRepository;
	AnalyticsManager analyticsManager;
	PhoneIdentifierRepository phoneIdentityProvider;
	MyDriveNotificationReceiver notificationReceiver;
	PushTokenRegistrar pushTokenRegistrar;

	/**
	 * Built by getPhoneNumberHelper and cleared by resetPhoneNumberHelper, which makes the next
	 * call build it again.
	 */
	private UnitSettings phoneNumberHelper;



	/**
	 * Kept from FirebaseApp.initializeApp so getFirebaseInstance can look up the instance ID for
	 * this app.
	 */
	private FirebaseApp firebaseApp;

	@Override
	public AndroidInjector<Activity> activityInjector() {
		return activityInjector;
	}

	@Override
	public AndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
		return broadcastReceiverInjector;
	}

	/**
	 * Set only after the LeakCanary analyzer check, so it stays null in the analyzer process.
	 */
	private AppLogger logger;

	/**
	 * Cache SDK status
	 */
	private SdkStatus sdkStatus;


	/**
	 * Casts the application context, so it throws ClassCastException unless the manifest declares
	 * this class as the application.
	 */
	public static MyDriveApplication from(Context context) {
		return (MyDriveApplication) context.getApplicationContext();
	}

	/**
	 * Resets the SDK and notification state and marks the wizard as not completed.
	 */
	public void resetAndStartWizard() {
		// The id is read before DriveSdk.reset because unregister needs the same id after the
		// reset has run. pushTokenRegistrar is injected, so this needs onCreate to have finished.
		String sdkId = DriveSdk.getSdkId();
		NotificationHandler.cancelAllNotifications(this);
		DriveSdk.reset(sdkId);
		pushTokenRegistrar.unregister(sdkId);
		new WizardCompletionStore(this).markNotCompleted();
	}

	@Override protected void attachBaseContext(Context base) {
		try {
			super.attachBaseContext(base);
		} catch (RuntimeException ignored) {
			// failures while attaching the base context are ignored
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initializeServices();
	}

	@Override public void onTerminate() {
		appComponent.stop();
		super.onTerminate();
	}

	private void initializeServices() {
		// Firebase
		firebaseApp = FirebaseApp.initializeApp(getApplicationContext());

		// LeakCanary runs its heap analysis in a separate process; returning here skips all
		// further setup in that process.
		if (LeakCanary.isInAnalyzerProcess(this)) {
			return;
		}

		logger = new DefaultAppLogger();

		LeakCanary.install(this);
		// This config supplies the debug flag, the SDK key and the config string used below.
		// getAppConfig builds a separate DefaultAppConfig instead.
		AppConfig appConfig = ComponentLocator.getComponent(this);
		// Crash reporting
		Fabric.with(this, new Crashlytics.Builder()
				.core(new CrashlyticsCore.Builder()
					// crash reporting is disabled in the debug configuration
							.disabled(appConfig.isDebug()).build())
				.build());

		JodaTimeAndroid.init(this);

		// Debug builds log through Timber's DebugTree; other builds use LogcatTree.
		if (appConfig.isDebug()) {
			Timber.plant(new Timber.DebugTree());
		} else {
			Timber.plant(new LogcatTree());
		}

		// Loads the ConfigLoader configuration before DriveSdk.initialize, so the values that
		// buildSdkConfiguration reads are already there.
		initLocale();
		initNotifications();

		// The returned status is kept until consumeSdkStatus reads it.
		sdkStatus = DriveSdk.initialize(getApplicationContext(),
				appConfig.getSdkKey(),
				getConfigString(appConfig),
				getString(R.string.app_name),
                buildSdkConfiguration(appConfig),
                createSubscriptionProvider());

		// autostart only if it is enabled both in the application settings and in the SDK
		DriveSdk.setAutostart(
				new ApplicationSettings(this).isActivityDetectionAutostart() && DriveSdk.isAutostartEnabled());

		// configure crash reporting with the SDK id
		new CrashReportManager(new CrashlyticsReporter(), new DefaultSdkIdProvider())
				.configure(this, appConfig.isDebug());

		String country = Locale.getDefault().getDisplayName();
		String lang    = Locale.getDefault().getLanguage();
		new MicroboxActivity().init(this);
		logger.debug(" ->locale= " + country + "country= " + lang);

		// Dependency injector
		DaggerAppComponent.builder()
				.create(this)
				.inject(this);
		// Maps
		MapsInitializer.initialize(this);

		// Created after injection, so it can use the injected fields.
		appComponent = new ConfigSubscriber(this);
		// a registered user's messages (milestones) reach it, in the device's language
		if (DriveSdk.isRegistered()) {
			DriveSdk.fetchSubscriptionMessages(lang);
		}
	}

	/**
	 * Only when the auth mode is exactly "OAUTH2" does the SDK get an OAuth authorisation
	 * provider; every other mode passes null.
	 */
	private SubscriptionAuthorisationProvider createSubscriptionProvider() {
		// create auth provider only if auth mode is oauth
		return getAppConfig().getAuthMode().equals("OAUTH2") ?
				OAuthAuthorisationProviderInstanceWrapper.INSTANCE.getAuthorisationProvider(this) : null;
	}

	/**
	 * Protected, so a subclass can override the config string that goes to the SDK.
	 */
	protected String getConfigString(AppConfig appConfig) {
		return appConfig.getConfigString();
	}

	/**
	 * Returns the cached start-up status once and then resets it to SUCCESS. For example, if
	 * initialize returned an error status, the first call returns that error and a second call
	 * returns SUCCESS.
	 */
	public SdkStatus consumeSdkStatus() {
		SdkStatus status = sdkStatus;
		sdkStatus = SdkStatus.SUCCESS;
		return status;
	}

	/**
	 * Details show only in debug, the badge shows when activity detection is enabled, and the
	 * header shows when the has_trip_enhanced_messages setting is true. The SDK's notifications
	 * target HomeActivity.
	 */
	private SyncConfig buildSdkConfiguration(final AppConfig appConfig) {
		final boolean hasTripEnhancedMessages = ConfigLoader.
				getBoolean(this, "application.settings.has_trip_enhanced_messages");
		AutostartSettings autostartConfig = new SettingsReaders.PreferenceSettings(getApplicationContext());
		final SyncConfig.Builder builder = new SyncConfig.Builder()
				.showDetails(appConfig.isDebug())
				.showBadge(autostartConfig.isActivityDetectionEnabled())
				.showHeader(hasTripEnhancedMessages)
				.targetClass(HomeActivity.class);
		// The footer is set to false only with tag autostart; otherwise the builder keeps its
		// default.
		if (autostartConfig.hasTagAutostart()) {
            builder.showFooter(false);
        }
		return builder.build();
	}

	private void initLocale() {
		LocalFileContentProvider reader = new LocalFileContentProvider();
		ConfigLoader.loadConfig(getApplicationContext(), reader);
		// Only when locale_selectable is true is the device's language code applied through
		// LocalePrefs.
		if (ConfigLoader.getBoolean(getApplicationContext(), "locale_selectable")) {
			LocalePrefs.setLocale(
					getApplicationContext(), reader,
					Locale.getDefault().getLanguage());
		}
	}

	/**
	 * Returns the lazily created service client.
	 */
	public synchronized NavigationFactory getNavigationFactory()
	{
		// The method is synchronized, so concurrent first calls still create only one
		// NavigationFactory.
		if (this.navigationFactory == null)
		{
			ProfileScreenSettings screenNameProvider = new ProfileScreenSettings(this);
			this.navigationFactory = new NavigationFactory(screenNameProvider);
		}
		return this.navigationFactory;
	}

	public RegistrationFormHelper getRepository() {
		return repository;
	}

	/**
	 * Synchronized like getNavigationFactory; uses the injected dataSource.
	 */
	public synchronized RegistrationFormHelper getCachedRepository() {
		if (this.cachedRepository == null) {
			this.cachedRepository = new RegisterFormCustomizer(this, dataSource);
		}
		return this.cachedRepository;
	}

	public void resetPhoneNumberHelper() {
		this.phoneNumberHelper = null;
	}

	/**
	 * In PHONE_NUMBER auth mode the unit is chosen from the stored phone identifier and the
	 * phone_number_identifier array; in any other mode default UnitSettings are used.
	 */
	public UnitSettings getPhoneNumberHelper() {
		if (phoneNumberHelper == null) {
			if (this.getAppConfig().getAuthMode().equals("PHONE_NUMBER")) {
				this.phoneNumberHelper = new UnitSettings(this)
						.selectUnit(phoneIdentityProvider.getPhoneIdentifier(),
								getResources().getStringArray(R.array.phone_number_identifier));
			} else {
				this.phoneNumberHelper = new UnitSettings(this);
			}
		}
		return phoneNumberHelper;
	}

	/**
	 * Lazily created like getCachedRepository, but a different helper type over the same
	 * dataSource.
	 */
	public RegistrationFormHelper getLocalRepository() {
		if (this.localRepository == null) {
			this.localRepository = new RegisterFieldStyler(this, dataSource);
		}
		return this.localRepository;
	}

	/**
	 * Returns the same injected instance as getAnalyticsManager.
	 */
	public AnalyticsManager getAnalytics() {
		return analyticsManager;
	}

	public AnalyticsManager getAnalyticsManager() {
		return analyticsManager;
	}

	public PhoneIdentifierRepository getPhoneNumberIdentifier() {
		return phoneIdentityProvider;
	}

	/**
	 * Returns the same object as getPhoneNumberHelper.
	 */
	public UnitSettings getUnitSettings() {
		return getPhoneNumberHelper();
	}

	/**
	 * Builds a new manager on each call rather than reusing one.
	 */
	public BluetoothManager2 getConnectionProvider() {
		return createBluetoothManager();
	}

	/**
	 * Returns the Firebase instance ID of this application's Firebase app.
	 */
	@Deprecated
	public FirebaseInstanceId getFirebaseInstance() {
		return FirebaseInstanceId.getInstance(firebaseApp);
	}

	/**
	 * Creates a new BluetoothManager2 instance.
	 */
	public BluetoothManager2 createBluetoothManager() {
		// Each call wraps the Firebase instance ID in a fresh token provider and passes in the
		// Bluetooth config from a new DefaultAppConfig.
		FirebaseTokenProvider tokenProvider = new FirebaseTokenProvider(getFirebaseInstance());
		return new BluetoothManager2(this, tokenProvider, getAppConfig().getBluetoothConfig());
	}

	/**
	 * Returns a new DefaultAppConfig on each call; nothing is cached.
	 */
	public AppConfig getAppConfig() {
		return new DefaultAppConfig();
	}

	private void initNotifications() {
		NotificationChannelCreatorFactory.getNotificationChannelCreator(this).initNotificationChannels();
	}

	/**
	 * WorkManager (score-freeze notifications) starts on its first use with its default settings.
	 */
	@Override
	public androidx.work.Configuration getWorkManagerConfiguration() {
		return new androidx.work.Configuration.Builder().build();
	}
}
