/*
 * Root Dagger graph, built once in DRFApplication; its @Singleton bindings last as long as this
 * component. The builder binds the Application instance, which DataModule turns into the Context
 * and the HTTP cache. The listed modules add the injectors for the activities, their fragments and
 * the messaging service.
 */
package com.torralix.bets.app.di.component

import android.app.Application
import com.torralix.bets.app.DRFApplication
import com.torralix.bets.app.di.module.ActivityModule
import com.torralix.bets.app.di.module.DataModule
import com.torralix.bets.app.di.module.ServiceModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [AndroidSupportInjectionModule::class, DataModule::class, ActivityModule::class, ServiceModule::class]
)
interface AppComponent : AndroidInjector<DRFApplication> {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
