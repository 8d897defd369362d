/*
 * Creates SharedPrefsService objects from a Context and a preference file name. get() asks both
 * stored providers for fresh values on every call and hands them to newInstance, which invokes the
 * constructor.
 */
package com.torralix.bets.app.data.storage.local.sharedprefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedPrefsService_Factory implements Factory<SharedPrefsService> {
  private final Provider<Context> contextProvider;

  private final Provider<String> preferenceFileNameProvider;

  public SharedPrefsService_Factory(Provider<Context> contextProvider,
      Provider<String> preferenceFileNameProvider) {
    this.contextProvider = contextProvider;
    this.preferenceFileNameProvider = preferenceFileNameProvider;
  }

  @Override
  public SharedPrefsService get() {
    // The Context is read before the file name, and the String is forwarded unchanged, so a null
    // or empty name from its provider reaches the SharedPrefsService constructor as is.
    return newInstance(contextProvider.get(), preferenceFileNameProvider.get());
  }

  public static SharedPrefsService_Factory create(Provider<Context> contextProvider,
      Provider<String> preferenceFileNameProvider) {
    return new SharedPrefsService_Factory(contextProvider, preferenceFileNameProvider);
  }

  public static SharedPrefsService newInstance(Context context, String preferenceFileName) {
    return new SharedPrefsService(context, preferenceFileName);
  }
}
