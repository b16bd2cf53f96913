// Stand-in for AppLovin's AppLovinAdType (com.applovin.sdk), named by the copied AppLovin code in
// app/interstitial.
package com.applovin.sdk;

public enum AppLovinAdType {
    REGULAR, INCENTIVIZED
}
