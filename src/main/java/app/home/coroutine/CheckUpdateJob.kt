/*
 * Fetches the newest version info, applies its ads flag, and publishes it when its version
 * differs; a null result changes nothing.
 */
package app.home.coroutine

import android.text.TextUtils
import com.tortator.ourtalk.view.main.HomeViewModel

suspend fun HomeViewModel.checkUpdateJob() {
    val info = versionFirestoreDatabase.getNewestVersion()
    info?.let {
        adsManager.setAdsEnabled(it.showAds)
        if (!TextUtils.equals("2.0", it.newestVersion)) {
            mutableVersion.value = it
        }
    }
}
