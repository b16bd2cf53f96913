// Stand-in for AppLovin's AppLovinTouchToClickListener (com.applovin.impl.adview), named by the
// copied AppLovin code in app/interstitial: only its click callback type.
package com.applovin.impl.adview;

import android.graphics.PointF;
import android.view.View;

public class AppLovinTouchToClickListener {
    public interface OnClickListener {
        void onClick(View view, PointF touchPoint);
    }
}
