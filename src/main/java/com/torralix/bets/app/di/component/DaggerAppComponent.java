/*
 * Builds the application's dependency graph and injects the application, its activities, the
 * fragments hosted by the home activity and the messaging service. The builder takes the
 * Application, creates a DataModule and hands both to initialize(), which wires the app-wide
 * providers in dependency order. Those providers run from context and preferences through HTTP
 * cache, OkHttpClient, Retrofit and the remote API to the single DataManager. Every screen-level
 * subcomponent reads that shared DataManager when it builds its view model. Each activity or
 * fragment gets its fields from a DispatchingAndroidInjector whose class-to-factory map decides
 * which subcomponent handles it.
 */
package com.torralix.bets.app.di.component;

import android.app.Application;
import android.content.Context;

import com.torralix.bets.app.DRFApplication;
import com.torralix.bets.app.data.manager.AppDataManager;
import com.torralix.bets.app.data.manager.AppDataManager_Factory;
import com.torralix.bets.app.data.manager.DataManager;
import com.torralix.bets.app.data.storage.local.sharedprefs.SharedPrefsService;
import com.torralix.bets.app.data.storage.local.sharedprefs.SharedPrefsService_Factory;
import com.torralix.bets.app.data.storage.remote.api.ApiHeaders;
import com.torralix.bets.app.data.storage.remote.api.RemoteApiHelper;
import com.torralix.bets.app.data.storage.remote.api.RemoteApiService;
import com.torralix.bets.app.di.module.ActivityModule_BindHomeActivity$app_productionRelease.HomeActivitySubcomponent;
import com.torralix.bets.app.di.module.ActivityModule_BindPlaidActivity$app_productionRelease.PlaidActivitySubcomponent;
import com.torralix.bets.app.di.module.ActivityModule_BindRegisterActivity$app_productionRelease.RegisterActivitySubcomponent;
import com.torralix.bets.app.di.module.ActivityModule_BindSplashActivity$app_productionRelease.SplashActivitySubcomponent;
import com.torralix.bets.app.di.module.ActivityModule_BindWebViewActivity$app_productionRelease.WebViewActivitySubcomponent;
import com.torralix.bets.app.di.module.DataModule;
import com.torralix.bets.app.di.module.DataModule_ProvideApiHeadersFactory;
import com.torralix.bets.app.di.module.DataModule_ProvideContext$app_productionReleaseFactory;
import com.torralix.bets.app.di.module.DataModule_ProvideDataManager$app_productionReleaseFactory;
import com.torralix.bets.app.di.module.DataModule_ProvideHttpCache$app_productionReleaseFactory;
import com.torralix.bets.app.di.module.DataModule_ProvideOkHttpClient$app_productionReleaseFactory;
import com.torralix.bets.app.di.module.DataModule_ProvidePreferenceName$app_productionReleaseFactory;
import com.torralix.bets.app.di.module.DataModule_ProvideRemoteApiService$app_productionReleaseFactory;
import com.torralix.bets.app.di.module.DataModule_ProvideRetrofit$app_productionReleaseFactory;
import com.torralix.bets.app.di.module.DataModule_ProvideSchedulerProvider$app_productionReleaseFactory;
import com.torralix.bets.app.di.module.DataModule_ProvidesRemoteApiHelperFactory;
import com.torralix.bets.app.di.module.ServiceModule_BindDrfFirebaseMessagingService$app_productionRelease.DrfFirebaseMessagingServiceSubcomponent;
import com.torralix.bets.app.notification.DrfFirebaseMessagingService;
import com.torralix.bets.app.notification.DrfFirebaseMessagingService_MembersInjector;
import com.torralix.bets.app.notification.FirebaseServiceModule;
import com.torralix.bets.app.notification.FirebaseServiceModule_ProvideFirebaseServiceViewModelFactory;
import com.torralix.bets.app.notification.FirebaseServiceViewModel;
import com.torralix.bets.app.ui.feature.dialog.InvalidZipDialogFragment;
import com.torralix.bets.app.ui.feature.dialog.InvalidZipDialogFragment_MembersInjector;
import com.torralix.bets.app.ui.feature.dialog.SurveyDialogFragment;
import com.torralix.bets.app.ui.feature.dialog.SurveyDialogFragment_MembersInjector;
import com.torralix.bets.app.ui.feature.dialog.ZipDialogFragment;
import com.torralix.bets.app.ui.feature.dialog.ZipDialogFragment_MembersInjector;
import com.torralix.bets.app.ui.feature.home.AppRatingDialogFragment;
import com.torralix.bets.app.ui.feature.home.AppRatingDialogFragment_MembersInjector;
import com.torralix.bets.app.ui.feature.home.HomeActivity;
import com.torralix.bets.app.ui.feature.home.HomeActivityModule;
import com.torralix.bets.app.ui.feature.home.HomeActivityModule_ProvideHomeViewModelFactory;
import com.torralix.bets.app.ui.feature.home.HomeActivity_MembersInjector;
import com.torralix.bets.app.ui.feature.home.HomeFragment;
import com.torralix.bets.app.ui.feature.home.HomeFragmentProvider_BindAppRatingDialogFragment.AppRatingDialogFragmentSubcomponent;
import com.torralix.bets.app.ui.feature.home.HomeFragmentProvider_BindCreateMyWagersFragment.MyWagersFragmentSubcomponent;
import com.torralix.bets.app.ui.feature.home.HomeFragmentProvider_BindHomeFragment.HomeFragmentSubcomponent;
import com.torralix.bets.app.ui.feature.home.HomeFragmentProvider_BindInvalidZipDialogFragment.InvalidZipDialogFragmentSubcomponent;
import com.torralix.bets.app.ui.feature.home.HomeFragmentProvider_BindLoginFragment.SessionFragmentSubcomponent;
import com.torralix.bets.app.ui.feature.home.HomeFragmentProvider_BindMoreFragment.MoreFragmentSubcomponent;
import com.torralix.bets.app.ui.feature.home.HomeFragmentProvider_BindResultsFragment.ResultFragmentSubcomponent;
import com.torralix.bets.app.ui.feature.home.HomeFragmentProvider_BindSurveyDialogFragment.SurveyDialogFragmentSubcomponent;
import com.torralix.bets.app.ui.feature.home.HomeFragmentProvider_BindZipDialogFragment.ZipDialogFragmentSubcomponent;
import com.torralix.bets.app.ui.feature.home.HomeFragment_MembersInjector;
import com.torralix.bets.app.ui.feature.home.HomeViewModel;
import com.torralix.bets.app.ui.feature.more.MoreAdapter;
import com.torralix.bets.app.ui.feature.more.MoreFragment;
import com.torralix.bets.app.ui.feature.more.MoreFragmentModule;
import com.torralix.bets.app.ui.feature.more.MoreFragmentModule_ProvideMoreAdapterFactory;
import com.torralix.bets.app.ui.feature.more.MoreFragment_MembersInjector;
import com.torralix.bets.app.ui.feature.mywagers.MyWagersFragment;
import com.torralix.bets.app.ui.feature.mywagers.MyWagersFragment_MembersInjector;
import com.torralix.bets.app.ui.feature.plaid.PlaidActivity;
import com.torralix.bets.app.ui.feature.plaid.PlaidActivityModule;
import com.torralix.bets.app.ui.feature.plaid.PlaidActivityModule_ProvidePlaidViewModelFactory;
import com.torralix.bets.app.ui.feature.plaid.PlaidActivity_MembersInjector;
import com.torralix.bets.app.ui.feature.plaid.PlaidViewModel;
import com.torralix.bets.app.ui.feature.register.RegisterActivity;
import com.torralix.bets.app.ui.feature.register.RegisterActivity_MembersInjector;
import com.torralix.bets.app.ui.feature.results.ResultFragment;
import com.torralix.bets.app.ui.feature.results.ResultFragment_MembersInjector;
import com.torralix.bets.app.ui.feature.session.SessionFragment;
import com.torralix.bets.app.ui.feature.session.SessionFragment_MembersInjector;
import com.torralix.bets.app.ui.feature.splash.SplashActivity;
import com.torralix.bets.app.ui.feature.splash.SplashActivityModule;
import com.torralix.bets.app.ui.feature.splash.SplashActivityModule_ProvideSplashViewModel$app_productionReleaseFactory;
import com.torralix.bets.app.ui.feature.splash.SplashActivity_MembersInjector;
import com.torralix.bets.app.ui.feature.splash.SplashViewModel;
import com.torralix.bets.app.ui.feature.webview.WebViewActivity;
import com.torralix.bets.app.ui.feature.webview.WebViewActivityModule;
import com.torralix.bets.app.ui.feature.webview.WebViewActivityModule_ProvideWebViewViewModelFactory;
import com.torralix.bets.app.ui.feature.webview.WebViewActivity_MembersInjector;
import com.torralix.bets.app.ui.feature.webview.WebViewViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component whose inner subcomponent classes are non-static, so they can read the root's
 * providers and dataModule directly. The raw Provider casts in the injector maps need the
 * unchecked suppression.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept after construction because every view-model getter calls the scheduler-provider method on
   * this same module instance directly, outside any Provider.
   */
  private final DataModule dataModule;

  /**
   * Wraps the Application passed to the builder; the context and HTTP cache providers both derive
   * from it.
   */
  private Provider<Application> applicationProvider;

  /**
   * The six activity and service subcomponent factory providers are the values of the root
   * injector map. HomeActivitySubcomponentImpl copies them into its own map, so activities can
   * still be resolved from inside a home-hosted fragment.
   */
  private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;

  private Provider<RegisterActivitySubcomponent.Factory>
      registerActivitySubcomponentFactoryProvider;

  private Provider<PlaidActivitySubcomponent.Factory> plaidActivitySubcomponentFactoryProvider;

  private Provider<DrfFirebaseMessagingServiceSubcomponent.Factory>
      drfFirebaseMessagingServiceSubcomponentFactoryProvider;

  /**
   * Memoized with DoubleCheck, so the Context is computed once and then reused by shared
   * preferences and the data manager.
   */
  private Provider<Context> provideContext$app_productionReleaseProvider;

  /**
   * Not memoized, so the module method runs again each time a SharedPrefsService is built.
   */
  private Provider<String> providePreferenceName$app_productionReleaseProvider;

  /**
   * Not wrapped in DoubleCheck, so this component caches no instance. Each memoized consumer (API
   * headers, OkHttpClient, AppDataManager) asks the factory once on its own first resolution.
   */
  private Provider<SharedPrefsService> sharedPrefsServiceProvider;

  /**
   * Memoized; shared by the remote API service and the data manager, so both see the same headers
   * object.
   */
  private Provider<ApiHeaders> provideApiHeadersProvider;

  private Provider<Cache> provideHttpCache$app_productionReleaseProvider;

  /**
   * Memoized, so every Retrofit call goes through one client and one HTTP cache.
   */
  private Provider<OkHttpClient> provideOkHttpClient$app_productionReleaseProvider;

  private Provider<Retrofit> provideRetrofit$app_productionReleaseProvider;

  /**
   * Memoized helper built from the same Retrofit instance as the API service it is passed to.
   */
  private Provider<RemoteApiHelper> providesRemoteApiHelperProvider;

  private Provider<RemoteApiService> provideRemoteApiService$app_productionReleaseProvider;

  /**
   * Unscoped on its own. Its only reader in this class is the memoized DataManager provider, so
   * only one AppDataManager is requested through that path.
   */
  private Provider<AppDataManager> appDataManagerProvider;

  /**
   * The DataManager every view model and the more-screen adapter receive. DoubleCheck makes it a
   * single instance for the lifetime of this component.
   */
  private Provider<DataManager> provideDataManager$app_productionReleaseProvider;

  /**
   * Stores the module before initialize() runs, so the field and the providers all refer to the
   * one DataModule created by the builder.
   */
  private DaggerAppComponent(DataModule dataModuleParam, Application applicationParam) {
    this.dataModule = dataModuleParam;
    initialize(dataModuleParam, applicationParam);
  }

  /**
   * The only public entry point: callers must supply the Application through the builder before
   * build() will succeed.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Root injector map from each injectable class to the provider of its subcomponent factory. It
   * holds exactly the five activities and the messaging service, so a fragment class is not found
   * through this map.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The 6 passed to newMapBuilder matches the six put calls below. Adding an activity or service
    // means adding a put and raising this count together.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(6)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
        .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider)
        .put(RegisterActivity.class, (Provider) registerActivitySubcomponentFactoryProvider)
        .put(PlaidActivity.class, (Provider) plaidActivitySubcomponentFactoryProvider)
        .put(
            DrfFirebaseMessagingService.class,
            (Provider) drfFirebaseMessagingServiceSubcomponentFactoryProvider)
        .build();
  }

  /**
   * Builds a fresh map and injector on every call. The empty second map supplies no entries
   * besides the class-keyed ones above.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DataModule dataModuleParam, final Application applicationParam) {
    // Each get() returns a new factory instance. Because the factory is an inner class, the
    // subcomponent it creates reads the root providers at injection time rather than at this
    // point.
    this.splashActivitySubcomponentFactoryProvider =
        new Provider<SplashActivitySubcomponent.Factory>() {
          @Override
          public SplashActivitySubcomponent.Factory get() {
            return new SplashActivitySubcomponentFactory();
          }
        };
    this.homeActivitySubcomponentFactoryProvider =
        new Provider<HomeActivitySubcomponent.Factory>() {
          @Override
          public HomeActivitySubcomponent.Factory get() {
            return new HomeActivitySubcomponentFactory();
          }
        };
    this.webViewActivitySubcomponentFactoryProvider =
        new Provider<WebViewActivitySubcomponent.Factory>() {
          @Override
          public WebViewActivitySubcomponent.Factory get() {
            return new WebViewActivitySubcomponentFactory();
          }
        };
    this.registerActivitySubcomponentFactoryProvider =
        new Provider<RegisterActivitySubcomponent.Factory>() {
          @Override
          public RegisterActivitySubcomponent.Factory get() {
            return new RegisterActivitySubcomponentFactory();
          }
        };
    this.plaidActivitySubcomponentFactoryProvider =
        new Provider<PlaidActivitySubcomponent.Factory>() {
          @Override
          public PlaidActivitySubcomponent.Factory get() {
            return new PlaidActivitySubcomponentFactory();
          }
        };
    this.drfFirebaseMessagingServiceSubcomponentFactoryProvider =
        new Provider<DrfFirebaseMessagingServiceSubcomponent.Factory>() {
          @Override
          public DrfFirebaseMessagingServiceSubcomponent.Factory get() {
            return new DrfFirebaseMessagingServiceSubcomponentFactory();
          }
        };
    // Exposes the builder's non-null Application as a Provider so module factories can depend on
    // it like any other binding.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Context is derived from the Application by the data module, then memoized.
    this.provideContext$app_productionReleaseProvider =
        DoubleCheck.provider(
            DataModule_ProvideContext$app_productionReleaseFactory.create(
                dataModuleParam, applicationProvider));
    this.providePreferenceName$app_productionReleaseProvider =
        DataModule_ProvidePreferenceName$app_productionReleaseFactory.create(dataModuleParam);
    // Preferences need both the context and the preference name. Because this provider is not
    // memoized, each consumer below resolves its own SharedPrefsService on first use.
    this.sharedPrefsServiceProvider =
        SharedPrefsService_Factory.create(
            provideContext$app_productionReleaseProvider, providePreferenceName$app_productionReleaseProvider);
    // Headers are built from shared preferences and memoized, so later changes are seen only
    // through that single ApiHeaders object.
    this.provideApiHeadersProvider =
        DoubleCheck.provider(
            DataModule_ProvideApiHeadersFactory.create(
                dataModuleParam, sharedPrefsServiceProvider));
    // The HTTP cache needs only the Application; it is memoized so the client never opens a second
    // cache.
    this.provideHttpCache$app_productionReleaseProvider =
        DoubleCheck.provider(
            DataModule_ProvideHttpCache$app_productionReleaseFactory.create(
                dataModuleParam, applicationProvider));
    // The client is built from the memoized cache and a preferences service; DoubleCheck keeps it
    // to one OkHttpClient.
    this.provideOkHttpClient$app_productionReleaseProvider =
        DoubleCheck.provider(
            DataModule_ProvideOkHttpClient$app_productionReleaseFactory.create(
                dataModuleParam,
                provideHttpCache$app_productionReleaseProvider,
                sharedPrefsServiceProvider));
    // Retrofit wraps the single OkHttpClient; both the API helper and the API service below share
    // this one Retrofit.
    this.provideRetrofit$app_productionReleaseProvider =
        DoubleCheck.provider(
            DataModule_ProvideRetrofit$app_productionReleaseFactory.create(
                dataModuleParam, provideOkHttpClient$app_productionReleaseProvider));
    this.providesRemoteApiHelperProvider =
        DoubleCheck.provider(
            DataModule_ProvidesRemoteApiHelperFactory.create(
                dataModuleParam, provideRetrofit$app_productionReleaseProvider));
    // The API service combines Retrofit, the helper and the shared headers, so it must be assigned
    // after all three.
    this.provideRemoteApiService$app_productionReleaseProvider =
        DoubleCheck.provider(
            DataModule_ProvideRemoteApiService$app_productionReleaseFactory.create(
                dataModuleParam,
                provideRetrofit$app_productionReleaseProvider,
                providesRemoteApiHelperProvider,
                provideApiHeadersProvider));
    // AppDataManager takes context, headers, API service and preferences. It is listed last among
    // the unscoped providers because it depends on every earlier network binding.
    this.appDataManagerProvider =
        AppDataManager_Factory.create(
            provideContext$app_productionReleaseProvider,
            provideApiHeadersProvider,
            provideRemoteApiService$app_productionReleaseProvider,
            sharedPrefsServiceProvider);
    // Binds the DataManager type through the module to the AppDataManager above and memoizes it.
    // Every view-model getter calls get() on this provider.
    this.provideDataManager$app_productionReleaseProvider =
        DoubleCheck.provider(
            DataModule_ProvideDataManager$app_productionReleaseFactory.create(
                dataModuleParam, appDataManagerProvider));
  }

  /**
   * Entry point called with the application. It installs the root injector so activities and the
   * service can later be dispatched to their subcomponents.
   */
  @Override
  public void inject(DRFApplication drfApplication) {
    injectDRFApplication(drfApplication);
  }

  /**
   * Only the android injector field is set on the application; its map is the six-entry root map.
   */
  private DRFApplication injectDRFApplication(DRFApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(
        instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Collects the Application and assembles the component.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application applicationParam) {
      // Rejects null right away, so a null Application fails at this call rather than later inside
      // a provider.
      this.application = Preconditions.checkNotNull(applicationParam);
      return this;
    }

    @Override
    public AppComponent build() {
      // Fails if application(...) was never called, because the Application field would still be
      // null.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // A new DataModule with no arguments is created here; callers have no way to supply their
      // own module.
      return new DaggerAppComponent(new DataModule(), application);
    }
  }

  /**
   * Creates one subcomponent per SplashActivity instance, each with a fresh SplashActivityModule.
   */
  private final class SplashActivitySubcomponentFactory
      implements SplashActivitySubcomponent.Factory {
    @Override
    public SplashActivitySubcomponent create(SplashActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SplashActivitySubcomponentImpl(new SplashActivityModule(), instance);
    }
  }

  /**
   * Holds only its module; all other dependencies come from the enclosing root component.
   */
  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private final SplashActivityModule splashActivityModule;

    private SplashActivitySubcomponentImpl(
        SplashActivityModule splashActivityModuleParam, SplashActivity instance) {
      this.splashActivityModule = splashActivityModuleParam;
    }

    /**
     * Builds a view model on each call from the shared DataManager and a scheduler provider taken
     * straight from the data module. Nothing here caches the result.
     */
    private SplashViewModel getSplashViewModel() {
      return SplashActivityModule_ProvideSplashViewModel$app_productionReleaseFactory
          .provideSplashViewModel$app_productionRelease(
              splashActivityModule,
              provideDataManager$app_productionReleaseProvider.get(),
              DataModule_ProvideSchedulerProvider$app_productionReleaseFactory
                  .provideSchedulerProvider$app_productionRelease(dataModule));
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    /**
     * Sets the activity's android injector (the root map) before its view model, so both fields
     * are filled before inject returns.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      SplashActivity_MembersInjector.injectViewModel(instance, getSplashViewModel());
      return instance;
    }
  }

  /**
   * Each HomeActivity instance gets its own subcomponent with a new HomeActivityModule.
   */
  private final class HomeActivitySubcomponentFactory
      implements HomeActivitySubcomponent.Factory {
    @Override
    public HomeActivitySubcomponent create(HomeActivity instance) {
      Preconditions.checkNotNull(instance);
      return new HomeActivitySubcomponentImpl(new HomeActivityModule(), instance);
    }
  }

  /**
   * Adds the nine fragment and dialog factories on top of the root bindings. Fragments shown in a
   * HomeActivity are resolved through this subcomponent's injector, not the root one.
   */
  private final class HomeActivitySubcomponentImpl implements HomeActivitySubcomponent {
    private final HomeActivityModule homeActivityModule;

    /**
     * One provider per fragment or dialog class. They are filled by initialize() from the
     * constructor and are the extra values of the fifteen-entry map below.
     */
    private Provider<HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    private Provider<MyWagersFragmentSubcomponent.Factory>
        myWagersFragmentSubcomponentFactoryProvider;

    private Provider<ResultFragmentSubcomponent.Factory> resultFragmentSubcomponentFactoryProvider;

    private Provider<MoreFragmentSubcomponent.Factory> moreFragmentSubcomponentFactoryProvider;

    private Provider<SessionFragmentSubcomponent.Factory> sessionFragmentSubcomponentFactoryProvider;

    private Provider<AppRatingDialogFragmentSubcomponent.Factory>
        appRatingDialogFragmentSubcomponentFactoryProvider;

    private Provider<ZipDialogFragmentSubcomponent.Factory> zipDialogFragmentSubcomponentFactoryProvider;

    private Provider<InvalidZipDialogFragmentSubcomponent.Factory>
        invalidZipDialogFragmentSubcomponentFactoryProvider;

    private Provider<SurveyDialogFragmentSubcomponent.Factory>
        surveyDialogFragmentSubcomponentFactoryProvider;

    /**
     * Stores the module first, because getHomeViewModel reads it whenever the activity or any
     * fragment is injected.
     */
    private HomeActivitySubcomponentImpl(
        HomeActivityModule homeActivityModuleParam, HomeActivity instance) {
      this.homeActivityModule = homeActivityModuleParam;
      initialize(homeActivityModuleParam, instance);
    }

    /**
     * This method has the same name as the root method and hides it inside this class and its
     * inner fragment classes. Calls made there reach this larger map rather than the root one.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // 15 entries: the root's 6 activity and service factories plus 9 fragment and dialog
      // factories (home, my wagers, results, more, session, app rating, zip, invalid zip, survey).
      // Update the count together with the puts.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(15)
          .put(
              SplashActivity.class,
              (Provider) splashActivitySubcomponentFactoryProvider)
          .put(
              HomeActivity.class,
              (Provider) homeActivitySubcomponentFactoryProvider)
          .put(
              WebViewActivity.class,
              (Provider) webViewActivitySubcomponentFactoryProvider)
          .put(
              RegisterActivity.class,
              (Provider) registerActivitySubcomponentFactoryProvider)
          .put(
              PlaidActivity.class,
              (Provider) plaidActivitySubcomponentFactoryProvider)
          .put(
              DrfFirebaseMessagingService.class,
              (Provider) drfFirebaseMessagingServiceSubcomponentFactoryProvider)
          .put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider)
          .put(MyWagersFragment.class, (Provider) myWagersFragmentSubcomponentFactoryProvider)
          .put(ResultFragment.class, (Provider) resultFragmentSubcomponentFactoryProvider)
          .put(MoreFragment.class, (Provider) moreFragmentSubcomponentFactoryProvider)
          .put(SessionFragment.class, (Provider) sessionFragmentSubcomponentFactoryProvider)
          .put(
              AppRatingDialogFragment.class,
              (Provider) appRatingDialogFragmentSubcomponentFactoryProvider)
          .put(ZipDialogFragment.class, (Provider) zipDialogFragmentSubcomponentFactoryProvider)
          .put(
              InvalidZipDialogFragment.class,
              (Provider) invalidZipDialogFragmentSubcomponentFactoryProvider)
          .put(
              SurveyDialogFragment.class,
              (Provider) surveyDialogFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Like the root version this builds a new injector on each call, but over the fifteen-entry
     * map. Every fragment injected below receives one of these.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final HomeActivityModule homeActivityModuleParam, final HomeActivity instance) {
      // Each provider returns a new inner factory. Because the factories are inner classes of this
      // subcomponent, their getHomeViewModel and injector calls resolve to this subcomponent's
      // methods.
      this.homeFragmentSubcomponentFactoryProvider =
          new Provider<HomeFragmentSubcomponent.Factory>() {
            @Override
            public HomeFragmentSubcomponent.Factory get() {
              return new HomeFragmentSubcomponentFactory();
            }
          };
      this.myWagersFragmentSubcomponentFactoryProvider =
          new Provider<MyWagersFragmentSubcomponent.Factory>() {
            @Override
            public MyWagersFragmentSubcomponent.Factory get() {
              return new MyWagersFragmentSubcomponentFactory();
            }
          };
      this.resultFragmentSubcomponentFactoryProvider =
          new Provider<ResultFragmentSubcomponent.Factory>() {
            @Override
            public ResultFragmentSubcomponent.Factory get() {
              return new ResultFragmentSubcomponentFactory();
            }
          };
      this.moreFragmentSubcomponentFactoryProvider =
          new Provider<MoreFragmentSubcomponent.Factory>() {
            @Override
            public MoreFragmentSubcomponent.Factory get() {
              return new MoreFragmentSubcomponentFactory();
            }
          };
      this.sessionFragmentSubcomponentFactoryProvider =
          new Provider<SessionFragmentSubcomponent.Factory>() {
            @Override
            public SessionFragmentSubcomponent.Factory get() {
              return new SessionFragmentSubcomponentFactory();
            }
          };
      this.appRatingDialogFragmentSubcomponentFactoryProvider =
          new Provider<AppRatingDialogFragmentSubcomponent.Factory>() {
            @Override
            public AppRatingDialogFragmentSubcomponent.Factory get() {
              return new AppRatingDialogFragmentSubcomponentFactory();
            }
          };
      this.zipDialogFragmentSubcomponentFactoryProvider =
          new Provider<ZipDialogFragmentSubcomponent.Factory>() {
            @Override
            public ZipDialogFragmentSubcomponent.Factory get() {
              return new ZipDialogFragmentSubcomponentFactory();
            }
          };
      this.invalidZipDialogFragmentSubcomponentFactoryProvider =
          new Provider<InvalidZipDialogFragmentSubcomponent.Factory>() {
            @Override
            public InvalidZipDialogFragmentSubcomponent.Factory get() {
              return new InvalidZipDialogFragmentSubcomponentFactory();
            }
          };
      this.surveyDialogFragmentSubcomponentFactoryProvider =
          new Provider<SurveyDialogFragmentSubcomponent.Factory>() {
            @Override
            public SurveyDialogFragmentSubcomponent.Factory get() {
              return new SurveyDialogFragmentSubcomponentFactory();
            }
          };
    }

    @Override
    public void inject(HomeActivity homeActivity) {
      injectHomeActivity(homeActivity);
    }

    /**
     * The activity receives the fifteen-entry injector, which is what lets its hosted fragments
     * find their subcomponent factories.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      HomeActivity_MembersInjector.injectHomeViewModel(instance, getHomeViewModel());
      return instance;
    }

    /**
     * Calls the module method again on every use, with the shared DataManager and a scheduler
     * provider from the root module. The activity and each fragment therefore get whatever that
     * method returns per call, since this class keeps no HomeViewModel field.
     */
    private HomeViewModel getHomeViewModel() {
      return HomeActivityModule_ProvideHomeViewModelFactory.provideHomeViewModel(
          homeActivityModule,
          provideDataManager$app_productionReleaseProvider.get(),
          DataModule_ProvideSchedulerProvider$app_productionReleaseFactory
              .provideSchedulerProvider$app_productionRelease(dataModule));
    }

    /**
     * Rejects a null fragment before building its subcomponent; the fragment itself is not stored.
     */
    private final class HomeFragmentSubcomponentFactory
        implements HomeFragmentSubcomponent.Factory {
      @Override
      public HomeFragmentSubcomponent create(HomeFragment instance) {
        Preconditions.checkNotNull(instance);
        return new HomeFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Has no state; injection depends only on the enclosing home subcomponent.
     */
    private final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
      private HomeFragmentSubcomponentImpl(HomeFragment homeFragment) {}

      @Override
      public void inject(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
      }

      /**
       * Gives the fragment the home-level injector so nested fragments can be dispatched too, then
       * a view model from the enclosing getHomeViewModel.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        HomeFragment_MembersInjector.injectHomeViewModel(instance, getHomeViewModel());
        return instance;
      }
    }

    private final class MyWagersFragmentSubcomponentFactory
        implements MyWagersFragmentSubcomponent.Factory {
      @Override
      public MyWagersFragmentSubcomponent create(MyWagersFragment instance) {
        Preconditions.checkNotNull(instance);
        return new MyWagersFragmentSubcomponentImpl(instance);
      }
    }

    private final class MyWagersFragmentSubcomponentImpl implements MyWagersFragmentSubcomponent {
      private MyWagersFragmentSubcomponentImpl(MyWagersFragment myWagersFragment) {}

      @Override
      public void inject(MyWagersFragment myWagersFragment) {
        injectMyWagersFragment(myWagersFragment);
      }

      /**
       * Same two steps as the home fragment. The view model comes from HomeActivityModule, not
       * from a module of its own.
       */
      private MyWagersFragment injectMyWagersFragment(MyWagersFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        MyWagersFragment_MembersInjector.injectHomeViewModel(instance, getHomeViewModel());
        return instance;
      }
    }

    private final class ResultFragmentSubcomponentFactory
        implements ResultFragmentSubcomponent.Factory {
      @Override
      public ResultFragmentSubcomponent create(ResultFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ResultFragmentSubcomponentImpl(instance);
      }
    }

    private final class ResultFragmentSubcomponentImpl implements ResultFragmentSubcomponent {
      private ResultFragmentSubcomponentImpl(ResultFragment resultFragment) {}

      @Override
      public void inject(ResultFragment resultFragment) {
        injectResultFragment(resultFragment);
      }

      /**
       * Injects the result fragment with the home-level injector and a home view model built per
       * call.
       */
      private ResultFragment injectResultFragment(ResultFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        ResultFragment_MembersInjector.injectHomeViewModel(instance, getHomeViewModel());
        return instance;
      }
    }

    private final class MoreFragmentSubcomponentFactory
        implements MoreFragmentSubcomponent.Factory {
      @Override
      public MoreFragmentSubcomponent create(MoreFragment instance) {
        Preconditions.checkNotNull(instance);
        // Unlike the other fragments, this one gets a fresh MoreFragmentModule, because it also
        // needs an adapter from that module.
        return new MoreFragmentSubcomponentImpl(new MoreFragmentModule(), instance);
      }
    }

    /**
     * Keeps its module so getMoreAdapter can use it when inject runs.
     */
    private final class MoreFragmentSubcomponentImpl implements MoreFragmentSubcomponent {
      private final MoreFragmentModule moreFragmentModule;

      private MoreFragmentSubcomponentImpl(
          MoreFragmentModule moreFragmentModuleParam, MoreFragment instance) {
        this.moreFragmentModule = moreFragmentModuleParam;
      }

      /**
       * Builds the adapter on each call from the module and the shared DataManager.
       */
      private MoreAdapter getMoreAdapter() {
        return MoreFragmentModule_ProvideMoreAdapterFactory.provideMoreAdapter(
            moreFragmentModule, provideDataManager$app_productionReleaseProvider.get());
      }

      @Override
      public void inject(MoreFragment moreFragment) {
        injectMoreFragment(moreFragment);
      }

      /**
       * Sets the injector, then the home view model, then the adapter; each value is produced at
       * this moment by its getter.
       */
      private MoreFragment injectMoreFragment(MoreFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        MoreFragment_MembersInjector.injectHomeViewModel(instance, getHomeViewModel());
        MoreFragment_MembersInjector.injectMMoreAdapter(instance, getMoreAdapter());
        return instance;
      }
    }

    private final class SessionFragmentSubcomponentFactory
        implements SessionFragmentSubcomponent.Factory {
      @Override
      public SessionFragmentSubcomponent create(SessionFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SessionFragmentSubcomponentImpl(instance);
      }
    }

    private final class SessionFragmentSubcomponentImpl implements SessionFragmentSubcomponent {
      private SessionFragmentSubcomponentImpl(SessionFragment sessionFragment) {}

      @Override
      public void inject(SessionFragment sessionFragment) {
        injectSessionFragment(sessionFragment);
      }

      /**
       * Injects the session fragment the same way as the other home-hosted fragments: home-level
       * injector first, then a per-call home view model.
       */
      private SessionFragment injectSessionFragment(SessionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        SessionFragment_MembersInjector.injectHomeViewModel(instance, getHomeViewModel());
        return instance;
      }
    }

    private final class AppRatingDialogFragmentSubcomponentFactory
        implements AppRatingDialogFragmentSubcomponent.Factory {
      @Override
      public AppRatingDialogFragmentSubcomponent create(AppRatingDialogFragment instance) {
        Preconditions.checkNotNull(instance);
        return new AppRatingDialogFragmentSubcomponentImpl(instance);
      }
    }

    private final class AppRatingDialogFragmentSubcomponentImpl
        implements AppRatingDialogFragmentSubcomponent {
      private AppRatingDialogFragmentSubcomponentImpl(
          AppRatingDialogFragment appRatingDialogFragment) {}

      @Override
      public void inject(AppRatingDialogFragment appRatingDialogFragment) {
        injectAppRatingDialogFragment(appRatingDialogFragment);
      }

      private AppRatingDialogFragment injectAppRatingDialogFragment(
          AppRatingDialogFragment instance) {
        // Dialog fragments use the dialog-fragment members injector for the android injector
        // field; the map they receive is the same fifteen-entry home map.
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        AppRatingDialogFragment_MembersInjector.injectHomeViewModel(instance, getHomeViewModel());
        return instance;
      }
    }

    private final class ZipDialogFragmentSubcomponentFactory
        implements ZipDialogFragmentSubcomponent.Factory {
      @Override
      public ZipDialogFragmentSubcomponent create(ZipDialogFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ZipDialogFragmentSubcomponentImpl(instance);
      }
    }

    private final class ZipDialogFragmentSubcomponentImpl implements ZipDialogFragmentSubcomponent {
      private ZipDialogFragmentSubcomponentImpl(ZipDialogFragment zipDialogFragment) {}

      @Override
      public void inject(ZipDialogFragment zipDialogFragment) {
        injectZipDialogFragment(zipDialogFragment);
      }

      /**
       * Receives the home-level injector and a home view model, like the app-rating dialog.
       */
      private ZipDialogFragment injectZipDialogFragment(ZipDialogFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        ZipDialogFragment_MembersInjector.injectHomeViewModel(instance, getHomeViewModel());
        return instance;
      }
    }

    private final class InvalidZipDialogFragmentSubcomponentFactory
        implements InvalidZipDialogFragmentSubcomponent.Factory {
      @Override
      public InvalidZipDialogFragmentSubcomponent create(InvalidZipDialogFragment instance) {
        Preconditions.checkNotNull(instance);
        return new InvalidZipDialogFragmentSubcomponentImpl(instance);
      }
    }

    private final class InvalidZipDialogFragmentSubcomponentImpl
        implements InvalidZipDialogFragmentSubcomponent {
      private InvalidZipDialogFragmentSubcomponentImpl(
          InvalidZipDialogFragment invalidZipDialogFragment) {}

      @Override
      public void inject(InvalidZipDialogFragment invalidZipDialogFragment) {
        injectInvalidZipDialogFragment(invalidZipDialogFragment);
      }

      /**
       * Same injection as the zip dialog: the dialog injector field first, then a home view model.
       */
      private InvalidZipDialogFragment injectInvalidZipDialogFragment(
          InvalidZipDialogFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        InvalidZipDialogFragment_MembersInjector.injectHomeViewModel(instance, getHomeViewModel());
        return instance;
      }
    }

    private final class SurveyDialogFragmentSubcomponentFactory
        implements SurveyDialogFragmentSubcomponent.Factory {
      @Override
      public SurveyDialogFragmentSubcomponent create(SurveyDialogFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SurveyDialogFragmentSubcomponentImpl(instance);
      }
    }

    private final class SurveyDialogFragmentSubcomponentImpl
        implements SurveyDialogFragmentSubcomponent {
      private SurveyDialogFragmentSubcomponentImpl(SurveyDialogFragment surveyDialogFragment) {}

      @Override
      public void inject(SurveyDialogFragment surveyDialogFragment) {
        injectSurveyDialogFragment(surveyDialogFragment);
      }

      /**
       * The last dialog in the home map; it also receives only the injector and a home view model.
       */
      private SurveyDialogFragment injectSurveyDialogFragment(SurveyDialogFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        SurveyDialogFragment_MembersInjector.injectHomeViewModel(instance, getHomeViewModel());
        return instance;
      }
    }
  }

  /**
   * Each WebViewActivity gets its own subcomponent with a new WebViewActivityModule.
   */
  private final class WebViewActivitySubcomponentFactory
      implements WebViewActivitySubcomponent.Factory {
    @Override
    public WebViewActivitySubcomponent create(WebViewActivity instance) {
      Preconditions.checkNotNull(instance);
      return new WebViewActivitySubcomponentImpl(new WebViewActivityModule(), instance);
    }
  }

  private final class WebViewActivitySubcomponentImpl implements WebViewActivitySubcomponent {
    private final WebViewActivityModule webViewActivityModule;

    private WebViewActivitySubcomponentImpl(
        WebViewActivityModule webViewActivityModuleParam, WebViewActivity instance) {
      this.webViewActivityModule = webViewActivityModuleParam;
    }

    /**
     * Built per call from the shared DataManager and the root module's scheduler provider.
     */
    private WebViewViewModel getWebViewViewModel() {
      return WebViewActivityModule_ProvideWebViewViewModelFactory.provideWebViewViewModel(
          webViewActivityModule,
          provideDataManager$app_productionReleaseProvider.get(),
          DataModule_ProvideSchedulerProvider$app_productionReleaseFactory
              .provideSchedulerProvider$app_productionRelease(dataModule));
    }

    @Override
    public void inject(WebViewActivity webViewActivity) {
      injectWebViewActivity(webViewActivity);
    }

    /**
     * The activity receives the six-entry root injector, so only activity and service classes are
     * in its map.
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      WebViewActivity_MembersInjector.injectWebViewViewModel(instance, getWebViewViewModel());
      return instance;
    }
  }

  /**
   * RegisterActivity is built with a new HomeActivityModule, so it shares the home view-model
   * binding without the home fragment factories.
   */
  private final class RegisterActivitySubcomponentFactory
      implements RegisterActivitySubcomponent.Factory {
    @Override
    public RegisterActivitySubcomponent create(RegisterActivity instance) {
      Preconditions.checkNotNull(instance);
      return new RegisterActivitySubcomponentImpl(new HomeActivityModule(), instance);
    }
  }

  private final class RegisterActivitySubcomponentImpl implements RegisterActivitySubcomponent {
    private final HomeActivityModule homeActivityModule;

    private RegisterActivitySubcomponentImpl(
        HomeActivityModule homeActivityModuleParam, RegisterActivity instance) {
      this.homeActivityModule = homeActivityModuleParam;
    }

    /**
     * A copy of the home subcomponent's getter, kept here because this subcomponent is not nested
     * inside the home one.
     */
    private HomeViewModel getHomeViewModel() {
      return HomeActivityModule_ProvideHomeViewModelFactory.provideHomeViewModel(
          homeActivityModule,
          provideDataManager$app_productionReleaseProvider.get(),
          DataModule_ProvideSchedulerProvider$app_productionReleaseFactory
              .provideSchedulerProvider$app_productionRelease(dataModule));
    }

    @Override
    public void inject(RegisterActivity registerActivity) {
      injectRegisterActivity(registerActivity);
    }

    /**
     * Sets the root injector and a HomeViewModel built at this call.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      RegisterActivity_MembersInjector.injectHomeViewModel(instance, getHomeViewModel());
      return instance;
    }
  }

  /**
   * Each PlaidActivity gets its own subcomponent with a new PlaidActivityModule.
   */
  private final class PlaidActivitySubcomponentFactory implements PlaidActivitySubcomponent.Factory {
    @Override
    public PlaidActivitySubcomponent create(PlaidActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PlaidActivitySubcomponentImpl(new PlaidActivityModule(), instance);
    }
  }

  private final class PlaidActivitySubcomponentImpl implements PlaidActivitySubcomponent {
    private final PlaidActivityModule plaidActivityModule;

    private PlaidActivitySubcomponentImpl(
        PlaidActivityModule plaidActivityModuleParam, PlaidActivity instance) {
      this.plaidActivityModule = plaidActivityModuleParam;
    }

    /**
     * Built per call from the shared DataManager and a scheduler provider from the root module.
     */
    private PlaidViewModel getPlaidViewModel() {
      return PlaidActivityModule_ProvidePlaidViewModelFactory.providePlaidViewModel(
          plaidActivityModule,
          provideDataManager$app_productionReleaseProvider.get(),
          DataModule_ProvideSchedulerProvider$app_productionReleaseFactory
              .provideSchedulerProvider$app_productionRelease(dataModule));
    }

    @Override
    public void inject(PlaidActivity plaidActivity) {
      injectPlaidActivity(plaidActivity);
    }

    /**
     * Injects the root android injector first and then the view model from getPlaidViewModel.
     */
    private PlaidActivity injectPlaidActivity(PlaidActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      PlaidActivity_MembersInjector.injectPlaidViewModel(instance, getPlaidViewModel());
      return instance;
    }
  }

  /**
   * Creates a subcomponent for the messaging service with a new FirebaseServiceModule.
   */
  private final class DrfFirebaseMessagingServiceSubcomponentFactory
      implements DrfFirebaseMessagingServiceSubcomponent.Factory {
    @Override
    public DrfFirebaseMessagingServiceSubcomponent create(DrfFirebaseMessagingService instance) {
      Preconditions.checkNotNull(instance);
      return new DrfFirebaseMessagingServiceSubcomponentImpl(new FirebaseServiceModule(), instance);
    }
  }

  private final class DrfFirebaseMessagingServiceSubcomponentImpl
      implements DrfFirebaseMessagingServiceSubcomponent {
    private final FirebaseServiceModule firebaseServiceModule;

    private DrfFirebaseMessagingServiceSubcomponentImpl(
        FirebaseServiceModule firebaseServiceModuleParam,
        DrfFirebaseMessagingService drfFirebaseMessagingService) {
      this.firebaseServiceModule = firebaseServiceModuleParam;
    }

    /**
     * Built from the shared DataManager and the root module's scheduler provider, like the
     * activity view models.
     */
    private FirebaseServiceViewModel getFirebaseServiceViewModel() {
      return FirebaseServiceModule_ProvideFirebaseServiceViewModelFactory
          .provideFirebaseServiceViewModel(
              firebaseServiceModule,
              provideDataManager$app_productionReleaseProvider.get(),
              DataModule_ProvideSchedulerProvider$app_productionReleaseFactory
                  .provideSchedulerProvider$app_productionRelease(dataModule));
    }

    @Override
    public void inject(DrfFirebaseMessagingService drfFirebaseMessagingService) {
      injectDrfFirebaseMessagingService(drfFirebaseMessagingService);
    }

    /**
     * Unlike the activities and fragments, the service receives no android injector, only its view
     * model, so nothing here dispatches injection onward from it.
     */
    private DrfFirebaseMessagingService injectDrfFirebaseMessagingService(
        DrfFirebaseMessagingService instance) {
      DrfFirebaseMessagingService_MembersInjector.injectViewModel(
          instance, getFirebaseServiceViewModel());
      return instance;
    }
  }
}
