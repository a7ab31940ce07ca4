package com.taltato.schedule.ui.MonetColor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  /**
   * Holder for nested modules only, never instantiated.
   */
  private MainViewModel_HiltModules() {
  }

  /** Contributes the view model's class name to the set of known view model keys. */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly, because the key set and the view model
      // map are joined by this class-name string.
      return "com.taltato.schedule.ui.MonetColor.MainViewModel";
    }
  }

  /** Binds the view model into the map keyed by its class name. */
  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.taltato.schedule.ui.MonetColor.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }
}
