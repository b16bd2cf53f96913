/*
 * Base fragment for ad-aware screens. It binds baseActivity in onCreate, calls the releaseViews
 * hook from onDestroyView, and asks the host activity whether clicks are allowed.
 */
package app.ui.base

import android.os.Bundle
import app.ads.AdController
import app.ui.IntentNavigator

abstract class AdsNavigationFragment : InjectableFragment() {

    lateinit var navigator: IntentNavigator

    lateinit var adsManager: AdController

    lateinit var baseActivity: NetworkActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the host activity is not a NetworkActivity.
        baseActivity = (activity as NetworkActivity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViews()
    }

    override fun onResume() {
        super.onResume()
    }

    open fun releaseViews() {

    }

    /**
     * Reads baseActivity, so calling this before onCreate throws
     * UninitializedPropertyAccessException.
     */
    val isClickAllowed: Boolean
        get() = baseActivity.allowClick()
}
