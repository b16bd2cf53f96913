// Stand-in for AppLovin's SDK core, named by the copied AppLovin code in app/ad/overlay and
// app/interstitial: the parts that code reads.
package app.ad.overlay;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import app.ad.core.overlay.settings.AdSettingKeys;
import app.ad.overlay.utils.network.NetworkStateListener;

public class AppSdk {
    public final Object lock = new Object();
    public boolean initialized;
    public final Logger logger = new Logger();
    public final SoundManager soundManager = new SoundManager();
    public final EventManager eventManager = new EventManager();
    public final CreativeDebuggerManager creativeDebuggerManager = new CreativeDebuggerManager();
    public final ActivityProvider activityProvider = new ActivityProvider();
    public final NetworkStateMonitor networkStateMonitor = new NetworkStateMonitor();
    public final Set<AdSettingKeys> enabledSettings = EnumSet.noneOf(AdSettingKeys.class);

    public Boolean getSetting(AdSettingKeys key) {
        return enabledSettings.contains(key);
    }

    public void reinitialize() {
        initialized = true;
    }

    public static class Logger {
        public void debug(String tag, String message) {
            Log.d(tag, message);
        }

        public void info(String tag, String message) {
            Log.i(tag, message);
        }

        public void log(String tag, String message) {
            Log.d(tag, message);
        }
    }

    public static class SoundManager {
        public boolean muted;

        public boolean isMuted() {
            return muted;
        }
    }

    public static class EventManager {
        public void trackEvent(Bundle parameters, String name) {
            Log.d("AppLovinSdk", "Tracked event " + name + " " + parameters);
        }
    }

    public static class CreativeDebuggerManager {
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }

    public static class ActivityProvider {
        public Activity topActivity;

        public Activity getTopActivity() {
            return topActivity;
        }
    }

    public static class NetworkStateMonitor {
        public final List<NetworkStateListener> listeners = new ArrayList<>();
    }
}
