// Stand-in for RevenueCat's Purchases (com.revenuecat.purchases), a billing service that answers
// unpaid: no entitlement is active, and a purchase never completes. Its catalogue is one current
// offering of four premium packages (monthly, six months, annual, lifetime).
// Answers come on the main looper.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.SkuDetails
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
        main.post { listener.onReceived(Offerings(Offering("default", catalogue))) }
    }

    fun purchasePackage(activity: Activity, packageToPurchase: Package, listener: MakePurchaseListener) {
        main.post { listener.onError(PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError), false) }
    }

    companion object {
        private val main = Handler(Looper.getMainLooper())

        /** The store's products: package type and price in micros of US dollars. */
        private val catalogue = listOf(
            PackageType.MONTHLY to 2_990_000L,
            PackageType.SIX_MONTH to 14_990_000L,
            PackageType.ANNUAL to 24_990_000L,
            PackageType.LIFETIME to 49_990_000L,
        ).map { (type, micros) ->
            Package(type.name.lowercase(), type, SkuDetails("{\"price_currency_code\":\"USD\",\"price_amount_micros\":$micros}"))
        }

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
