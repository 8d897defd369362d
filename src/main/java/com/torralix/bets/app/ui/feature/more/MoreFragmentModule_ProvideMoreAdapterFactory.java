/*
 * Creates MoreAdapter instances by delegating to MoreFragmentModule.provideMoreAdapter. get()
 * takes a DataManager from its provider on every call and passes it, with the held module, to the
 * static helper. The helper calls the module method and throws NullPointerException with the shown
 * message if the module returns null.
 */
package com.torralix.bets.app.ui.feature.more;

import com.torralix.bets.app.data.manager.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoreFragmentModule_ProvideMoreAdapterFactory implements Factory<MoreAdapter> {
  private final MoreFragmentModule module;

  private final Provider<DataManager> dataManagerProvider;

  public MoreFragmentModule_ProvideMoreAdapterFactory(
      MoreFragmentModule module, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * No caching happens here, so each get() builds a new adapter unless the module method itself
   * reuses one.
   */
  @Override
  public MoreAdapter get() {
    return provideMoreAdapter(module, dataManagerProvider.get());
  }

  public static MoreFragmentModule_ProvideMoreAdapterFactory create(
      MoreFragmentModule module, Provider<DataManager> dataManagerProvider) {
    return new MoreFragmentModule_ProvideMoreAdapterFactory(module, dataManagerProvider);
  }

  /**
   * Callers that already hold a DataManager can use this static form and skip the provider. The
   * null check still applies.
   */
  public static MoreAdapter provideMoreAdapter(MoreFragmentModule instance, DataManager dataManager) {
    return Preconditions.checkNotNull(
        instance.provideMoreAdapter(dataManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
