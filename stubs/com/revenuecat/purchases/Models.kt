// Stand-in for RevenueCat's data types (com.revenuecat.purchases): purchaser info with its
// entitlements, offerings with their packages, and errors.
package com.revenuecat.purchases

import com.android.billingclient.api.SkuDetails

class PurchaserInfo(val entitlements: EntitlementInfos)

class EntitlementInfos(val all: Map<String, EntitlementInfo>)

class EntitlementInfo(val identifier: String, val isActive: Boolean)

class Offerings(val current: Offering?)

class Offering(val identifier: String, val availablePackages: List<Package>)

class Package(val identifier: String, val packageType: PackageType, val product: SkuDetails)

enum class PackageType { UNKNOWN, CUSTOM, LIFETIME, ANNUAL, SIX_MONTH, THREE_MONTH, TWO_MONTH, MONTHLY, WEEKLY }

class PurchasesError(val code: PurchasesErrorCode)

enum class PurchasesErrorCode { PurchaseNotAllowedError }
