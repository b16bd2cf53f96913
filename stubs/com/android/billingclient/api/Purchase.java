// Stand-in for Play Billing's Purchase (com.android.billingclient.api): only named as a type, since
// the billing stand-in never completes a purchase.
package com.android.billingclient.api;

public class Purchase {
}
