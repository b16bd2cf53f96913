// Stand-in for AppLovin's video-ad settings, named by the copied AppLovin code in app/interstitial.
package app.interstitial;

public class VideoAdInfo {
    public boolean postitialEnabled;
    public long delayMillis;
}
