package com.drasafen.screen;

import a6.A_2;
import a6.x_2;

import android.app.Activity;
import android.app.Service;

import com.drasafen.screen.data.db.AppDatabase;
import com.drasafen.screen.receiver.ConnectivityReceiver;
import com.drasafen.screen.receiver.TimeChangeReceiver;
import com.drasafen.screen.service.SocketService;
import com.drasafen.screen.service.SocketServiceInjectors;
import com.drasafen.screen.ui.LicenseExpiredActivity;
import com.drasafen.screen.ui.LinkDeviceActivity;
import com.drasafen.screen.ui.LinkDeviceFieldSetter;
import com.drasafen.screen.ui.SplashActivity;
import com.drasafen.screen.ui.SplashFieldSetter;
import com.drasafen.screen.ui.screens.ScreenActivity;
import com.drasafen.screen.ui.screens.ScreenActivityFieldSetter;

import q4.NetworkClientFactory;
import q4.NetworkModule;
import r4.AppDatabaseFactory;
import r4.DatabaseModule;
import app.factory.ComponentFactory;
import app.factory.ParserFactory;
import app.network.BuilderFactory;
import app.network.SocketClientFactory;
import app.network.SocketEventSender;
import app.network.SocketFactory;
import app.network.SocketOptionsFactory;
import z4.ConnectivityReceiverInjections;
import z4.TimeChangeReceiverInjections;

/**
 * Hand-assembled dependency graph. Application bindings are built lazily and cached once each, and
 * child components share the application instance.
 */
public final class DaggerAppComponent {
  public static ApplicationComponentBuilder builder() {
    return new ApplicationComponentBuilder();
  }

  /**
   * Every module except appModule has a default. appModule must be supplied, and build fails
   * without it.
   */
  public static final class ApplicationComponentBuilder {
    private NetworkModule networkModule;

    private J4.a_2 appModule;

    private DatabaseModule cacheModule;

    private ComponentFactory storageModule;

    private SocketClientFactory dataModule;

    private ApplicationComponentBuilder() {
    }

    public ApplicationComponentBuilder appModule(J4.a_2 appModule) {
      // A null module is rejected at the point of the call.
      this.appModule = M4.b_2.b(appModule);
      return this;
    }

