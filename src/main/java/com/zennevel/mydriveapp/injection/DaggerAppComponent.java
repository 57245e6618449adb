/*
 * Builds the app's object graph with Dagger from one seeded MyDriveApplication. The Builder fills
 * in default modules, and the constructor's initialize step creates memoized providers for the
 * app-wide objects. inject(MyDriveApplication) then gives the application dispatching injectors
 * keyed by Activity and BroadcastReceiver class, along with several shared and newly made
 * collaborators. When a dispatcher injects a Splash, Welcome, Dialog, Home or Microbox instance, a
 * new subcomponent builder is seeded with that instance, built, and used to fill its fields.
 * Subcomponents read this component's providers and module fields directly, so memoized objects
 * are shared by all of them, while each create helper makes new objects on every call.
 */
package com.zennevel.mydriveapp.injection;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.support.v4.app.Fragment;

import com.zennevel.config.ApplicationSettings;
import com.zennevel.config.ApplicationTranslations;
import com.zennevel.config.ContractSettings;
import com.zennevel.config.SplashScreenTranslations;
import com.zennevel.config.TripListScreenSettings;
import com.zennevel.config.TripListTranslations;
import com.zennevel.config.NoTripScreenTranslations;
import com.zennevel.config.WelcomeTranslations;
import com.zennevel.connection.ConnectionApi;
import com.zennevel.mydriveapp.accountstate.AccountState;
import com.zennevel.mydriveapp.accountstate.AccountStateChannel;
import com.zennevel.mydriveapp.accountstate.AccountStateMonitor;
import com.zennevel.mydriveapp.accountstate.AccountStateStore;
import com.zennevel.mydriveapp.adapter.NavigationTranslations;
import com.zennevel.mydriveapp.analytics.AnalyticsManager;
import com.zennevel.mydriveapp.analytics.FirebaseTokenProvider;
import com.zennevel.mydriveapp.bluetooth.BluetoothManager2;
import com.zennevel.mydriveapp.bluetooth.ServiceControl;
import com.zennevel.mydriveapp.bluetooth.microbox.MicroboxActivity;
import com.zennevel.mydriveapp.bluetooth.microbox.ProfileAssigner;
import com.zennevel.mydriveapp.dialog.DialogRegistry;
import com.zennevel.mydriveapp.drive.RecordSettings;
import com.zennevel.mydriveapp.emergency.EmergencyController;
import com.zennevel.mydriveapp.emergency.EmergencyFeatures;
import com.zennevel.mydriveapp.home.BackHandlerFactory;
import com.zennevel.mydriveapp.home.BackgroundServiceStarter;
import com.zennevel.mydriveapp.home.EmergencyHelperFactory;
import com.zennevel.mydriveapp.home.HomeActivity;
import com.zennevel.mydriveapp.home.HomeActivityInjector;
import com.zennevel.mydriveapp.home.HomeAnalytics;
import com.zennevel.mydriveapp.home.HomeNavItems;
import com.zennevel.mydriveapp.home.HomeNavItemsFactory;
import com.zennevel.mydriveapp.home.HomeNavigator;
import com.zennevel.mydriveapp.home.HomeNavigatorFactory;
import com.zennevel.mydriveapp.home.HomePresenterFactory;
import com.zennevel.mydriveapp.home.HomePresenterInjector;
import com.zennevel.mydriveapp.home.HomeTrackingHelperFactory;
import com.zennevel.mydriveapp.home.MenuBinderFactory;
import com.zennevel.mydriveapp.home.MenuHandler;
import com.zennevel.mydriveapp.home.MenuHelperFactory;
import com.zennevel.mydriveapp.home.NotificationIntentHelper;
import com.zennevel.mydriveapp.home.ScreenResolver;
import com.zennevel.mydriveapp.home.ScreenResolverFactory;
import com.zennevel.mydriveapp.home.ShareHelperFactory;
import com.zennevel.mydriveapp.home.ToolbarDisplayer;
import com.zennevel.mydriveapp.home.di.HomeActivitySubcomponent;
import com.zennevel.mydriveapp.home.di.HomeModule_ProvideFragmentManagerFactory;
import com.zennevel.mydriveapp.home.di.HomeModule_ProvideProfileFactory;
import com.zennevel.mydriveapp.tripmap.MapMessageResources;
import com.zennevel.mydriveapp.tripmap.MapTripResources;
import com.zennevel.mydriveapp.tripmap.TripMapper;
import com.zennevel.mydriveapp.milestones.MilestoneDialogFactory;
import com.zennevel.mydriveapp.milestones.MilestonePreferences;
import com.zennevel.mydriveapp.milestones.MilestonePresenter;
import com.zennevel.mydriveapp.milestones.Milestones;
import com.zennevel.mydriveapp.mydriveclasses.CarNameProvider;
import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;
import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplicationInjector;
import com.zennevel.mydriveapp.mydriveclasses.NavigationFactory;
import com.zennevel.mydriveapp.mydriveclasses.PhoneIdentifierRepository;
import com.zennevel.mydriveapp.mydriveclasses.RegistrationFormHelper;
import com.zennevel.mydriveapp.notification.DialogActivity;
import com.zennevel.mydriveapp.notification.DialogActivityInjector;
import com.zennevel.mydriveapp.notification.MyDriveNotificationReceiver;
import com.zennevel.mydriveapp.notification.NotificationCounter;
import com.zennevel.mydriveapp.notification.di.NotificationModule;
import com.zennevel.mydriveapp.notification.di.NotificationReceiverFactory;
import com.zennevel.mydriveapp.notification.scorefreeze.PushTokenRegistrar;
import com.zennevel.mydriveapp.register.welcome.WelcomeActivity;
import com.zennevel.mydriveapp.register.welcome.WelcomeActivityInjector;
import com.zennevel.mydriveapp.register.welcome.WelcomePresenter;
import com.zennevel.mydriveapp.register.welcome.WelcomeView;
import com.zennevel.mydriveapp.register.welcome.di.WelcomeModule;
import com.zennevel.mydriveapp.sdkbridge.TelematicsCoreTripServiceWrapper;
import com.zennevel.mydriveapp.sdkbridge.TelematicsSdkFacade;
import com.zennevel.mydriveapp.settings.AutostartSettings;
import com.zennevel.mydriveapp.splash.SplashActivity;
import com.zennevel.mydriveapp.splash.SplashActivityInjector;
import com.zennevel.mydriveapp.splash.di.SplashPresenterModule;
import com.zennevel.mydriveapp.terms.DataAgreementController;
import com.zennevel.mydriveapp.terms.DataAgreementControllerFactory;
import com.zennevel.mydriveapp.terms.DialogFactory;
import com.zennevel.mydriveapp.terms.LegalCoordinator;
import com.zennevel.mydriveapp.terms.LegalDates;
import com.zennevel.mydriveapp.terms.LegalDates2;
import com.zennevel.mydriveapp.terms.LegalStrings;
import com.zennevel.mydriveapp.terms.LegalUpdateCheckerFactory;
import com.zennevel.mydriveapp.terms.TermsAcceptanceChecker;
import com.zennevel.mydriveapp.terms.TermsController;
import com.zennevel.mydriveapp.terms.TermsState;
import com.zennevel.mydriveapp.terms.TermsText;
import com.zennevel.mydriveapp.trips.NoTripsDisplayer;
import com.zennevel.mydriveapp.trips.TripConfig2;
import com.zennevel.mydriveapp.trips.TripFormatter;
import com.zennevel.mydriveapp.trips.TripInjector;
import com.zennevel.mydriveapp.trips.TripListDisplayer;
import com.zennevel.mydriveapp.trips.TripListFragment;
import com.zennevel.mydriveapp.trips.TripListPresenter;
import com.zennevel.mydriveapp.trips.TripListSettings;
import com.zennevel.mydriveapp.trips.injection.TripListDisplayerFactory;
import com.zennevel.mydriveapp.trips.injection.TripListFactory;
import com.zennevel.mydriveapp.trips.injection.TripListFragmentSubComponent;
import com.zennevel.mydriveapp.trips.list.TripListAdapter;
import com.zennevel.mydriveapp.trips.list.TripListAdapterBinder;
import com.zennevel.mydriveapp.trips.list.TripListAdapterFactory;
import com.zennevel.mydriveapp.trips.list.TripListItemBuilder;
import com.zennevel.mydriveapp.trips.list.TripListPaginator;
import com.zennevel.mydriveapp.update.FileManager;
import com.zennevel.mydriveapp.update.LoginDetailsMigrator;
import com.zennevel.mydriveapp.update.SharedPreferencesRemover;
import com.zennevel.mydriveapp.update.UpdateHandler;
import com.zennevel.mydriveapp.update.UserDetailsMigrator;
import com.zennevel.mydriveapp.update.VersionOutDatedProvider;
import com.zennevel.mydriveapp.update.di.UpdateModule;
import com.zennevel.mydriveapp.userprofile.HeaderState;
import com.zennevel.mydriveapp.userprofile.ProfileEvents;
import com.zennevel.mydriveapp.userprofile.ProfileRepository;
import com.zennevel.mydriveapp.userprofile.unauthorised.ClientUnauthorisedPresenter;
import com.zennevel.mydriveapp.userprofile.unauthorised.ClientUnauthorisedPresenterFactory;
import com.zennevel.mydriveapp.userprofile.unauthorised.UnauthorisedRouter;
import com.zennevel.mydriveapp.userprofile.unauthorised.UnauthorisedViewFactory;
import com.zennevel.mydriveapp.userprofile.endpolicy.EndOfPolicyService;
import com.zennevel.mydriveapp.utils.AndroidLocaleProvider;
import com.zennevel.mydriveapp.utils.AppLogger;
import com.zennevel.mydriveapp.utils.ConfigLoaderFactory;
import com.zennevel.mydriveapp.utils.ConnectivityHelper;
import com.zennevel.mydriveapp.utils.DeviceOSVersionProvider;
import com.zennevel.mydriveapp.utils.DialogDisplayer;
import com.zennevel.mydriveapp.utils.LocalFileContentProvider;
import com.zennevel.mydriveapp.utils.LocaleSettings;
import com.zennevel.mydriveapp.utils.UnitSettings;
import com.zennevel.mydriveapp.wizard.webview.UrlLauncher;
import com.zennevel.sdk.SdkStatus;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Raw and unchecked casts let typed builder providers sit in maps of factory providers, and let
 * the MyDriveApplication provider be passed where a Provider<Application> is expected; this
 * annotation silences the warnings those casts raise.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // This field always returns the seeded application. Of the providers below, all 25 that
  // initialize wraps in DoubleCheck create their object on the first get and return that same
  // object for the component's lifetime; the five subcomponent-builder providers are not memoized.
  private Provider<MyDriveApplication> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<AlarmManager> alarmManagerProvider;

  private Provider<LocaleSettings> localeSettingsProvider;

  private Provider<ServiceControl> serviceControlProvider;

  private Provider<SharedPreferences> sharedPrefsProvider;

  private Provider<RegistrationFormHelper> registrationFormHelperProvider;

  private Provider<AppLogger> appLoggerProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<RecordSettings> recordSettingsProvider;

  private Provider<MyDriveNotificationReceiver> notificationReceiverProvider;

  private Provider<ApplicationSettings> applicationSettingsProvider;

  private Provider<BluetoothManager2> bluetoothManagerProvider;

  private Provider<ConnectionApi> connectionApiProvider;

  private Provider<ProfileRepository> userProfileDataProvider;

  private Provider<EndOfPolicyService> endOfPolicyServiceProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<ContractSettings> contractSettingsProvider;

  private Provider<HeaderState> headerStateProvider;

  private Provider<ApplicationTranslations> applicationTranslationsProvider;

  private Provider<AutostartSettings> settingsProvider;

  private Provider<FirebaseTokenProvider> firebaseTokenProviderProvider;

  private Provider<TelematicsSdkFacade> telematicsSdkFacadeProvider;

  private Provider<DialogRegistry<Dialog>> dialogInjectorProvider;

  private Provider<NavigationFactory> navigationFactoryProvider;

  private Provider<CarNameProvider> carNameProviderProvider;

  // Each of these five returns a new builder on every get, so every injected Microbox, Home,
  // Dialog, Welcome or Splash instance gets its own subcomponent and its own subcomponent-scoped
  // objects.
  private Provider<MicroboxActivityModule.Subcomponent.SubcomponentBuilder> microboxBuilderProvider;

  private Provider<HomeActivitySubcomponent.Builder> homeBuilderProvider;

  private Provider<DialogActivityModule.DialogActivitySubcomponent.Builder> dialogBuilderProvider;

  private Provider<WelcomeActivityModule.Subcomponent.SubcomponentBuilder> welcomeBuilderProvider;

  private Provider<SplashActivityModule.Subcomponent.SubcomponentBuilder> splashBuilderProvider;

  // This is the concrete seeded application. createSdkStatus and the trip list's
  // createUnitSettings pass it directly to module methods instead of going through
  // applicationProvider.
  private MyDriveApplication myDriveApplication;

  // These module references are copied from the Builder in initialize. Create helpers call their
  // provide methods on every request, so any state a module instance holds is shared by the whole
  // component and by every subcomponent.
  private UpdateModule updateModule;

  private MapModule mapModule;

  private ApplicationModule applicationModule;

  private RxModule rxModule;

  // HomeSubcomponentImpl and its trip-list subcomponent have no HomeModule field of their own, so
  // every homeModule call in them goes to this one instance, even across separate HomeActivity
  // injections.
  private HomeActivitySubcomponent.HomeModule homeModule;

  private UIModule uiModule;

  private DaggerAppComponent(Builder builder) {
    // initialize assigns every provider and module field, and it must finish before inject or any
    // builder provider is used, because the helpers read these fields without null checks.
    this.initialize(builder);
  }

  public static AppComponent.Builder builder() {
    // Each call returns a new, empty Builder. No component exists until seedInstance has been
    // given the application and build has run.
    return new Builder();
  }

  private Map<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>> mapOfClassOfAndProviderOfFactoryOf() {
    // The map has a single entry. Its value is the Microbox builder provider, cast raw so that it
    // fits the receiver factory type. A dispatcher looks entries up by the class of the object it
    // is asked to inject.
    return Collections.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>singletonMap(MicroboxActivity.class, (Provider) microboxBuilderProvider);
  }

  private DispatchingAndroidInjector<BroadcastReceiver> dispatchingAndroidInjectorOfBroadcastReceiver() {
    // A new dispatcher and map are built on each call. The second, string-keyed map is empty, so
    // the class-keyed entries above are the only ones the dispatcher knows. When an instance's
    // class has no entry, the dispatcher's inject throws instead of doing nothing.
    return DispatchingAndroidInjector_Factory.<BroadcastReceiver>newInstance((Map) mapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> mapOfClassOfAndProviderOfFactoryOf2() {
    // The map builder is sized for the four activity entries put here. Each value is one of the
    // non-memoized builder providers, so a lookup for HomeActivity, for example, returns a new
    // HomeSubcomponentBuilder every time.
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(4).put(HomeActivity.class, (Provider) homeBuilderProvider).put(DialogActivity.class, (Provider) dialogBuilderProvider).put(WelcomeActivity.class, (Provider) welcomeBuilderProvider).put(SplashActivity.class, (Provider) splashBuilderProvider).build();
  }

  private DispatchingAndroidInjector<Activity> dispatchingAndroidInjectorOfActivity() {
    // This is called once per injectMyDriveApp. The resulting dispatcher is the one the
    // application uses for all four activity classes for as long as it keeps the reference.
    return DispatchingAndroidInjector_Factory.<Activity>newInstance((Map) mapOfClassOfAndProviderOfFactoryOf2(), Collections.emptyMap());
  }

  // Unscoped: every call builds a new PhoneIdentifierRepository, though each one wraps the single
  // shared SharedPreferences from sharedPrefsProvider. The application,
  // createLoginDetailsMigrator and createUserDetailsMigrator each get their own instance.
  private PhoneIdentifierRepository createPhoneIdentifierRepository() {
    // Reading sharedPrefsProvider here can be the first get of both contextProvider and
    // sharedPrefsProvider, and that get creates those singletons.
    return new PhoneIdentifierRepository(sharedPrefsProvider.get());
  }

  private PushTokenRegistrar createPushTokenRegistrar() {
    // Unscoped: the application and each HomeActivity injection get separate registrars, built
    // from the singleton context and ApplicationSettings. If the module returns null, checkNotNull
    // throws NullPointerException with the message shown rather than passing null along.
    return Preconditions.checkNotNull(applicationModule.providePushTokenRegistrar(contextProvider.get(), applicationSettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private MapTripResources createTripMapResources() {
    // Each call asks mapModule for a new MapTripResources from the singleton context. The faded
    // variant below comes from a separate module method with the same context.
    return Preconditions.checkNotNull(mapModule.providesTripMapResources(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private MapTripResources createFadedTripMapResources() {
    return Preconditions.checkNotNull(mapModule.providesFadedTripMapResources(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private TripMapper createTripMapperWithEventMessages() {
    // Java evaluates the arguments first, so the normal and faded resources are built and
    // null-checked before providesTripMapWithEventBasedMessages runs. The mapper's own return
    // value is then checked the same way.
    return Preconditions.checkNotNull(mapModule.providesTripMapWithEventBasedMessages(createTripMapResources(), createFadedTripMapResources()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private MapMessageResources createTripMapMessageResources() {
    // The message resources come in a normal and a faded form, mirroring the two MapTripResources
    // above. Only createTripMapperWithMessages uses them.
    return Preconditions.checkNotNull(mapModule.providesTripMapMessageResources(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private MapMessageResources createFadedTripMapMessageResources() {
    return Preconditions.checkNotNull(mapModule.providesFadedTripMapMessageResources(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  // These are the same createTripMapResources and createFadedTripMapResources calls that
  // createTripMapperWithEventMessages makes, but made again. So the two TripMapper objects never
  // share resource instances.
  private TripMapper createTripMapperWithMessages() {
    return Preconditions.checkNotNull(mapModule.providesTripMapWithMessages(createTripMapResources(), createTripMapMessageResources(), createFadedTripMapResources(), createFadedTripMapMessageResources()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private VersionOutDatedProvider createVersionOutDatedProvider() {
    // Both this object and the FileManager below are made anew on every call. They take only the
    // singleton context.
    return new VersionOutDatedProvider(contextProvider.get());
  }

  private FileManager createFileManager() {
    return new FileManager(contextProvider.get());
  }

  // Called once by createLoginDetailsMigrator and once by createUserDetailsMigrator. Each migrator
  // therefore gets its own SharedPreferencesRemover, each with its own FileManager.
  private SharedPreferencesRemover createSharedPreferencesRemover() {
    return new SharedPreferencesRemover(contextProvider.get(), createFileManager());
  }

  private LoginDetailsMigrator createLoginDetailsMigrator() {
    // The subscribe scheduler from provideSubscribeScheduler2 is null-checked before the migrator
    // is built. The migrator combines the singleton RegistrationFormHelper with a new
    // SharedPreferencesRemover and a new PhoneIdentifierRepository from this call.
    return Preconditions.checkNotNull(updateModule.provideLoginDetailsMigrator(Preconditions.checkNotNull(rxModule.provideSubscribeScheduler2(), "Cannot return null from a non-@Nullable @Provides method"), registrationFormHelperProvider.get(), createSharedPreferencesRemover(), createPhoneIdentifierRepository()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private UserDetailsMigrator createUserDetailsMigrator() {
    // ConfigLoaderFactory.newInstance and new LocalFileContentProvider produce new objects per
    // call. This migrator shares none of its helpers with the login migrator, apart from the
    // context and the scheduler source module.
    return Preconditions.checkNotNull(updateModule.provideUserDetailsMigrator(contextProvider.get(), Preconditions.checkNotNull(rxModule.provideSubscribeScheduler2(), "Cannot return null from a non-@Nullable @Provides method"), ConfigLoaderFactory.newInstance(), createSharedPreferencesRemover(), new LocalFileContentProvider(), createPhoneIdentifierRepository()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private UpdateHandler createUpdateHandler() {
    // Arguments are built left to right: the version check, then the login migrator, then the user
    // migrator. Splash injection is the only caller, so each SplashActivity injection rebuilds
    // this whole update graph.
    return Preconditions.checkNotNull(updateModule.provideUpdateHandler(createVersionOutDatedProvider(), createLoginDetailsMigrator(), createUserDetailsMigrator()), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Providers are created in dependency order. Each factory receives the providers it reads, so a
  // provider must be assigned before any line that passes it on: contextProvider before every
  // provider that takes it, bluetoothManagerProvider before connectionApiProvider, and carNameProviderProvider and
  // connectionApiProvider before userProfileDataProvider. If a line moves above its inputs, a null
  // provider is handed over and the failure shows only when that provider is first read. The
  // module fields assigned at the end are read only during injection, which happens after
  // construction has finished.
  private void initialize(final Builder builder) {
    // Wraps the seeded instance. It must come first because contextProvider,
    // registrationFormHelperProvider and several others take it as an input.
    this.applicationProvider = InstanceFactory.create(builder.myDriveApplication);
    // With DoubleCheck, applicationModule's context method runs once, on the first get of any
    // provider that depends on context. Every later get returns that same Context.
    this.contextProvider = DoubleCheck.provider(ProvideContextFactory.create(builder.applicationModule, (Provider<Application>) (Provider) applicationProvider));
    this.localeSettingsProvider = DoubleCheck.provider(ProvideResourceHelperFactory.create(builder.appConfigModule, contextProvider));
    this.sharedPrefsProvider = DoubleCheck.provider(ProvideSharedPreferencesFactory.create(builder.applicationModule, contextProvider));
    // This factory reads localeSettingsProvider and sharedPrefsProvider, both assigned above. The
    // config loader input comes from ConfigLoaderFactory.provider() rather than from a field of
    // this component.
    this.registrationFormHelperProvider = DoubleCheck.provider(ProvideSessionFactory.create(builder.appConfigModule, (Provider<Application>) (Provider) applicationProvider, ConfigLoaderFactory.provider(), localeSettingsProvider, sharedPrefsProvider));
    this.appLoggerProvider = DoubleCheck.provider(ProvidePreferenceHelperFactory.create(builder.applicationModule));
    this.analyticsManagerProvider = DoubleCheck.provider(ProvideContextUtilsFactory.create(builder.appModule, contextProvider, appLoggerProvider));
    this.recordSettingsProvider = DoubleCheck.provider(DriveFactory.create(builder.settingsModule, contextProvider));
    // The receiver factory takes recordSettingsProvider, so the line before must have assigned it.
    this.notificationReceiverProvider = DoubleCheck.provider(NotificationReceiverFactory.create(builder.notificationModule, contextProvider, recordSettingsProvider));
    this.applicationSettingsProvider = DoubleCheck.provider(ConfigFactory.create(builder.settingsModule, contextProvider));
    // applicationModule is stored partway through because createPushTokenRegistrar calls it at
    // injection time. Provider creation on these lines uses builder.applicationModule directly.
    this.applicationModule = builder.applicationModule;
    this.alarmManagerProvider = DoubleCheck.provider(ProvideAlarmManagerFactory.create(builder.applicationModule, contextProvider));
    this.firebaseTokenProviderProvider = DoubleCheck.provider(ProvideServiceFactory.create(builder.applicationModule, (Provider<Application>) (Provider) applicationProvider));
    // This takes firebaseTokenProviderProvider from the line above, so the Firebase token provider
    // singleton is created no later than the first get of the telematics facade.
    this.telematicsSdkFacadeProvider = DoubleCheck.provider(ProvideCoreConfigFactory.create(builder.appModule, (Provider<Application>) (Provider) applicationProvider, firebaseTokenProviderProvider));
    this.dialogInjectorProvider = DoubleCheck.provider(ProvideDialogHolderFactory.create(builder.applicationModule));
    // Stored on the outer component, so the Home subcomponents' initialize can hand this same
    // module to HomeModule_ProvideFragmentManagerFactory and HomeModule_ProvideProfileFactory.
    this.homeModule = builder.homeModule;
    this.navigationFactoryProvider = DoubleCheck.provider(ProvideMyDriveModelFactory.create(builder.applicationModule, applicationProvider));
    this.carNameProviderProvider = DoubleCheck.provider(ProvideDriveClassesFactory.create(builder.translationsModule, contextProvider));
    this.bluetoothManagerProvider = DoubleCheck.provider(ProvideBluetoothManagerFactory.create(builder.appModule, (Provider<Application>) (Provider) applicationProvider));
    this.connectionApiProvider = DoubleCheck.provider(ProvideBluetoothSdkFactory.create(builder.appModule, bluetoothManagerProvider));
    this.userProfileDataProvider = DoubleCheck.provider(ProvideUserProfileRepositoryFactory.create(builder.appModule, carNameProviderProvider, connectionApiProvider));
    this.endOfPolicyServiceProvider = DoubleCheck.provider(ProvideUserProfileFactory.create(builder.appModule));
    this.applicationTranslationsProvider = DoubleCheck.provider(ProvideAppCoreFactory.create(builder.translationsModule, contextProvider));
    this.uiModule = builder.uiModule;
    this.contractSettingsProvider = DoubleCheck.provider(RepositoryFactory.create(builder.settingsModule, contextProvider));
    // Reads applicationSettingsProvider and contractSettingsProvider, which are assigned above, so
    // moving this line higher would give the factory a null provider.
    this.headerStateProvider = DoubleCheck.provider(UserProfileFactory.create(builder.settingsModule, applicationSettingsProvider, contractSettingsProvider));
    this.serviceControlProvider = DoubleCheck.provider(ProvideBluetoothAdapterFactory.create(builder.appModule, contextProvider));
    this.resourcesProvider = DoubleCheck.provider(ProvideResourcesFactory.create(builder.applicationModule, contextProvider));
    this.settingsProvider = DoubleCheck.provider(SettingsFactory.create(builder.settingsModule, contextProvider));
    // Each anonymous provider constructs an inner builder class. That class is bound to this
    // component instance, so subcomponents it builds read this component's fields.
    this.microboxBuilderProvider = new Provider<MicroboxActivityModule.Subcomponent.SubcomponentBuilder>() {
      @Override
      public MicroboxActivityModule.Subcomponent.SubcomponentBuilder get() {
        return new MicroboxSubcomponentBuilder();
      }
    };
    this.homeBuilderProvider = new Provider<HomeActivitySubcomponent.Builder>() {
      @Override
      public HomeActivitySubcomponent.Builder get() {
        return new HomeSubcomponentBuilder();
      }
    };
    this.dialogBuilderProvider = new Provider<DialogActivityModule.DialogActivitySubcomponent.Builder>() {
      @Override
      public DialogActivityModule.DialogActivitySubcomponent.Builder get() {
        return new DialogSubcomponentBuilder();
      }
    };
    this.welcomeBuilderProvider = new Provider<WelcomeActivityModule.Subcomponent.SubcomponentBuilder>() {
      @Override
      public WelcomeActivityModule.Subcomponent.SubcomponentBuilder get() {
        return new WelcomeSubcomponentBuilder();
      }
    };
    this.splashBuilderProvider = new Provider<SplashActivityModule.Subcomponent.SubcomponentBuilder>() {
      @Override
      public SplashActivityModule.Subcomponent.SubcomponentBuilder get() {
        return new SplashSubcomponentBuilder();
      }
    };
    // Assigned last, because only create helpers and subcomponents read these modules, and they
    // run only after the constructor has returned.
    this.rxModule = builder.rxModule;
    this.mapModule = builder.mapModule;
    this.myDriveApplication = builder.myDriveApplication;
    this.updateModule = builder.updateModule;
  }

  @Override
  public void inject(MyDriveApplication app) {
    // injectMyDriveApp sets the fields on the given instance in place, and its return value is
    // dropped.
    injectMyDriveApp(app);
  }

  private MyDriveApplication injectMyDriveApp(MyDriveApplication instance) {
    // Both dispatchers are set before the singleton-backed fields. The gets below create
    // LocaleSettings, RegistrationFormHelper, AnalyticsManager and MyDriveNotificationReceiver on
    // their first use, together with whatever those depend on, such as the context and
    // SharedPreferences.
    MyDriveApplicationInjector.injectBroadcastReceiverInjector(instance, dispatchingAndroidInjectorOfBroadcastReceiver());
    MyDriveApplicationInjector.injectActivityInjector(instance, dispatchingAndroidInjectorOfActivity());
    MyDriveApplicationInjector.injectDataSource(instance, localeSettingsProvider.get());
    MyDriveApplicationInjector.injectRepository(instance, registrationFormHelperProvider.get());
    MyDriveApplicationInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // This is a new repository, separate from the ones built inside the two update migrators,
    // although all of them wrap the same SharedPreferences.
    MyDriveApplicationInjector.injectPhoneIdentityProvider(instance, createPhoneIdentifierRepository());
    MyDriveApplicationInjector.injectNotificationReceiver(instance, notificationReceiverProvider.get());
    // A new registrar, separate from the one each HomeActivity receives in injectHome.
    MyDriveApplicationInjector.injectPushTokenRegistrar(instance, createPushTokenRegistrar());
    return instance;
  }

  private final class SplashSubcomponentImpl implements SplashActivityModule.Subcomponent  {
    /**
     * Both fields are copied from the builder in initialize. build has already rejected a missing
     * activity and filled in a missing module, so neither field is null here.
     */
    private SplashActivity splashActivity;

    private SplashPresenterModule splashPresenterModule;

    private SplashSubcomponentImpl(SplashSubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private SplashScreenTranslations createSplashScreenTranslations() {
      // The module receives the seeded activity itself. Each call makes a new translations object,
      // and a null result throws NullPointerException with the message shown.
      return Preconditions.checkNotNull(splashPresenterModule.provideTranslations(splashActivity), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * myDriveApplication is the seeded MyDriveApplication instance itself, passed straight to
     * provideStatus.
     */
    private SdkStatus createSdkStatus() {
      return Preconditions.checkNotNull(splashPresenterModule.provideStatus(DaggerAppComponent.this.myDriveApplication), "Cannot return null from a non-@Nullable @Provides method");
    }

    private void initialize(final SplashSubcomponentBuilder builder) {
      this.splashActivity = builder.splashActivity;
      this.splashPresenterModule = builder.splashPresenterModule;
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // Setters run in order, so the disposable container is set before createUpdateHandler builds
      // the update graph on the next line. A null from provideCompositeDisposable throws before
      // anything else is set.
      SplashActivityInjector.setDisposables(instance, Preconditions.checkNotNull(DaggerAppComponent.this.rxModule.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method"));
      // setTracker receives the UpdateHandler. Building it here creates the version check and both
      // migrators from scratch for every SplashActivity injection.
      SplashActivityInjector.setTracker(instance, DaggerAppComponent.this.createUpdateHandler());
      SplashActivityInjector.setStrings(instance, createSplashScreenTranslations());
      // The SdkStatus comes from createSdkStatus, which passes the application, not this activity,
      // to the module.
      SplashActivityInjector.setRegistrationStatus(instance, createSdkStatus());
      return instance;
    }
  }

  private final class SplashSubcomponentBuilder extends SplashActivityModule.Subcomponent.SubcomponentBuilder {
    private SplashPresenterModule splashPresenterModule;

    private SplashActivity splashActivity;

    @Override
    public SplashActivityModule.Subcomponent build() {
      // The module default is filled in before the activity check. A builder that was never seeded
      // still throws IllegalStateException naming SplashActivity, so the default module is never
      // used in that case.
      if (splashPresenterModule == null) {
        this.splashPresenterModule = new SplashPresenterModule();
      }
      if (splashActivity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      // Rejects null with a NullPointerException. build's IllegalStateException is therefore
      // reachable only when seedInstance was never called.
      this.splashActivity = Preconditions.checkNotNull(instance);
    }
  }

  private final class WelcomeSubcomponentImpl implements WelcomeActivityModule.Subcomponent  {
    /**
     * Both fields come from the builder. welcomeModule is never null because build creates a
     * WelcomeModule when none was set.
     */
    private WelcomeActivity welcomeActivity;

    private WelcomeModule welcomeModule;

    private WelcomeSubcomponentImpl(WelcomeSubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private WelcomeView createWelcomeView() {
      // The view and the translations below are each made by the module from the same seeded
      // activity. Every call returns a new object.
      return Preconditions.checkNotNull(welcomeModule.provideView(welcomeActivity), "Cannot return null from a non-@Nullable @Provides method");
    }

    private WelcomeTranslations createWelcomeTranslations() {
      return Preconditions.checkNotNull(welcomeModule.provideTranslations(welcomeActivity), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * A new presenter per WelcomeActivity injection. The NavigationFactory from
     * navigationFactoryProvider is the single component-wide instance.
     */
    private WelcomePresenter createWelcomePresenter() {
      return new WelcomePresenter(welcomeActivity, createWelcomeView(), navigationFactoryProvider.get(), createWelcomeTranslations());
    }

    private void initialize(final WelcomeSubcomponentBuilder builder) {
      this.welcomeActivity = builder.welcomeActivity;
      this.welcomeModule = builder.welcomeModule;
    }

    @Override
    public void inject(WelcomeActivity activity) {
      injectWelcomeActivity(activity);
    }

    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      // The presenter is built first. The analytics receiver on the next line is the same
      // AnalyticsManager singleton that was injected into the application.
      WelcomeActivityInjector.injectPresenter(instance, createWelcomePresenter());
      WelcomeActivityInjector.injectAnalyticsReceiver(instance, analyticsManagerProvider.get());
      return instance;
    }
  }

  private final class WelcomeSubcomponentBuilder extends WelcomeActivityModule.Subcomponent.SubcomponentBuilder {
    private WelcomeModule welcomeModule;

    private WelcomeActivity welcomeActivity;

    @Override
    public WelcomeActivityModule.Subcomponent build() {
      // A missing WelcomeModule is replaced by a new one, but a missing activity is an error. This
      // keeps WelcomeSubcomponentImpl's fields non-null.
      if (welcomeModule == null) {
        this.welcomeModule = new WelcomeModule();
      }
      if (welcomeActivity == null) {
        throw new IllegalStateException(WelcomeActivity.class.getCanonicalName() + " must be set");
      }
      return new WelcomeSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WelcomeActivity instance) {
      this.welcomeActivity = Preconditions.checkNotNull(instance);
    }
  }

  private final class DialogSubcomponentImpl implements DialogActivityModule.DialogActivitySubcomponent  {
    /**
     * The builder is not read, and the seeded DialogActivity is not kept, because injection here
     * needs only the component's telematics facade singleton.
     */
    private DialogSubcomponentImpl(DialogSubcomponentBuilder builder) {}

    @Override
    public void inject(DialogActivity activity) {
      injectDialogActivity(activity);
    }

    private DialogActivity injectDialogActivity(DialogActivity instance) {
      // DialogActivity receives the component-wide TelematicsSdkFacade, the same instance
      // HomeActivity gets through injectSettingsStore.
      DialogActivityInjector.injectTripRecorder(instance, telematicsSdkFacadeProvider.get());
      return instance;
    }
  }

  private final class DialogSubcomponentBuilder extends DialogActivityModule.DialogActivitySubcomponent.Builder {
    private DialogActivity dialogActivity;

    @Override
    public DialogActivityModule.DialogActivitySubcomponent build() {
      // There is no module to default here, so the seed check is build's only job.
      if (dialogActivity == null) {
        throw new IllegalStateException(DialogActivity.class.getCanonicalName() + " must be set");
      }
      return new DialogSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DialogActivity instance) {
      this.dialogActivity = Preconditions.checkNotNull(instance);
    }
  }

  private final class HomeSubcomponentImpl implements HomeActivitySubcomponent  {
    /**
     * This provider is created in initialize and returns a new trip-list builder on each get. Each
     * TripListFragment injection therefore gets its own TripsSubcomponentImpl bound to this Home
     * subcomponent.
     */
    private Provider<TripListFragmentSubComponent.Builder> tripsSubcomponentBuilderProvider;

    /**
     * homeActivity is the seeded activity that the module methods take directly.
     * homeActivityProvider wraps the same instance for the provider-based factories set up in
     * initialize.
     */
    private HomeActivity homeActivity;

    private Provider<HomeActivity> homeActivityProvider;

    /**
     * Not memoized, so each get makes a new ScreenResolver. The navigator is memoized, so it holds
     * on to the single resolver from its first creation.
     */
    private Provider<ScreenResolver> screenResolverProvider;

    private Provider<android.support.v4.app.FragmentManager> fragmentManagerProvider;

    private Provider<UnauthorisedViewFactory> unauthorisedViewFactoryProvider;

    private Provider<UnauthorisedRouter> unauthorisedRouterProvider;

    private Provider<ClientUnauthorisedPresenter> clientUnauthorisedPresenterProvider;

    /**
     * Memoized per subcomponent, so one HomeNavigator serves one HomeActivity injection. It is
     * shared by the presenter, the back handler, ProfileEvents, MilestonePresenter and every
     * TripListPresenter built from this subcomponent.
     */
    private Provider<HomeNavigator> homeNavigatorProvider;

    private HomeSubcomponentImpl(HomeSubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> mapOfClassOfAndProviderOfFactoryOf() {
      // TripListFragment is the only fragment class with an entry. The value is the non-memoized
      // trips builder provider, cast raw to the factory-provider type.
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(TripListFragment.class, (Provider) tripsSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
      // A new fragment dispatcher for each HomeActivity injection. A fragment whose class is not
      // TripListFragment gets no factory, and the dispatcher's inject throws for it.
      return DispatchingAndroidInjector_Factory.<Fragment>newInstance((Map) mapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private Object createShareHelper() {
      // ShareHelperFactory returns an untyped Object built from the singleton context. injectHome
      // hands it to injectDrawerController.
      return ShareHelperFactory.provideShareHelper(contextProvider.get());
    }

    private NotificationIntentHelper createNotificationIntentHelper() {
      return Preconditions.checkNotNull(homeModule.provideNotificationIntentHelper(homeActivity), "Cannot return null from a non-@Nullable @Provides method");
    }

    private ToolbarDisplayer createToolbarDisplayer() {
      return Preconditions.checkNotNull(homeModule.provideToolbarDisplayer(homeActivity), "Cannot return null from a non-@Nullable @Provides method");
    }

    private ScreenResolver createScreenResolver() {
      // A new resolver per call from the context and NavigationFactory singletons, separate from
      // the one inside homeNavigatorProvider.
      return new ScreenResolver(contextProvider.get(), navigationFactoryProvider.get());
    }

    private Object createBackHandler() {
      // The back handler pairs a fresh ScreenResolver with the memoized navigator. The first get
      // here may be the one that creates the navigator for this activity.
      return BackHandlerFactory.newInstance(createScreenResolver(), homeNavigatorProvider.get());
    }

    private NavigationTranslations.ContextTranslations createContextTranslations() {
      return new NavigationTranslations.ContextTranslations(contextProvider.get());
    }

    private HomeNavItems createHomeNavItems() {
      // The nav items combine the NavigationFactory singleton, new context-based translations and
      // the Resources singleton.
      return HomeNavItemsFactory.newInstance(navigationFactoryProvider.get(), createContextTranslations(), resourcesProvider.get());
    }

    private ProfileEvents createProfileEvents() {
      // The module method receives new nav items, the shared navigator, the HeaderState and
      // ProfileRepository singletons, and the seeded activity. A null result throws with the
      // message shown.
      return Preconditions.checkNotNull(homeModule.provideProfileEvents(createHomeNavItems(), homeNavigatorProvider.get(), headerStateProvider.get(), userProfileDataProvider.get(), homeActivity), "Cannot return null from a non-@Nullable @Provides method");
    }

    private BackgroundServiceStarter createBackgroundServiceStarter() {
      return new BackgroundServiceStarter(contextProvider.get());
    }

    private NotificationCounter createNotificationCounter() {
      // A new counter that shares the component-wide AlarmManager, so every counter schedules
      // through the same manager object.
      return new NotificationCounter(contextProvider.get(), alarmManagerProvider.get());
    }

    private HomeAnalytics createHomeAnalytics() {
      return new HomeAnalytics(analyticsManagerProvider.get(), homeActivity);
    }

    private MilestoneDialogFactory createMilestoneDialogFactory() {
      return Preconditions.checkNotNull(homeModule.provideMilestoneDialogFactory(homeActivity), "Cannot return null from a non-@Nullable @Provides method");
    }

    private MilestonePreferences createMilestonePreferences() {
      // A new wrapper around the single SharedPreferences instance. Milestone state is therefore
      // kept in the same preferences file that LegalDates and the application use.
      return new MilestonePreferences(sharedPrefsProvider.get());
    }

    private Milestones.MilestoneTranslations createMilestoneTranslations() {
      return new Milestones.MilestoneTranslations(contextProvider.get());
    }

    private MilestonePresenter createMilestonePresenter() {
      // The dialog factory, preferences and translations are built new. The navigator and the
      // DialogRegistry are shared, so milestone dialogs go through the same registry as the terms
      // and data-agreement dialogs.
      return new MilestonePresenter(createMilestoneDialogFactory(), createMilestonePreferences(), createMilestoneTranslations(), homeNavigatorProvider.get(), dialogInjectorProvider.get());
    }

    private DialogFactory createDialogFactory() {
      return Preconditions.checkNotNull(homeModule.provideDialogFactory(homeActivity), "Cannot return null from a non-@Nullable @Provides method");
    }

    private TermsText createTermsText() {
      return Preconditions.checkNotNull(homeModule.provideTermsText(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private TermsState createTermsState() {
      return Preconditions.checkNotNull(homeModule.provideTermsState(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private LegalDates createLegalDates() {
      return new LegalDates(sharedPrefsProvider.get());
    }

    private LegalDates2 createLegalDates2() {
      return new LegalDates2(resourcesProvider.get());
    }

    private TermsAcceptanceChecker createTermsAcceptanceChecker() {
      // The checker gets its own TermsState, LegalDates and LegalDates2. The objects passed
      // alongside it to the TermsController are separate instances built from the same context,
      // SharedPreferences and Resources.
      return new TermsAcceptanceChecker(createTermsState(), createLegalDates(), createLegalDates2());
    }

    private UrlLauncher createUrlLauncher() {
      return Preconditions.checkNotNull(homeModule.provideUrlLauncher(homeActivity), "Cannot return null from a non-@Nullable @Provides method");
    }

    private TermsController createTermsController() {
      // Arguments are built left to right. createTermsState, createLegalDates and
      // createLegalDates2 run once directly and once inside createTermsAcceptanceChecker, so the
      // controller holds two instances of each, backed by the same singletons.
      return Preconditions.checkNotNull(homeModule.provideTermsController(createDialogFactory(), createTermsText(), createTermsState(), createLegalDates(), createTermsAcceptanceChecker(), createLegalDates2(), createUrlLauncher(), dialogInjectorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private LegalStrings.LegalTranslations createLegalTranslations() {
      return new LegalStrings.LegalTranslations(contextProvider.get());
    }

    private LegalStrings.LegalSettings createLegalSettings() {
      return new LegalStrings.LegalSettings(contextProvider.get());
    }

    private Object createLegalUpdateChecker() {
      // LegalUpdateCheckerFactory returns an untyped Object. It is built from new LegalSettings,
      // LegalDates and LegalDates2 objects, separate from the ones passed directly to the
      // data-agreement controller.
      return LegalUpdateCheckerFactory.newInstance(createLegalSettings(), createLegalDates(), createLegalDates2());
    }

    private DataAgreementController createDataAgreementController() {
      // This controller gets its own DialogFactory and UrlLauncher, separate from the
      // TermsController's, but it shares the single DialogRegistry. Dialogs from both controllers
      // therefore pass through one registry.
      return DataAgreementControllerFactory.newInstance(createDialogFactory(), createLegalTranslations(), createLegalSettings(), createLegalDates(), createLegalUpdateChecker(), createLegalDates2(), createUrlLauncher(), dialogInjectorProvider.get());
    }

    private LegalCoordinator createLegalCoordinator() {
      // The terms controller is built before the data-agreement controller, because Java evaluates
      // arguments left to right. A null from the module throws with the message shown.
      return Preconditions.checkNotNull(homeModule.provideLegalCoordinator(createTermsController(), createDataAgreementController()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private Object createHomeTrackingHelper() {
      // Building the tracking helper triggers the whole milestone and legal graph above, once for
      // each presenter built.
      return HomeTrackingHelperFactory.newInstance(createMilestonePresenter(), createLegalCoordinator());
    }

    private Object createHomePresenter() {
      // HomePresenterFactory returns an untyped Object, which is passed to injectHomePresenter
      // after construction. The two schedulers are null-checked as arguments, so a null scheduler
      // throws before the presenter exists.
      return injectHomePresenter(HomePresenterFactory.create(createNotificationIntentHelper(), homeNavigatorProvider.get(), createToolbarDisplayer(), createBackHandler(), createProfileEvents(), createBackgroundServiceStarter(), createNotificationCounter(), serviceControlProvider.get(), createHomeAnalytics(), settingsProvider.get(), headerStateProvider.get(), userProfileDataProvider.get(), createHomeTrackingHelper(), Preconditions.checkNotNull(rxModule.provideSubscribeScheduler(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(rxModule.provideObserverScheduler(), "Cannot return null from a non-@Nullable @Provides method")));
    }

    private MenuHandler createMenuHandler() {
      return Preconditions.checkNotNull(homeModule.provideMenuHandler(homeActivity), "Cannot return null from a non-@Nullable @Provides method");
    }

    private EmergencyController createEmergencyController() {
      return new EmergencyController(contextProvider.get());
    }

    private Object createMenuHelper() {
      return MenuHelperFactory.create(homeActivity);
    }

    private EmergencyFeatures.SettingsEmergencyFlag createSettingsEmergencyFlag() {
      return new EmergencyFeatures.SettingsEmergencyFlag(contextProvider.get());
    }

    private Object createEmergencyHelper() {
      return EmergencyHelperFactory.create(contextProvider.get(), createSettingsEmergencyFlag());
    }

    private Object createMenuBinder() {
      return MenuBinderFactory.create(createMenuHelper(), createEmergencyHelper());
    }

    private ConnectivityHelper createConnectivityHelper() {
      return Preconditions.checkNotNull(homeModule.provideConnectivityHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private TripListSettings createTripListSettings() {
      return Preconditions.checkNotNull(homeModule.provideTripListSettings(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private AndroidLocaleProvider createLocaleProvider() {
      return Preconditions.checkNotNull(homeModule.provideLocaleProvider(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private TelematicsCoreTripServiceWrapper createTelematicsCoreTripServiceWrapper() {
      // provideTelematicsCore runs and is null-checked first. Then the wrapper is built with new
      // trip-list settings and a new locale provider, so each call yields an independent wrapper.
      return Preconditions.checkNotNull(homeModule.provideTripService(Preconditions.checkNotNull(homeModule.provideTelematicsCore(), "Cannot return null from a non-@Nullable @Provides method"), createTripListSettings(), createLocaleProvider()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private AccountStateStore createAccountStateStore() {
      return Preconditions.checkNotNull(homeModule.provideAccountStateStore(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private AccountStateChannel createAccountStateChannel() {
      return Preconditions.checkNotNull(homeModule.provideAccountStateChannel(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private AccountStateMonitor createAccountStateMonitor() {
      // The monitor receives a new channel. createAccountState also calls createAccountStateStore
      // separately, so the store and the channel are independent objects built from the same
      // context.
      return Preconditions.checkNotNull(homeModule.provideAccountStateMonitor(createAccountStateChannel()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private void initialize(final HomeSubcomponentBuilder builder) {
      this.tripsSubcomponentBuilderProvider = new Provider<TripListFragmentSubComponent.Builder>() {
        @Override
        public TripListFragmentSubComponent.Builder get() {
          return new TripsSubcomponentBuilder();
        }
      };
      this.homeActivity = builder.homeActivityHolder;
      // The same activity is wrapped as a provider so that factories taking Provider<HomeActivity>
      // can read it. It must be assigned before the fragment-manager, profile and navigator
      // factories below.
      this.homeActivityProvider = InstanceFactory.create(builder.homeActivityHolder);
      // Unscoped factory over the component's context and NavigationFactory providers.
      this.screenResolverProvider = ScreenResolverFactory.newInstance(DaggerAppComponent.this.contextProvider, DaggerAppComponent.this.navigationFactoryProvider);
      this.fragmentManagerProvider = HomeModule_ProvideFragmentManagerFactory.create(DaggerAppComponent.this.homeModule, homeActivityProvider);
      this.unauthorisedViewFactoryProvider = HomeModule_ProvideProfileFactory.create(DaggerAppComponent.this.homeModule, homeActivityProvider, DaggerAppComponent.this.applicationTranslationsProvider);
      this.unauthorisedRouterProvider = ProvideUserProfileStoreFactory.create(DaggerAppComponent.this.uiModule);
      // Built from the component's application, ProfileRepository and EndOfPolicyService providers
      // and the two providers above it. Because it is not memoized, every get makes a new
      // presenter.
      this.clientUnauthorisedPresenterProvider = ClientUnauthorisedPresenterFactory.create((Provider<Application>) (Provider) DaggerAppComponent.this.applicationProvider, DaggerAppComponent.this.userProfileDataProvider, DaggerAppComponent.this.endOfPolicyServiceProvider, unauthorisedViewFactoryProvider, unauthorisedRouterProvider);
      // Assigned last because it takes the activity, resolver, fragment-manager, analytics and
      // unauthorised-presenter providers. DoubleCheck makes the navigator on its first get, not
      // here.
      this.homeNavigatorProvider = DoubleCheck.provider(HomeNavigatorFactory.newInstance(homeActivityProvider, screenResolverProvider, fragmentManagerProvider, DaggerAppComponent.this.analyticsManagerProvider, clientUnauthorisedPresenterProvider));
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHome(activity);
    }

    private Object injectHomePresenter(Object instance) {
      // The subscription bus is set only after HomePresenterFactory.create has returned, so the
      // presenter's constructor cannot use it. A null from provideCompositeSubscription throws
      // before the field is set.
      HomePresenterInjector.injectSubscriptionBus(instance, Preconditions.checkNotNull(rxModule.provideCompositeSubscription(), "Cannot return null from a non-@Nullable @Provides method"));
      return instance;
    }

    /**
     * createNotificationIntentHelper runs twice for one activity, once inside
     * createHomePresenter and once for injectAccountManager. The presenter and the activity
     * therefore hold different NotificationIntentHelper instances. The same applies to
     * createScreenResolver, which also has a separate instance inside the back handler.
     */
    private HomeActivity injectHome(HomeActivity instance) {
      // Setters run top to bottom, and the presenter is fully built at injectBottomBar before
      // injectHomeNavigator runs. Because the navigator is memoized, both receive the same
      // HomeNavigator.
      HomeActivityInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorOfFragment());
      HomeActivityInjector.injectSettingsStore(instance, telematicsSdkFacadeProvider.get());
      HomeActivityInjector.injectDrawerController(instance, createShareHelper());
      HomeActivityInjector.injectDialogQueue(instance, dialogInjectorProvider.get());
      // Building the presenter here runs the whole milestone, terms, data-agreement and profile
      // graph for this activity.
      HomeActivityInjector.injectBottomBar(instance, createHomePresenter());
      HomeActivityInjector.injectTripStore(instance, analyticsManagerProvider.get());
      // The same SharedPreferences singleton that backs PhoneIdentifierRepository,
      // MilestonePreferences and LegalDates.
      HomeActivityInjector.injectPreferences(instance, sharedPrefsProvider.get());
      HomeActivityInjector.injectScreenResolver(instance, createScreenResolver());
      HomeActivityInjector.injectHomeNavigator(instance, homeNavigatorProvider.get());
      HomeActivityInjector.injectMenuHandler(instance, createMenuHandler());
      HomeActivityInjector.injectEmergencyHelper(instance, createEmergencyController());
      HomeActivityInjector.injectAccountManager(instance, createNotificationIntentHelper());
      HomeActivityInjector.injectAlarmController(instance, createMenuBinder());
      // A new PushTokenRegistrar, separate from the one set on the application.
      HomeActivityInjector.injectNotificationHelper(instance, createPushTokenRegistrar());
      return instance;
    }

    private final class TripsSubcomponentImpl implements TripListFragmentSubComponent  {
      /**
       * The binder and adapter providers are not memoized. The displayer provider is memoized for
       * this fragment's subcomponent, so the adapter chain is read only when the displayer is
       * first created.
       */
      private Provider<TripListAdapterBinder> tripListAdapterBinderProvider;

      private Provider<TripListAdapter> tripListAdapterProvider;

      private Provider<TripListDisplayer> tripListDisplayerProvider;

      private TripListFragmentSubComponent.ComponentModuleForProviders componentModuleForProviders;

      private TripsSubcomponentImpl(TripsSubcomponentBuilder builder) {
        this.initialize(builder);
      }

      private DialogDisplayer createDialogDisplayer() {
        // Wraps the parent subcomponent's seeded HomeActivity, not the fragment. Dialogs are
        // therefore shown against the activity.
        return new DialogDisplayer(HomeSubcomponentImpl.this.homeActivity);
      }

      private TripListPaginator createTripListPaginator() {
        // The paginator gets its own trip-service wrapper and its own TripListSettings. The
        // observer scheduler is passed before the subscribe scheduler, the reverse of the order
        // TripListPresenter and AccountState use.
        return new TripListPaginator(HomeSubcomponentImpl.this.createTelematicsCoreTripServiceWrapper(), HomeSubcomponentImpl.this.createTripListSettings(), Preconditions.checkNotNull(DaggerAppComponent.this.rxModule.provideObserverScheduler(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(DaggerAppComponent.this.rxModule.provideSubscribeScheduler(), "Cannot return null from a non-@Nullable @Provides method"));
      }

      private TripListTranslations createTripListTranslations() {
        return Preconditions.checkNotNull(componentModuleForProviders.provideTripListTranslations(DaggerAppComponent.this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
      }

      private NoTripScreenTranslations createNoTripScreenTranslations() {
        return Preconditions.checkNotNull(componentModuleForProviders.provideNoTripScreenTranslations(DaggerAppComponent.this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
      }

      private TripListScreenSettings createTripListScreenSettings() {
        return Preconditions.checkNotNull(componentModuleForProviders.provideTripListScreenSettings(DaggerAppComponent.this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
      }

      private UnitSettings createUnitSettings() {
        // Takes the concrete application, not the fragment or the context, and makes a new
        // UnitSettings per call.
        return Preconditions.checkNotNull(componentModuleForProviders.provideDynamicSettingsHelper(DaggerAppComponent.this.myDriveApplication), "Cannot return null from a non-@Nullable @Provides method");
      }

      private TripConfig2 createTripConfig() {
        return Preconditions.checkNotNull(componentModuleForProviders.provideTripSettingsProvider(DaggerAppComponent.this.resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
      }

      private TripListItemBuilder createTripListItemBuilder() {
        // Each item builder gets two new TripMapper objects from the outer component. It also
        // calls provideTripListHeader on the shared HomeModule, which is called again by
        // createTripListPresenter.
        return new TripListItemBuilder(createTripListScreenSettings(), createTripListTranslations(), DaggerAppComponent.this.localeSettingsProvider.get(), Preconditions.checkNotNull(DaggerAppComponent.this.homeModule.provideTripListHeader(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(componentModuleForProviders.provideHideTripService(), "Cannot return null from a non-@Nullable @Provides method"), DaggerAppComponent.this.createTripMapperWithEventMessages(), DaggerAppComponent.this.createTripMapperWithMessages(), createUnitSettings(), createTripConfig());
      }

      private TripListPresenter createTripListPresenter() {
        // The presenter uses the memoized TripListDisplayer and new NoTripsDisplayer,
        // DialogDisplayer, paginator and translations. It shares the home subcomponent's navigator
        // and the component's ApplicationSettings, AppLogger and ProfileRepository singletons.
        return new TripListPresenter(tripListDisplayerProvider.get(), new NoTripsDisplayer(), createDialogDisplayer(), HomeSubcomponentImpl.this.createToolbarDisplayer(), HomeSubcomponentImpl.this.createConnectivityHelper(), homeNavigatorProvider.get(), Preconditions.checkNotNull(DaggerAppComponent.this.homeModule.provideTripListTitle(), "Cannot return null from a non-@Nullable @Provides method"), HomeSubcomponentImpl.this.createTelematicsCoreTripServiceWrapper(), Preconditions.checkNotNull(DaggerAppComponent.this.homeModule.provideTripListHeader(), "Cannot return null from a non-@Nullable @Provides method"), createTripListPaginator(), DaggerAppComponent.this.applicationSettingsProvider.get(), createTripListTranslations(), createNoTripScreenTranslations(), createTripListItemBuilder(), Preconditions.checkNotNull(DaggerAppComponent.this.rxModule.provideSubscribeScheduler(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(DaggerAppComponent.this.rxModule.provideObserverScheduler(), "Cannot return null from a non-@Nullable @Provides method"), DaggerAppComponent.this.appLoggerProvider.get(), Preconditions.checkNotNull(componentModuleForProviders.provideTripInfoProvider(), "Cannot return null from a non-@Nullable @Provides method"), DaggerAppComponent.this.userProfileDataProvider.get());
      }

      private AccountState createAccountState() {
        // The state source comes from the shared HomeModule, while the store and monitor are made
        // new. Either scheduler returning null throws before AccountState is constructed.
        return new AccountState(HomeSubcomponentImpl.this.createAccountStateStore(), Preconditions.checkNotNull(DaggerAppComponent.this.homeModule.provideAccountStateSource(), "Cannot return null from a non-@Nullable @Provides method"), HomeSubcomponentImpl.this.createAccountStateMonitor(), Preconditions.checkNotNull(DaggerAppComponent.this.rxModule.provideSubscribeScheduler(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(DaggerAppComponent.this.rxModule.provideObserverScheduler(), "Cannot return null from a non-@Nullable @Provides method"), DaggerAppComponent.this.appLoggerProvider.get());
      }

      private TripFormatter createTripFormatter() {
        return new TripFormatter(DaggerAppComponent.this.contextProvider.get());
      }

      private void initialize(final TripsSubcomponentBuilder builder) {
        // The binder provider comes first, then the adapter provider that wraps it, then the
        // memoized displayer that takes the adapter provider. The module is stored last because
        // only the create helpers read it.
        this.tripListAdapterBinderProvider = TripListFactory.create(builder.componentModuleForProviders, DaggerAppComponent.this.contextProvider);
        this.tripListAdapterProvider = TripListAdapterFactory.create(tripListAdapterBinderProvider);
        this.tripListDisplayerProvider = DoubleCheck.provider(TripListDisplayerFactory.create(builder.componentModuleForProviders, DaggerAppComponent.this.contextProvider, tripListAdapterProvider));
        this.componentModuleForProviders = builder.componentModuleForProviders;
      }

      @Override
      public void inject(TripListFragment fragment) {
        injectTripListFragment2(fragment);
      }

      private TripListFragment injectTripListFragment2(TripListFragment instance) {
        // The presenter is built first. injectDataStore then receives a second
        // TripListTranslations, separate from the one the presenter holds.
        TripInjector.injectRepository(instance, createTripListPresenter());
        TripInjector.injectDataStore(instance, createTripListTranslations());
        TripInjector.injectAccountState(instance, createAccountState());
        TripInjector.injectFormatter(instance, createTripFormatter());
        return instance;
      }
    }

    private final class TripsSubcomponentBuilder extends TripListFragmentSubComponent.Builder {
      private TripListFragmentSubComponent.ComponentModuleForProviders componentModuleForProviders;

      private TripListFragment tripListFragment;

      @Override
      public TripListFragmentSubComponent build() {
        // A missing ComponentModuleForProviders is replaced by a new one before the fragment
        // check. Each fragment subcomponent therefore has its own module unless one was set on its
        // builder.
        if (componentModuleForProviders == null) {
          this.componentModuleForProviders = new TripListFragmentSubComponent.ComponentModuleForProviders();
        }
        if (tripListFragment == null) {
          throw new IllegalStateException(TripListFragment.class.getCanonicalName() + " must be set");
        }
        return new TripsSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(TripListFragment instance) {
        // A null fragment throws NullPointerException here, so build's IllegalStateException means
        // seedInstance was never called.
        this.tripListFragment = Preconditions.checkNotNull(instance);
      }
    }
  }

  private final class HomeSubcomponentBuilder extends HomeActivitySubcomponent.Builder {
    private HomeActivity homeActivityHolder;

    @Override
    public HomeActivitySubcomponent build() {
      // The Home builder has no module of its own to default, because HomeModule comes from the
      // outer component. The seed check is its only job.
      if (homeActivityHolder == null) {
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity instance) {
      // The seeded activity is kept as homeActivityHolder and copied into both homeActivity and
      // homeActivityProvider when the subcomponent is created.
      this.homeActivityHolder = Preconditions.checkNotNull(instance);
    }
  }

  private final class MicroboxSubcomponentImpl implements MicroboxActivityModule.Subcomponent  {
    /**
     * The builder is not read, and the seeded instance is not kept, because injection needs
     * nothing but a new DeviceOSVersionProvider.
     */
    private MicroboxSubcomponentImpl(MicroboxSubcomponentBuilder builder) {}

    @Override
    public void inject(MicroboxActivity receiver) {
      injectMicrobox(receiver);
    }

    private MicroboxActivity injectMicrobox(MicroboxActivity instance) {
      // Each injection assigns a new DeviceOSVersionProvider through ProfileAssigner. Nothing from
      // the outer component is used.
      ProfileAssigner.assignStatusSource(instance, new DeviceOSVersionProvider());
      return instance;
    }
  }

  private final class MicroboxSubcomponentBuilder extends MicroboxActivityModule.Subcomponent.SubcomponentBuilder {
    private MicroboxActivity microboxHolder;

    @Override
    public MicroboxActivityModule.Subcomponent build() {
      // Reached through the receiver dispatcher's single entry. A builder that was never seeded
      // throws IllegalStateException naming MicroboxActivity.
      if (microboxHolder == null) {
        throw new IllegalStateException(MicroboxActivity.class.getCanonicalName() + " must be set");
      }
      return new MicroboxSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MicroboxActivity instance) {
      this.microboxHolder = Preconditions.checkNotNull(instance);
    }
  }

  // Every module is optional, and a new instance is made for any that was not supplied; only the
  // application must be seeded.
  private static final class Builder extends AppComponent.Builder {
    private ApplicationModule applicationModule;

    private AppConfigModule appConfigModule;

    private AppModule appModule;

    private SettingsModule settingsModule;

    private NotificationModule notificationModule;

    private TranslationsModule translationsModule;

    private RxModule rxModule;

    private MapModule mapModule;

    private UpdateModule updateModule;

    private HomeActivitySubcomponent.HomeModule homeModule;

    private UIModule uiModule;

    private MyDriveApplication myDriveApplication;

    @Override
    public AppComponent build() {
      // Each module slot left unset is filled with a new instance, one after another. These
      // instances then become the ones that every provider and subcomponent of this component
      // uses.
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (appConfigModule == null) {
        this.appConfigModule = new AppConfigModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (translationsModule == null) {
        this.translationsModule = new TranslationsModule();
      }
      if (rxModule == null) {
        this.rxModule = new RxModule();
      }
      if (mapModule == null) {
        this.mapModule = new MapModule();
      }
      if (updateModule == null) {
        this.updateModule = new UpdateModule();
      }
      if (homeModule == null) {
        this.homeModule = new HomeActivitySubcomponent.HomeModule();
      }
      if (uiModule == null) {
        this.uiModule = new UIModule();
      }
      // The application check comes after all module defaults, so a missing application throws
      // IllegalStateException only after the modules have been created; those modules are then
      // discarded.
      if (myDriveApplication == null) {
        throw new IllegalStateException(MyDriveApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public void seedInstance(MyDriveApplication instance) {
      // Rejects a null application with a NullPointerException. Calling this method again replaces
      // the earlier application, as long as build has not yet been called.
      this.myDriveApplication = Preconditions.checkNotNull(instance);
    }
  }
}
