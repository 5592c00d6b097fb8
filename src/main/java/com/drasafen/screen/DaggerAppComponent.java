package com.drasafen.screen;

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

import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.socket.client.IO;
import io.socket.client.Socket;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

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

    private ApplicationContextModule appModule;

    private DatabaseModule databaseModule;

    private ComponentFactory componentFactory;

    private SocketClientFactory socketClientFactory;

    private ApplicationComponentBuilder() {
    }

    public ApplicationComponentBuilder appModule(ApplicationContextModule appModule) {
      // A null module is rejected at the point of the call.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public ApplicationComponentBase build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Checks that appModule was set; the other modules were given defaults above.
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (componentFactory == null) {
        this.componentFactory = new ComponentFactory();
      }
      if (socketClientFactory == null) {
        this.socketClientFactory = new SocketClientFactory();
      }
      return new ApplicationComponentImpl(networkModule, appModule, databaseModule, componentFactory, socketClientFactory);
    }
  }

  /**
   * Creates service components. It needs a Service before build() will build one.
   */
  private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    private final ApplicationComponentImpl componentImpl;

    private Service service;

    private ServiceComponentBuilder(ApplicationComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponentBase build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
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
      SocketServiceInjectors.injectSocket(instance, (Socket) ApplicationComponentImpl.getSocketClientProvider(componentImpl).get());

      SocketServiceInjectors.injectSessionManager(instance, (SocketEventSender) ApplicationComponentImpl.getSessionProvider(componentImpl).get());

      SocketServiceInjectors.injectGson(instance, (Gson) ApplicationComponentImpl.getParserProvider(componentImpl).get());
      return instance;
    }
  }

  /**
   * Creates activity components tied to one retained component.
   */
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final ApplicationComponentImpl componentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilder(ApplicationComponentImpl componentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.componentImpl = componentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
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
   * Requires the saved-state handle holder before build() will build.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final ApplicationComponentImpl componentImpl;

    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedComponentBuilder(ApplicationComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(
        dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(componentImpl, savedStateHandleHolder);
    }
  }

  /**
   * Holds a cached activity-retained lifecycle provider for the lifetime of the retained scope.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    private final ApplicationComponentImpl componentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    private ActivityRetainedComponentImpl(ApplicationComponentImpl componentImpl,
        dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
      this.componentImpl = componentImpl;

      initialize(savedStateHandleHolder);
    }

    private void initialize(final dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
      // Id 0 is the only id this provider switch handles.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(componentImpl, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Picks the binding to create by id. An id not listed in the switch throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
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
          case 0: // ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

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

    private final ApplicationContextModule appModule;

    private final DatabaseModule databaseModule;

    private final ComponentFactory componentFactory;

    private final SocketClientFactory socketClientFactory;

    /**
     * Providers receive this reference so that they can resolve their dependencies lazily.
     */
    private final ApplicationComponentImpl componentImpl = this;

    private Provider<OkHttpClient.Builder> builderProvider;

    private Provider<Interceptor> interceptorProvider;

    private Provider<IO.Options> socketOptionsProvider;

    private Provider<Socket> socketClientProvider;

    private Provider<AppDatabase> appDatabaseProvider;

    private Provider<SocketEventSender> socketEventSenderProvider;

    private Provider<Gson> parserProvider;

    /**
     * The fields must be assigned before initialize runs, because the providers read modules
     * through these getters.
     */
    private ApplicationComponentImpl(NetworkModule networkModuleParam,
        ApplicationContextModule appModuleParam, DatabaseModule databaseModuleParam, ComponentFactory componentFactoryParam,
        SocketClientFactory socketClientFactoryParam) {
      this.socketClientFactory = socketClientFactoryParam;
      this.networkModule = networkModuleParam;
      this.databaseModule = databaseModuleParam;
      this.appModule = appModuleParam;
      this.componentFactory = componentFactoryParam;
      initialize(networkModuleParam, appModuleParam, databaseModuleParam, componentFactoryParam, socketClientFactoryParam);
    }

    static NetworkModule getNetworkModule(ApplicationComponentImpl instance) {
      return instance.networkModule;
    }

    static ApplicationContextModule getAppModule(ApplicationComponentImpl instance) {
      return instance.appModule;
    }

    static DatabaseModule getDatabaseModule(ApplicationComponentImpl instance) {
      return instance.databaseModule;
    }

    static ComponentFactory getComponentFactory(ApplicationComponentImpl instance) {
      return instance.componentFactory;
    }

    static Provider getParserProvider(ApplicationComponentImpl instance) {
      return instance.parserProvider;
    }

    static Provider getInterceptorProvider(ApplicationComponentImpl instance) {
      return instance.interceptorProvider;
    }

    static Provider getSocketOptionsProvider(ApplicationComponentImpl instance) {
      return instance.socketOptionsProvider;
    }

    static Provider getBuilderProvider(ApplicationComponentImpl instance) {
      return instance.builderProvider;
    }

    /**
     * Returns socketClientProvider, the Socket binding under id 1.
     */
    static Provider getSocketClientProvider(ApplicationComponentImpl instance) {
      return instance.socketClientProvider;
    }

    static Provider getAppDatabaseProvider(ApplicationComponentImpl instance) {
      return instance.appDatabaseProvider;
    }

    static SocketClientFactory getSocketClientFactory(ApplicationComponentImpl instance) {
      return instance.socketClientFactory;
    }

    static Provider getSessionProvider(ApplicationComponentImpl instance) {
      return instance.socketEventSenderProvider;
    }

    /**
     * Every provider is wrapped in DoubleCheck so that each one is built once and reused. Creation is
     * lazy, so the order of these lines carries no dependency order.
     */
    private void initialize(final NetworkModule networkModuleParam,
        final ApplicationContextModule appModuleParam, final DatabaseModule databaseModuleParam,
        final ComponentFactory componentFactoryParam, final SocketClientFactory socketClientFactoryParam) {
      this.builderProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 3));
      this.interceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 4));
      this.socketOptionsProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 2));
      this.socketClientProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 1));
      this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 5));
      this.socketEventSenderProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 0));
      this.parserProvider = DoubleCheck.provider(new SwitchingProvider<>(componentImpl, 6));
    }

    /**
     * Calling get() here builds the whole graph behind each binding on first use.
     */
    private AppController injectAppController(AppController instance) {
      AppControllerInjections.setSessionManager(instance, socketEventSenderProvider.get());
      AppControllerInjections.setDatabase(instance, appDatabaseProvider.get());
      AppControllerInjections.setSocket(instance, socketClientProvider.get());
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
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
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
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder(componentImpl);
    }

    /**
     * Builds one binding per id. Creation follows this chain: 0 needs 1 and 5; 1 needs 2; 2 needs
     * 3 and 4. A cycle among these ids would recurse without end.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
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
          return (T) new SocketEventSender((Socket) ApplicationComponentImpl.getSocketClientProvider(componentImpl).get(), (AppDatabase) ApplicationComponentImpl.getAppDatabaseProvider(componentImpl).get());

          case 1: // io.socket.client.Socket
          return (T) SocketFactory.provideSocket(ApplicationComponentImpl.getSocketClientFactory(componentImpl), (IO.Options) ApplicationComponentImpl.getSocketOptionsProvider(componentImpl).get());

          case 2: // io.socket.client.IO.Options
          return (T) SocketOptionsFactory.provideSocketOptions(ApplicationComponentImpl.getSocketClientFactory(componentImpl), (OkHttpClient.Builder) ApplicationComponentImpl.getBuilderProvider(componentImpl).get(), (Interceptor) ApplicationComponentImpl.getInterceptorProvider(componentImpl).get());

          case 3: // okhttp3.OkHttpClient.Builder
          return (T) BuilderFactory.provideBuilder(ApplicationComponentImpl.getSocketClientFactory(componentImpl));

          case 4: // okhttp3.Interceptor
          return (T) NetworkClientFactory.provideLoggingInterceptor(ApplicationComponentImpl.getNetworkModule(componentImpl));

          case 5: // com.drasafen.screen.data.db.AppDatabase
          return (T) AppDatabaseFactory.provideAppDatabase(ApplicationComponentImpl.getDatabaseModule(componentImpl), ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponentImpl.getAppModule(componentImpl)));

          case 6: // com.google.gson.Gson
          return (T) ParserFactory.provideParser(ApplicationComponentImpl.getComponentFactory(componentImpl));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
