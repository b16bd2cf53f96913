/*
 * Leaves the intro screen once a step value arrives: LoginActivity is started for step 0,
 * HomeActivity for anything else, and the intro activity is then finished.
 */
package app.intro;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.tortator.ourtalk.view.login.LoginActivity;
import com.tortator.ourtalk.view.main.HomeActivity;

public final class IntroNavigationObserver<T> implements Observer {
    public final IntroStateObserver owner;

    public IntroNavigationObserver(IntroStateObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        Integer step = (Integer) value;
        Intent intent;
        // A null step also leads to HomeActivity; only exactly 0 selects login.
        if (step == null || step != 0) {
            intent = new Intent(owner.activity, HomeActivity.class);
        } else {
            intent = new Intent(owner.activity, LoginActivity.class);
        }
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }
}
