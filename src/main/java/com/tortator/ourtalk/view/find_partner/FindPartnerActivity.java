/*
 * Screen where the user picks a global or time-zone partner search, or opens partner registration.
 * The view model is created lazily from the activity's store and default factory, and feeds
 * loading state and the found partner to two observers registered in onCreate. Tapping a search
 * option fades out the option panel through a callback that wraps a SearchStateAction carrying the
 * chosen mode. userSimple, roomId and isGlobalSearch decide the exit path. Leaving while
 * userSimple has no uid updates the room in onStop; backing out when a uid is present asks for
 * confirmation first.
 */
package com.tortator.ourtalk.view.find_partner;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.findpartner.FindPartnerActivityBase;
import app.findpartner.FindPartnerObserver;
import app.findpartner.PartnerSearchObserver;
import app.findpartner.SearchStateAction;
import app.ui.CancelListener;
import app.core.main.util.view.FadeOutAnimationCallback;
import app.ui.util.ViewUtils;
import app.ui.common.AlertDialogBuilder;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.FindPartner;
import com.tortator.ourtalk.model.UserSimple;
import com.tortator.ourtalk.view.register_partner.RegisterPartnerActivity;



import java.util.HashMap;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class FindPartnerActivity extends FindPartnerActivityBase {
    /**
     * Resolves the FindPartnerViewModel on first getValue, using FindPartnerStoreProvider for the
     * store and FindPartnerFactoryProvider for the factory. getViewModel therefore works only once
     * the activity is attached, not from the constructor.
     */
    public final Lazy viewModelLazy;
    public FindPartner findPartner;
    public UserSimple userSimple;
    /**
     * Passed to updateRoom on exit. roomId must be non-null for either exit path to update the
     * room.
     */
    public boolean isGlobalSearch;
    public String roomId;
    public FindPartnerActivity() {
        FindPartnerFactoryProvider factoryProducer = new FindPartnerFactoryProvider(this);
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FindPartnerViewModel.class), new FindPartnerStoreProvider(this),
                factoryProducer);
    }

    public final FindPartnerViewModel getViewModel() {
        return (FindPartnerViewModel)this.viewModelLazy.getValue();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_partner);
        // Both observers are bound to this activity's lifecycle and stop receiving updates when it
        // is destroyed.
        FindPartnerViewModel viewModel = getViewModel();
        viewModel.loading.observe(this, new PartnerSearchObserver<>(this));
        viewModel.partner.observe(this, new FindPartnerObserver<>(this));

        ((TextView) findViewByIdCached(R.id.btnGlobal)).setOnClickListener(view -> {
            // The global button passes true to fadeOutOption; the time-zone button below passes
            // false.
            fadeOutOption(FindPartnerActivity.this,true);
        });
        ((TextView) findViewByIdCached(R.id.btnTimeZone)).setOnClickListener(view -> {
            fadeOutOption(FindPartnerActivity.this,false);
        });
        ((Button) findViewByIdCached(R.id.btnRegisterPartner)).setOnClickListener(view -> {
            startActivity(new Intent(FindPartnerActivity.this, RegisterPartnerActivity.class));
        });
    }

    /**
     * Lazily created map from view id to View, filled by findViewByIdCached.
     */
    public HashMap viewCache;

    /**
     * Fades out the option panel with duration 400. The SearchStateAction built from the activity
     * and isGlobal is wrapped in the fade-out callback instead of being run directly.
     */
    public static final void fadeOutOption(FindPartnerActivity activity, boolean isGlobal) {
        ConstraintLayout btnOption = (ConstraintLayout) activity.findViewByIdCached(R.id.btnOption);
        // Throws when the current layout has no btnOption view.
        Intrinsics.checkNotNullExpressionValue(btnOption,"btnOption");
        ViewUtils.fader.fadeOut(btnOption,
                400, new FadeOutAnimationCallback(new SearchStateAction(activity,isGlobal)));
    }

    @Override
    public void onStop() {
        super.onStop();
        // With no partner uid (userSimple null, or a uid of length 0) and a known roomId, the room
        // is updated on every stop, including when the app moves to the background.
        CharSequence uid = userSimple != null ? userSimple.getUid() : null;
        if( (uid == null || uid.length() == 0) && roomId != null){
            getViewModel().updateRoom(isGlobalSearch, roomId);
        }
    }

    /**
     * Looks each id up once and then reuses the View. A null result is stored, but get then
     * returns null again, so that id is looked up anew on the next call. Call only after
     * setContentView, as onCreate does.
     */
    public View findViewByIdCached(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(resId));
        if (view == null) {
            view = findViewById(resId);
            this.viewCache.put(Integer.valueOf(resId), view);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // This is the opposite condition to onStop: a non-empty partner uid with a roomId shows a
        // confirmation dialog instead of leaving at once.
        CharSequence uid = userSimple != null ? userSimple.getUid() : null;
        boolean isEmpty = uid == null || uid.length() == 0;
        if (!isEmpty && roomId != null){
            AlertDialogBuilder.ConfirmDialogCallback confirmDialogCallback = new AlertDialogBuilder.ConfirmDialogCallback() {
                @Override
                public void onConfirm(Dialog dialog) {
                    Intrinsics.checkNotNullParameter(dialog, "dialog");
                    // The room is updated here because onStop will skip it: the uid is still
                    // non-empty when the activity finishes.
                    if (roomId != null) {
                        getViewModel().updateRoom(isGlobalSearch, roomId);}
                    dialog.dismiss();
                    finish();
                }
            };
            // Two-button dialog that cannot be cancelled. Only the OK callback updates the room
            // and finishes the activity.
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
            alertDialogBuilder.title = null;
            alertDialogBuilder.content = "You have found your partner. Still want to out?";
            alertDialogBuilder.singleButton = false;
            alertDialogBuilder.cancelable = false;
            alertDialogBuilder.setCancelListener(new CancelListener());
            alertDialogBuilder.okOnClick = confirmDialogCallback;
            alertDialogBuilder.show();
        } else {super.onBackPressed();}
    }
}
