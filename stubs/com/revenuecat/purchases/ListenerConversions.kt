// Stand-in for RevenueCat's listener conversions (com.revenuecat.purchases): the lambda forms of
// the Purchases calls.
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
    getOfferings(object : ReceiveOfferingsListener {
        override fun onReceived(offerings: Offerings) = onSuccess.invoke(offerings)
        override fun onError(error: PurchasesError) = onError.invoke(error)
    })
}
