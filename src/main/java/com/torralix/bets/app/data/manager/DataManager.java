package com.torralix.bets.app.data.manager;

import android.content.Context;

import com.torralix.bets.app.data.storage.local.sharedprefs.SharedPrefsService;
import com.torralix.bets.app.data.storage.remote.api.RemoteApiService;

/**
 * The one door from the view models to the app's storage and its backend. Java, so that Kotlin
 * callers may use both getSharedPrefsService() and the property form sharedPrefsService.
 */
public interface DataManager {
  Context getContext();

  SharedPrefsService getSharedPrefsService();

  RemoteApiService getRemoteApiService();
}
