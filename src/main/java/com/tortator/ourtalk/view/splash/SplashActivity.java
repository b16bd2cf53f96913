/*
 * Shows a Lottie animation and then opens the next screen, chosen from notification extras or from
 * the screen code that SplashViewModel posts. Two events must both happen: the animation ending
 * sets isReady, and the navigation value picks a target. startActivityOrDefer starts the target
 * when ready or parks it in pendingTarget, and the animation listener starts any parked target.
 * The roomId and privateRoomId cases skip this wait and leave at once through navigator.
 */
package com.tortator.ourtalk.view.splash;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.airbnb.lottie.LottieAnimationView;
import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.PrivateRoom;
import com.tortator.ourtalk.model.UserSimple;
import com.tortator.ourtalk.view.home.allRoom.AllComingRoomActivity;
import com.tortator.ourtalk.view.intro.IntroActivity;
import com.tortator.ourtalk.view.login.LoginActivity;
import com.tortator.ourtalk.view.main.HomeActivity;
import com.tortator.ourtalk.view.register_partner.RegisterPartnerActivity;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import android.animation.AnimatorListenerAdapter;
import app.ui.IntentNavigator;
import app.ui.splash.SplashActivityBase;

import java.util.HashMap;
import java.util.Objects;

public final class SplashActivity extends SplashActivityBase {

    public IntentNavigator navigator;

@Override
public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);

        // cached view lookup
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // Views are cached by id, so later lookups skip findViewById.
        View animationView = (View) viewCache.get(R.id.animationView);
        if (animationView == null) {
            animationView = findViewById(R.id.animationView);
            viewCache.put(R.id.animationView, animationView);
        }
        ((LottieAnimationView) animationView).addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // isReady is set first so that the call below starts the activity instead of
                // deferring it again.
                isReady = true;
                if(pendingTarget != null)
                    startActivityOrDefer(pendingTarget);
            }
        });

        viewModel.getValue().getNavigation().observe(this,screen -> {

            // Extras are tested in order: the action values, then roomId, then privateRoomId, and
            // the first match wins. Extras with none of these fall back to the screen code.
            var extras = getIntent().getExtras();
            if(extras != null) {
                if("app.action_notify_found_partner".equals(extras.getString("action")))
                    startActivityOrDefer(RegisterPartnerActivity.class);
                else if("app.action_open_coming_room".equals(extras.getString("action")))
                    startActivityOrDefer(AllComingRoomActivity.class);
                else if(extras.getString("roomId") != null)
                {
                    navigator.openRegisterPartnerChat(extras.getString("roomId"));
                    finish();
                }
                else if(extras.getString("privateRoomId") != null)
                {
                    // Only the room id is known here, so the room carries an empty UserSimple.
                    PrivateRoom privateRoom = new PrivateRoom(Objects.requireNonNull(extras.getString("privateRoomId")), new UserSimple());
                    navigator.openCustomRoom(privateRoom);
                    finish();
                }
                else
                    openNextScreen(this, screen);
            }
            // 일반적인 경로
            else
                openNextScreen(this, screen);
        });
    }

    // viewModel 생성
    public final Lazy<SplashViewModel> viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(SplashViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultFactoryProvider(this)
    );

    public boolean isReady;
    public Class<?> pendingTarget;
    public HashMap viewCache;

    /**
     * Maps the code to a screen: -1 gives IntroActivity, 0 gives LoginActivity, and any other
     * value, such as 1, gives HomeActivity.
     */
    public static final void openNextScreen(SplashActivity activity, int screen) {
        Class<?> aClass;
        if(screen != -1) {
            if (screen != 0)
                aClass = HomeActivity.class;
            else
                aClass = LoginActivity.class;
        }
        else
            aClass= IntroActivity.class;

        activity.startActivityOrDefer(aClass);
    }

    /**
     * Before the animation ends, each call overwrites pendingTarget, so only the last requested
     * screen is started. Once it is started, finish removes the splash from the back stack.
     */
    public final void startActivityOrDefer(Class<?> aClass) {
        if(isReady) {
            this.startActivity(new Intent(this, aClass));
            finish();
        }
        else
            pendingTarget = aClass;
    }

}
