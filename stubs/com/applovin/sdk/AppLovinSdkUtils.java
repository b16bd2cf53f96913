// Stand-in for AppLovin's AppLovinSdkUtils (com.applovin.sdk), named by the copied AppLovin code in
// app/ad/overlay.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
