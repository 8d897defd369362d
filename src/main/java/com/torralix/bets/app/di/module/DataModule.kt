/*
 * Provides the data layer's shared objects: the context, the preference file name, the HTTP stack
 * and the services built on it. The network chain runs from Application to Cache, OkHttpClient,
 * Retrofit, RemoteApiHelper and then RemoteApiService. ApiHeaders reads the stored session through
 * SharedPrefsService for each call. @Singleton bindings are made once per AppComponent; the
 * unscoped ones are made again on each injection.
 */
package com.torralix.bets.app.di.module

import android.app.Application
import android.content.Context
import com.torralix.bets.app.data.manager.AppDataManager
import com.torralix.bets.app.data.manager.DataManager
import com.torralix.bets.app.data.storage.local.sharedprefs.SharedPrefsHelper
import com.torralix.bets.app.data.storage.local.sharedprefs.SharedPrefsService
import com.torralix.bets.app.data.storage.remote.api.ApiHeaders
import com.torralix.bets.app.data.storage.remote.api.RemoteApiHelper
import com.torralix.bets.app.data.storage.remote.api.RemoteApiService
import com.torralix.bets.app.rx.AppSchedulerProvider
import com.torralix.bets.app.rx.SchedulerProvider
import com.torralix.bets.app.utils.AppLogUtils
import com.torralix.bets.app.utils.PREF_NAME
import dagger.Module
import dagger.Provides
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
class DataModule {

    /**
     * Every injected Context is the Application itself, which lives as long as the process and not
     * as long as any one activity.
     */
    @Provides
    @Singleton
    internal fun provideContext(application: Application): Context = application

    /**
     * This is unscoped and of plain type String, so any String injected in this graph without a
     * qualifier receives this preference file name.
     */
    @Provides
    internal fun providePreferenceName(): String = PREF_NAME

    @Provides
    @Singleton
    fun provideApiHeaders(sharedPrefsService: SharedPrefsService): ApiHeaders = ApiHeaders(sharedPrefsService)

    /**
     * The response cache sits in the app's cache directory under "http" and holds at most 10 ×
     * 1024 × 1024 = 10,485,760 bytes; the system may clear that directory.
     */
    @Provides
    @Singleton
    internal fun provideHttpCache(application: Application): Cache =
        Cache(File(application.cacheDir, "http"), 10L * 1024 * 1024)

    /**
     * The headers, read from the preferences, are added per call by RemoteApiService.
     */
    @Provides
    @Singleton
    internal fun provideOkHttpClient(cache: Cache, sharedPrefsService: SharedPrefsService): OkHttpClient =
        OkHttpClient.Builder()
            .cache(cache)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

    /**
     * Calls that pass a full URL go there; the others go under this base URL.
     */
    @Provides
    @Singleton
    internal fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl("https://api.sampleco.example/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * retrofit.create builds an implementation at runtime from the interface's annotations, with
     * Gson converting bodies and the RxJava2 adapter producing the Single return types.
     */
    @Provides
    @Singleton
    fun providesRemoteApiHelper(retrofit: Retrofit): RemoteApiHelper = retrofit.create(RemoteApiHelper::class.java)

    @Provides
    @Singleton
    internal fun provideRemoteApiService(
        retrofit: Retrofit,
        remoteApiHelper: RemoteApiHelper,
        apiHeaders: ApiHeaders
    ): RemoteApiService = RemoteApiService(retrofit, remoteApiHelper, apiHeaders)

    @Provides
    @Singleton
    internal fun provideDataManager(appDataManager: AppDataManager): DataManager = appDataManager

    /**
     * Unscoped, so each injection gets its own AppSchedulerProvider.
     */
    @Provides
    internal fun provideSchedulerProvider(): SchedulerProvider = AppSchedulerProvider()

    /**
     * Anyone asking for SharedPrefsHelper gets a SharedPrefsService, and this scoped binding keeps
     * that one instance.
     */
    @Provides
    @Singleton
    internal fun providePreferencesHelper(sharedPrefsService: SharedPrefsService): SharedPrefsHelper =
        sharedPrefsService

    /**
     * Logs each request and its answer (AppLogUtils logs only in developer builds).
     */
    @Provides
    fun provideOkhttpInterceptors(): Interceptor = Interceptor { chain ->
        val response = chain.proceed(chain.request())
        // proceed runs first, so the log line can include the response code. If the call fails,
        // proceed throws and nothing is logged.
        AppLogUtils.d("HTTP", "${chain.request().method()} ${chain.request().url()} -> ${response.code()}")
        // The response is returned without reading its body, so the body stays available to the
        // stage that comes after.
        response
    }
}
