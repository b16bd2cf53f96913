// Stand-in for RevenueCat's logger, named by the copied RevenueCat code in
// unnamed/PurchaseResultHandler.java: writes to the Android log.
package app.diagnostics.logging;

import android.util.Log;

public class Logger2 {
    public static void log(String message) {
        Log.d("Purchases", message);
    }
}
