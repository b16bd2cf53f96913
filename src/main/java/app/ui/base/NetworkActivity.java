/*
 * Base activity that reports the user's online presence and shares common UI helpers. Presence is
 * written true on resume and false on pause. It also mirrors a ConnectionMonitor observed in
 * onCreate, which opens the no-connection screen when availability drops. So userFirestoreDatabase
 * must be set before the first resume or connection report, and navigator before a loss is
 * reported. The class also throttles clicks, hides the keyboard when a touch lands outside the
 * focused EditText, shows a banner or toast, and turns permission results into one
 * PermissionCallback call.
 */
package app.ui.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import app.ui.toast.ToastHelper;
import app.realtime.firestore.UserFirestoreDatabase;
import app.ads.AdController;
import app.ui.IntentNavigator;
import app.ui.connection.ConnectionMonitor;
import com.tortator.ourtalk.R;

public abstract class NetworkActivity extends InjectableActivity {

  private static final long ACTION_INTERVAL_MS = 1000;

  static {
    // Runs once at class load, so every subclass can use vector drawables from resources in compat
    // views.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  public IntentNavigator navigator;
  public AdController adsManager;

  public UserFirestoreDatabase userFirestoreDatabase;

  /**
   * elapsedRealtime of the last accepted click; it starts at 0, so the first click passes.
   */
  public long lastActionTime;


  // Lets at most one click through per interval.
  public final boolean allowClick() {
    // For example, a click at 5000 ms is accepted; one at 5600 ms is rejected (600 < 1000) without
    // moving the timer; one at 6000 ms is accepted.
    if (SystemClock.elapsedRealtime() - lastActionTime < ACTION_INTERVAL_MS) {
      return false;
    }

    lastActionTime = SystemClock.elapsedRealtime();
    return true;
  }

  public final IntentNavigator getNavigator() {
    return navigator;
  }

  public final void updateOnlineStatus(boolean online) {
    userFirestoreDatabase.updateCurrentUserOnline(online);
  }

  public final void showInfoDialog(CharSequence s) {
    ToastHelper.makeLauncherToast(this, s)
        .show();
  }

  /**
   * Shows the screen's in-app banner (layout_notification); a tap hides it and runs the action, if
   * any.
   */
  public final void showNotification(CharSequence title, CharSequence content, View.OnClickListener action) {
    // The current content view must contain lnNotification with both text views.
    View banner = findViewById(R.id.lnNotification);
    ((TextView) banner.findViewById(R.id.tvNotificationTitle)).setText(title);
    ((TextView) banner.findViewById(R.id.tvNotificationContent)).setText(content);
    // Replaces any earlier listener, so only the latest action runs on tap.
    banner.setOnClickListener(v -> {
      banner.setVisibility(View.GONE);
      if (action != null) {
        action.onClick(v);
      }
    });
    banner.setVisibility(View.VISIBLE);
  }

  /**
   * Takes a View so it fits the signature of a layout onClick handler.
   */
  public final void backClicked(View view) {
    onBackPressed();
  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (v instanceof EditText) {
        Rect outRect = new Rect();
        v.getGlobalVisibleRect(outRect);
        // Raw coordinates are screen-based, matching getGlobalVisibleRect. The event is still
        // dispatched normally afterward.
        if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
          v.clearFocus();
          InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
          if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
          }
        }
      }
    }
    return super.dispatchTouchEvent( ev );
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Each availability change is written to presence; a loss also routes to the no-connection
    // screen.
    new ConnectionMonitor(getApplication()).observe(this, isAvailable -> {
      this.updateOnlineStatus(isAvailable);
      if (!isAvailable) {
        getNavigator().showNoConnection();
      }
    });
  }

  @Override public void onResume() {
    super.onResume();
    updateOnlineStatus(true);
  }

  @Override public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
  }

  @Override public void onPause() {
    super.onPause();
    updateOnlineStatus(false);
  }

  /**
   * Set before requesting permissions; while null, results produce no callback.
   */
  public PermissionCallback permissionCallback;

  public interface PermissionCallback {
    void onGranted();
    void onPermanentlyDenied();
    void onDenied();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    int i =0;
    // An empty result, such as from a cancelled request, gets no callback at all.
    if (permissions.length == 0 || grantResults.length ==
        0) {
      return;
    }
    // Goes through every result; the callback gets one: the first denial, or onGranted when none is.
    do {
      // A denial with no rationale to show counts as permanent. For example, results [granted,
      // denied] with no rationale for the second call onPermanentlyDenied and stop.
      if (!shouldShowRequestPermissionRationale(permissions[i]) && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
        if (permissionCallback != null) {
          permissionCallback.onPermanentlyDenied();
        }
        return;
      } else if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
        if (permissionCallback != null) {
          permissionCallback.onDenied();
        }
        return;
      }
      else{
        // onGranted fires after the last result, only when both arrays have the same length.
        if(permissions.length == grantResults.length && i == permissions.length - 1){
          if (permissionCallback != null) {
            permissionCallback.onGranted();
          }
        }
      }
      i++;
    } while (i < permissions.length && i < grantResults.length);
  }
}
