// Stand-in for RevenueCat's listener interfaces (com.revenuecat.purchases.interfaces).
package com.revenuecat.purchases.interfaces

import com.android.billingclient.api.Purchase
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.PurchasesError

interface UpdatedPurchaserInfoListener {
    fun onReceived(purchaserInfo: PurchaserInfo)
}

interface ReceivePurchaserInfoListener {
    fun onReceived(purchaserInfo: PurchaserInfo)
    fun onError(error: PurchasesError)
}

interface ReceiveOfferingsListener {
    fun onReceived(offerings: Offerings)
    fun onError(error: PurchasesError)
}

interface MakePurchaseListener {
    fun onCompleted(purchase: Purchase, purchaserInfo: PurchaserInfo)
    fun onError(error: PurchasesError, userCancelled: Boolean)
}
