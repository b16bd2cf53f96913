// Stand-in for AppLovin's direct ad, named by the copied AppLovin code in app/ad/overlay and
// app/interstitial: the properties that code reads.
package app.ad.overlay.ads;

import android.net.Uri;

import com.applovin.sdk.AppLovinAdType;

import app.interstitial.VideoAdInfo;

public class AdObject {
    public long adId;
    public AppLovinAdType type = AppLovinAdType.REGULAR;
    public Uri videoFile;
    public VideoAdInfo videoAdInfo = new VideoAdInfo();
    public int requiredWatchTime;
    public boolean notifyCloseButtonTap;

    public AppLovinAdType getType() {
        return type;
    }

    public boolean isVideoAd() {
        return videoFile != null;
    }

    public Uri getVideoFile() {
        return videoFile;
    }

    public VideoAdInfo getVideoAdInfo() {
        return videoAdInfo;
    }

    public int getRequiredWatchTime() {
        return requiredWatchTime;
    }

    public boolean shouldNotifyCloseButtonTap() {
        return notifyCloseButtonTap;
    }
}
