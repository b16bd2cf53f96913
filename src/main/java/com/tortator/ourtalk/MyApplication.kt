/*
 * Sets up the app process: installs MultiDex once the base context is attached, forwards
 * configuration and memory callbacks to Glide so its caches can react, and in onCreate configures
 * purchases, Firebase, Crashlytics, mobile ads and country data.
 */
package com.tortator.ourtalk

import android.content.Context
import android.content.res.Configuration
import androidx.multidex.MultiDex
import app.di.InjectedApplication
import com.blongho.country_data.World
import com.bumptech.glide.Glide
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.revenuecat.purchases.Purchases

class MyApplication : InjectedApplication() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex needs the base context attached first, so it must follow the super call.
        MultiDex.install(this);
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Glide.get(this).onConfigurationChanged(newConfig)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).onLowMemory()
    }

    /**
     * Glide trims its caches to match the memory pressure level the system reports.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).onTrimMemory(level)
    }

    override fun onCreate() {

        super.onCreate()

        // Verbose purchase logging follows the build type, so release builds run without it.
        Purchases.debugLogsEnabled = BuildConfig.DEBUG
        Purchases.configure(
            this,
            "YOUR_REVENUECAT_API_KEY")

        FirebaseApp.initializeApp(this)

        MobileAds.initialize(this)

        // Enable Crashlytics collection
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // update config for ads
        var builder: RequestConfiguration.Builder = RequestConfiguration.Builder();
        // The builder sets no options, so ads use default request settings.
        MobileAds.setRequestConfiguration(
            builder.build()
        );

        // load country data
        World.init(applicationContext);
    }

}
