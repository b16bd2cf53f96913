// Stand-in for RevenueCat's Purchases (com.revenuecat.purchases), a billing service that answers
// unpaid: no entitlement is active, there is no offering to buy, and a purchase never completes.
// Answers come on the main looper.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.MakePurchaseListener
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener
import com.revenuecat.purchases.interfaces.UpdatedPurchaserInfoListener

class Purchases private constructor() {

    /** A new listener is told the current purchaser info: no entitlement. */
    var updatedPurchaserInfoListener: UpdatedPurchaserInfoListener? = null
        set(value) {
            field = value
            if (value != null) main.post { value.onReceived(PurchaserInfo(EntitlementInfos(emptyMap()))) }
        }

    fun getOfferings(listener: ReceiveOfferingsListener) {
        main.post { listener.onReceived(Offerings(null)) }
    }

    fun purchasePackage(activity: Activity, packageToPurchase: Package, listener: MakePurchaseListener) {
        main.post { listener.onError(PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError), false) }
    }

    companion object {
        private val main = Handler(Looper.getMainLooper())

        @JvmStatic
        var debugLogsEnabled = false

        @JvmStatic
        lateinit var sharedInstance: Purchases
            private set

        @JvmStatic
        fun configure(context: Context, apiKey: String): Purchases {
            sharedInstance = Purchases()
            return sharedInstance
        }
    }
}
