// Stand-in for AppLovin's setting keys, named by the copied AppLovin code in app/interstitial.
package app.ad.core.overlay.settings;

public enum AdSettingKeys {
    SHOW_NON_VIDEO_CLOSE_WARNING, SHOW_INCENTIVIZED_CLOSE_WARNING, TOGGLE_CLOSE_BUTTON_ON_CLICK
}
