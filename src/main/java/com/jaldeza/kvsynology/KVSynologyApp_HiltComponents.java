/*
 * Declares the Dagger component tree that Hilt builds the app's object graph from: a root
 * singleton component and nested subcomponents for retained activity state, activities,
 * ViewModels, fragments, views and services. Each builder module links a parent to a child by
 * naming the child in its subcomponents attribute and binding the child's builder to Hilt's
 * generic builder type, which Hilt's component managers ask for when they create children.
 * Bindings installed in a component are visible to all of its descendants. Dagger generates the
 * implementations at compile time, and a rebuild regenerates this file, so hand edits are lost.
 */
package com.jaldeza.kvsynology;

import com.jaldeza.kvsynology.di.DatabaseModule;
import com.jaldeza.kvsynology.di.RepositoryModule;
import com.jaldeza.kvsynology.presentation.ai.AiChatViewModel_HiltModules;
import com.jaldeza.kvsynology.presentation.dashboard.DashboardViewModel_HiltModules;
import com.jaldeza.kvsynology.presentation.docker.DockerViewModel_HiltModules;
import com.jaldeza.kvsynology.presentation.download.DownloadViewModel_HiltModules;
import com.jaldeza.kvsynology.presentation.files.FileStationViewModel_HiltModules;
import com.jaldeza.kvsynology.presentation.login.LoginViewModel_HiltModules;
import com.jaldeza.kvsynology.presentation.monitor.ResourceMonitorViewModel_HiltModules;
import com.jaldeza.kvsynology.presentation.notifications.NotificationsViewModel_HiltModules;
import com.jaldeza.kvsynology.presentation.packages.PackageViewModel_HiltModules;
import com.jaldeza.kvsynology.presentation.permissions.PermissionsViewModel_HiltModules;
import com.jaldeza.kvsynology.presentation.security.SecurityViewModel_HiltModules;
import com.jaldeza.kvsynology.presentation.services.ServicesViewModel_HiltModules;
import com.jaldeza.kvsynology.presentation.settings.SettingsViewModel_HiltModules;
import com.jaldeza.kvsynology.presentation.snmp.SnmpViewModel_HiltModules;
import com.jaldeza.kvsynology.presentation.storage.StorageViewModel_HiltModules;
import com.jaldeza.kvsynology.presentation.terminal.TerminalViewModel_HiltModules;
import com.jaldeza.kvsynology.presentation.traffic.TrafficViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * NOTE: This file is generated. This file contain class definitions for the components used in the
 * app.
 */
public final class KVSynologyApp_HiltComponents {
  /**
   * Private constructor, so the class only groups the nested component and module types and cannot
   * be instantiated from outside.
   */
  private KVSynologyApp_HiltComponents() {
  }

  /**
   * Installed in SingletonC, so ServiceC is a direct child of the root: services see
   * application-wide bindings but nothing activity-level.
   */
  @dagger.Module(
      subcomponents = KVSynologyApp_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Hands ServiceC's generated builder to code that asks for the generic
     * ServiceComponentBuilder; without it the service component manager has no way to create
     * ServiceC.
     */
    @Binds
    ServiceComponentBuilder bind(KVSynologyApp_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC a direct child of the root component.
   */
  @dagger.Module(
      subcomponents = KVSynologyApp_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * The retained component manager reaches this builder through SingletonC's entry point and
     * builds one ActivityRetainedC per activity, which survives configuration changes.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        KVSynologyApp_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ActivityC is created inside a retained component and
   * can use its bindings, such as SavedStateHandle support.
   */
  @dagger.Module(
      subcomponents = KVSynologyApp_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(KVSynologyApp_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so ViewModel components hang off the
   * retained component and cannot see activity-scoped bindings such as the Activity itself.
   */
  @dagger.Module(
      subcomponents = KVSynologyApp_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(KVSynologyApp_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC: views attached straight to an activity get activity bindings but no
   * fragment bindings.
   */
  @dagger.Module(
      subcomponents = KVSynologyApp_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(KVSynologyApp_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each fragment's component is a child of its host activity's
   * component.
   */
  @dagger.Module(
      subcomponents = KVSynologyApp_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(KVSynologyApp_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so views created under a fragment get a component that also sees that
   * fragment's bindings, unlike ViewC.
   */
  @dagger.Module(
      subcomponents = KVSynologyApp_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        KVSynologyApp_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root of the graph, one instance per app process. Its module list decides what every other
   * component can inject: ApplicationContextModule supplies the application Context, and
   * DatabaseModule and RepositoryModule install the app's data-layer bindings here, so every
   * subcomponent can reach them. It implements KVSynologyApp_GeneratedInjector, which is how the
   * application object gets its fields, plus entry points that give Hilt the builders for the
   * retained and service children.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          RepositoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements KVSynologyApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Holds the KeyModule of each of the seventeen ViewModels, which tell Hilt's ViewModel factory
   * which ViewModel classes it should create itself instead of passing them to the default
   * factory. Every ViewModel listed here also appears with its BindsModule in ViewModelC, and the
   * two lists must match. It also installs the retained-lifecycle and SavedStateHandle modules and
   * the builder modules that make ActivityC and ViewModelC its children.
   */
  @Subcomponent(
      modules = {
          AiChatViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          DockerViewModel_HiltModules.KeyModule.class,
          DownloadViewModel_HiltModules.KeyModule.class,
          FileStationViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          PackageViewModel_HiltModules.KeyModule.class,
          PermissionsViewModel_HiltModules.KeyModule.class,
          ResourceMonitorViewModel_HiltModules.KeyModule.class,
          SecurityViewModel_HiltModules.KeyModule.class,
          ServicesViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SnmpViewModel_HiltModules.KeyModule.class,
          StorageViewModel_HiltModules.KeyModule.class,
          TerminalViewModel_HiltModules.KeyModule.class,
          TrafficViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, one per activity instance. It implements
   * MainActivity_GeneratedInjector, so MainActivity's fields are injected from here, and its
   * default-ViewModel-factory entry points let Hilt wrap the activity's factory, which routes Hilt
   * ViewModels through ViewModelC. The builder modules make FragmentC and ViewC its children.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AiChatViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          DockerViewModel_HiltModules.BindsModule.class,
          DownloadViewModel_HiltModules.BindsModule.class,
          FileStationViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          PackageViewModel_HiltModules.BindsModule.class,
          PermissionsViewModel_HiltModules.BindsModule.class,
          ResourceMonitorViewModel_HiltModules.BindsModule.class,
          SecurityViewModel_HiltModules.BindsModule.class,
          ServicesViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SnmpViewModel_HiltModules.BindsModule.class,
          StorageViewModel_HiltModules.BindsModule.class,
          TerminalViewModel_HiltModules.BindsModule.class,
          TrafficViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // HiltViewModelFactory gets this builder as ViewModelComponentBuilder and gives it the
    // ViewModel's SavedStateHandle before building.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views attached straight to an activity. It lists no modules and no view
   * injector, so beyond its own scope it only passes on inherited bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, one per fragment instance. Its entry point supplies the fragment's default
   * ViewModel factory, and its module makes ViewWithFragmentC its child. No fragment injector
   * interface is listed.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