    public ApplicationComponentBase build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Checks that appModule was set; the other modules were given defaults above.
      M4.b_2.a(appModule, J4.a_2.class);
      if (cacheModule == null) {
        this.cacheModule = new DatabaseModule();
      }
      if (storageModule == null) {
        this.storageModule = new ComponentFactory();
      }
      if (dataModule == null) {
        this.dataModule = new SocketClientFactory();
      }
      return new ApplicationComponentImpl(networkModule, appModule, cacheModule, storageModule, dataModule);
    }
  }

  /**
   * Creates service components. It needs a Service before d() will build one.
   */
  private static final class ServiceComponentBuilder implements H4.c_2 {
    private final ApplicationComponentImpl componentImpl;

    private Service service;

    private ServiceComponentBuilder(ApplicationComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ServiceComponentBuilder a(Service service) {
      this.service = M4.b_2.b(service);
      return this;
    }

    @Override
    public ServiceComponentBase d() {
      M4.b_2.a(service, Service.class);
      return new ServiceComponentImpl(componentImpl, service);
    }
  }

  /**
   * Every injected value comes from the shared application providers, so each service sees the
   * same instances.
   */
  private static final class ServiceComponentImpl extends ServiceComponentBase {
    private final ApplicationComponentImpl componentImpl;

    /**
     * Self-reference kept for use by nested providers.
     */
    private final ServiceComponentImpl serviceComponentImpl = this;

    private ServiceComponentImpl(ApplicationComponentImpl componentImpl, Service service) {
      this.componentImpl = componentImpl;
    }

    @Override
    public void inject(SocketService service) {
      injectSocketService(service);
    }

    /**
     * Each provider is cached, so repeated injections hand out the same objects.
     */
    private SocketService injectSocketService(SocketService instance) {
      SocketServiceInjectors.injectEventBus(instance, (V4.e_2) ApplicationComponentImpl.getPreferencesProvider(componentImpl).get());

      SocketServiceInjectors.injectRepository(instance, (SocketEventSender) ApplicationComponentImpl.getSessionProvider(componentImpl).get());

      SocketServiceInjectors.injectSocketHandler(instance, (g4.e_2) ApplicationComponentImpl.getEventProvider(componentImpl).get());
      return instance;
    }
  }

  /**
   * Creates activity components tied to one retained component.
   */
  private static final class ActivityComponentBuilder implements H4.a_2 {
    private final ApplicationComponentImpl componentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilder(ApplicationComponentImpl componentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.componentImpl = componentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder a(Activity activity) {
      this.activity = M4.b_2.b(activity);
      return this;
    }

    @Override
    public ActivityComponentBase d() {
      M4.b_2.a(activity, Activity.class);
      return new ActivityComponentImpl(componentImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * The three presenter setters all receive the same cached SocketEventSender.
   */
  private static final class ActivityComponentImpl extends ActivityComponentBase {
    private final ApplicationComponentImpl componentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    private ActivityComponentImpl(ApplicationComponentImpl componentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activity) {
      this.componentImpl = componentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public void inject(ScreenActivity activity) {
      injectScreenActivity(activity);
    }

    private ScreenActivity injectScreenActivity(ScreenActivity instance) {
      ScreenActivityFieldSetter.setPresenter(instance, (SocketEventSender) ApplicationComponentImpl.getSessionProvider(componentImpl).get());
      return instance;
    }

    @Override
    public void injectLinkDeviceActivity(LinkDeviceActivity activity) {
      injectLinkDeviceActivity2(activity);
    }

    private LinkDeviceActivity injectLinkDeviceActivity2(LinkDeviceActivity instance) {
      LinkDeviceFieldSetter.setPresenter(instance, (SocketEventSender) ApplicationComponentImpl.getSessionProvider(componentImpl).get());
      return instance;
    }

    @Override
    public void injectSplashActivity(SplashActivity activity) {
      injectSplashActivity2(activity);
    }

    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      SplashFieldSetter.setPresenter(instance, (SocketEventSender) ApplicationComponentImpl.getSessionProvider(componentImpl).get());
      return instance;
    }

    /**
     * This activity has no fields to inject.
     */
    @Override
    public void injectLicenseExpiredActivity(LicenseExpiredActivity activity) {
    }
  }

  /**
   * Requires the retained component manager before d() will build.
   */
  private static final class ActivityRetainedComponentBuilder implements H4.b_2 {
    private final ApplicationComponentImpl componentImpl;

    private dagger.hilt.android.internal.managers.g_2 retainedComponentManager;

    private ActivityRetainedComponentBuilder(ApplicationComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder a(
        dagger.hilt.android.internal.managers.g_2 retainedComponentManager) {
      this.retainedComponentManager = M4.b_2.b(retainedComponentManager);
      return this;
    }

    @Override
    public ActivityRetainedComponentBase d() {
      M4.b_2.a(retainedComponentManager, dagger.hilt.android.internal.managers.g_2.class);
      return new ActivityRetainedComponentImpl(componentImpl, retainedComponentManager);
    }
  }

  /**
   * Holds a cached view-model component provider for the lifetime of the retained scope.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    private final ApplicationComponentImpl componentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private M4.c_2<E4.a_2> viewModelComponentProvider;

    private ActivityRetainedComponentImpl(ApplicationComponentImpl componentImpl,
        dagger.hilt.android.internal.managers.g_2 retainedComponentManager) {
      this.componentImpl = componentImpl;

      initialize(retainedComponentManager);
    }

    private void initialize(final dagger.hilt.android.internal.managers.g_2 retainedComponentManager) {
      // Id 0 is the only id this provider switch handles.
      this.viewModelComponentProvider = M4.a_2.a(new SwitchingProvider<>(componentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public H4.a_2 a() {
      return new ActivityComponentBuilder(componentImpl, activityRetainedComponentImpl);
    }

    @Override
    public E4.a_2 b() {
      return viewModelComponentProvider.get();
    }

    /**
     * Picks the binding to create by id. An id not listed in the switch throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements M4.c_2<T> {
      private final ApplicationComponentImpl componentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SwitchingProvider(ApplicationComponentImpl componentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.componentImpl = componentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // E4.a_2
          return (T) dagger.hilt.android.internal.managers.c_2.a();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Application-scope graph. Each binding is a cached provider created by id.
   */
  private static final class ApplicationComponentImpl extends ApplicationComponentBase {

    private final NetworkModule networkModule;

    private final J4.a_2 appModule;

    private final DatabaseModule cacheModule;

    private final ComponentFactory storageModule;

    private final SocketClientFactory dataModule;

    /**
     * Providers receive this reference so that they can resolve their dependencies lazily.
     */
    private final ApplicationComponentImpl componentImpl = this;

    private M4.c_2<A_2.a_2> appControllerProvider;

    private M4.c_2<x_2> serviceProvider;

    private M4.c_2<V4.b_2.a_2> receiverProvider;

    private M4.c_2<V4.e_2> socketClientProvider;

    private M4.c_2<AppDatabase> appDatabaseProvider;

    private M4.c_2<SocketEventSender> provideConnectionRepositoryProvider;

    private M4.c_2<g4.e_2> provideConnectionHandlerProvider;

    /**
     * The fields must be assigned before initialize runs, because the providers read modules
     * through these getters.
     */
    private ApplicationComponentImpl(NetworkModule networkModuleParam,
        J4.a_2 appModuleParam, DatabaseModule cacheModuleParam, ComponentFactory storageModuleParam,
        SocketClientFactory dataModuleParam) {
      this.dataModule = dataModuleParam;
      this.networkModule = networkModuleParam;
      this.cacheModule = cacheModuleParam;
      this.appModule = appModuleParam;
      this.storageModule = storageModuleParam;
      initialize(networkModuleParam, appModuleParam, cacheModuleParam, storageModuleParam, dataModuleParam);
    }

    static NetworkModule getNetworkModule(ApplicationComponentImpl instance) {
      return instance.networkModule;
    }

    static J4.a_2 getAppModule(ApplicationComponentImpl instance) {
      return instance.appModule;
    }

    static DatabaseModule getCacheModule(ApplicationComponentImpl instance) {
      return instance.cacheModule;
    }

    static ComponentFactory getStorageModule(ApplicationComponentImpl instance) {
      return instance.storageModule;
    }

    static M4.c_2 getEventProvider(ApplicationComponentImpl instance) {
      return instance.provideConnectionHandlerProvider;
    }

    static M4.c_2 getServiceProvider(ApplicationComponentImpl instance) {
      return instance.serviceProvider;
    }

    static M4.c_2 getReceiverProvider(ApplicationComponentImpl instance) {
      return instance.receiverProvider;
    }

    static M4.c_2 getAppControllerProvider(ApplicationComponentImpl instance) {
      return instance.appControllerProvider;
    }

    /**
     * Despite the name, this returns socketClientProvider, which is the V4.e_2 binding under id 1.
     */
    static M4.c_2 getPreferencesProvider(ApplicationComponentImpl instance) {
      return instance.socketClientProvider;
    }

    static M4.c_2 getAppDatabaseProvider(ApplicationComponentImpl instance) {
      return instance.appDatabaseProvider;
    }

    static SocketClientFactory getDataModule(ApplicationComponentImpl instance) {
      return instance.dataModule;
    }

    static M4.c_2 getSessionProvider(ApplicationComponentImpl instance) {
      return instance.provideConnectionRepositoryProvider;
    }

    /**
     * Every provider is wrapped in M4.a_2 so that each one is built once and reused. Creation is
     * lazy, so the order of these lines carries no dependency order.
     */
    private void initialize(final NetworkModule networkModuleParam,
        final J4.a_2 appModuleParam, final DatabaseModule cacheModuleParam,
        final ComponentFactory storageModuleParam, final SocketClientFactory dataModuleParam) {
      this.appControllerProvider = M4.a_2.a(new SwitchingProvider<>(componentImpl, 3));
      this.serviceProvider = M4.a_2.a(new SwitchingProvider<>(componentImpl, 4));
      this.receiverProvider = M4.a_2.a(new SwitchingProvider<>(componentImpl, 2));
      this.socketClientProvider = M4.a_2.a(new SwitchingProvider<>(componentImpl, 1));
      this.appDatabaseProvider = M4.a_2.a(new SwitchingProvider<>(componentImpl, 5));
      this.provideConnectionRepositoryProvider = M4.a_2.a(new SwitchingProvider<>(componentImpl, 0));
      this.provideConnectionHandlerProvider = M4.a_2.a(new SwitchingProvider<>(componentImpl, 6));
    }

    /**
     * Calling get() here builds the whole graph behind each binding on first use.
     */
    private AppController injectAppController(AppController instance) {
      AppControllerInjections.setSessionManager(instance, provideConnectionRepositoryProvider.get());
      AppControllerInjections.setDatabase(instance, appDatabaseProvider.get());
      AppControllerInjections.setAppPreferences(instance, socketClientProvider.get());
      return instance;
    }

    private ConnectivityReceiver injectConnectivityReceiver(ConnectivityReceiver instance) {
      ConnectivityReceiverInjections.setSocketClient(instance, socketClientProvider.get());
      return instance;
    }

    private TimeChangeReceiver injectTimeChangeReceiver(TimeChangeReceiver instance) {
      TimeChangeReceiverInjections.setSocketClient(instance, socketClientProvider.get());
      return instance;
    }

    @Override
    public void inject(TimeChangeReceiver receiver) {
      injectTimeChangeReceiver(receiver);
    }

    @Override
    public H4.c_2 b() {
      return new ServiceComponentBuilder(componentImpl);
    }

    @Override
    public void injectController(AppController controller) {
      injectAppController(controller);
    }

    @Override
    public void inject(ConnectivityReceiver receiver) {
      injectConnectivityReceiver(receiver);
    }

    @Override
    public H4.b_2 e() {
      return new ActivityRetainedComponentBuilder(componentImpl);
    }

    /**
     * Builds one binding per id. Creation follows this chain: 0 needs 1 and 5; 1 needs 2; 2 needs
     * 3 and 4. A cycle among these ids would recurse without end.
     */
    private static final class SwitchingProvider<T> implements M4.c_2<T> {
      private final ApplicationComponentImpl componentImpl;

      private final int id;

      SwitchingProvider(ApplicationComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      // Creates the binding selected by this provider's id
      @Override
      public T get() {
        // Each call creates a new object; caching is provided only by the wrapper set up in
        // initialize.
        switch (id) {
          case 0: // app.network.SocketEventSender
          return (T) new SocketEventSender((V4.e_2) ApplicationComponentImpl.getPreferencesProvider(componentImpl).get(), (AppDatabase) ApplicationComponentImpl.getAppDatabaseProvider(componentImpl).get());

          case 1: // V4.e_2
          return (T) SocketFactory.provideSocket(ApplicationComponentImpl.getDataModule(componentImpl), (V4.b_2.a_2) ApplicationComponentImpl.getReceiverProvider(componentImpl).get());

          case 2: // V4.b_2.a_2
          return (T) SocketOptionsFactory.provideSocketOptions(ApplicationComponentImpl.getDataModule(componentImpl), (A_2.a_2) ApplicationComponentImpl.getAppControllerProvider(componentImpl).get(), (x_2) ApplicationComponentImpl.getServiceProvider(componentImpl).get());

          case 3: // a6.A_2.a_2
          return (T) BuilderFactory.provideBuilder(ApplicationComponentImpl.getDataModule(componentImpl));

          case 4: // a6.x_2
          return (T) NetworkClientFactory.provideClient(ApplicationComponentImpl.getNetworkModule(componentImpl));

          case 5: // com.drasafen.screen.data.db.AppDatabase
          return (T) AppDatabaseFactory.provideAppDatabase(ApplicationComponentImpl.getCacheModule(componentImpl), J4.b_2.a(ApplicationComponentImpl.getAppModule(componentImpl)));

          case 6: // g4.e_2
          return (T) ParserFactory.provideParser(ApplicationComponentImpl.getStorageModule(componentImpl));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
