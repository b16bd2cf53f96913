/*
 * Shows another user's profile, passed as the "obj" parcelable extra, and lets the viewer go back
 * or report that user. onCreate asks UserProfileViewModel to fetch the full user info and observes
 * its userInfo, loading and activityTitle values through observers that act on this activity.
 * Report submissions from the bottom sheet return through onReportSubmitted, which raises loading
 * and runs ReportUserCoroutine in the view model's scope. The view model, the loading dialog and
 * both fragments are created lazily on first access.
 */
package com.tortator.ourtalk.view.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.UserSimple;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.common.LoadingDialog;
import app.ui.profile.ActivityTitleObserver;
import app.ui.profile.ActivityUserTypeObserver;
import app.ui.profile.LoadingDialogObserver;
import app.ui.profile.ProfileActivityBase;
import app.ui.profile.ProfileFragment;
import app.ui.profile.ReportUserCoroutine;
import app.ui.profile.UserProfileFragment;
import app.ui.sheet.ReportSubmitListener;

import java.util.HashMap;
import androidx.lifecycle.ViewModelKt;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UserProfileActivity extends ProfileActivityBase implements ReportSubmitListener {


    // viewModel 생성
    public final Lazy<UserProfileViewModel> viewModel = LazyKt.lazy(
            new Function0<UserProfileViewModel>() {
                @Override
                public UserProfileViewModel invoke() {
                    // A ViewModelProvider scoped to this activity returns the same instance across
                    // configuration changes; the lazy builds the provider only on the first
                    // getViewModel call.
                    return new ViewModelProvider(UserProfileActivity.this).get(UserProfileViewModel.class);
                }
            }
    );
    public final UserProfileViewModel getViewModel() {
        return viewModel.getValue();
    }

    public final Lazy<LoadingDialog> loadingDialog = LazyKt.lazy(
            new Function0<LoadingDialog>() {
                @Override
                public LoadingDialog invoke() {
                    return new LoadingDialog(UserProfileActivity.this);
                }
            }
    );
    /**
     * Static accessor; the first call creates the dialog with this activity as context, and later
     * calls reuse it.
     */
    public static final LoadingDialog getLoadingDialog(UserProfileActivity activity) {
        return activity.loadingDialog.getValue();
    }

    /**
     * Each fragment is built by its singleton factory on the first getValue and then reused.
     */
    public final Lazy<ProfileFragment> profileFragment = LazyKt.lazy(ProfileFragmentFactory.INSTANCE);
    public final Lazy<UserProfileFragment> userProfileFragment = LazyKt.lazy(UserProfileFragmentFactory.INSTANCE);

    /**
     * Null when the intent has no "obj" extra; in that case no fetch happens and the title is left
     * as it is.
     */
    public UserSimple user;

    // 프래그먼트 호출
    public static final void replaceFragment(UserProfileActivity activity, Fragment fragment) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        // Replaces whatever fragment is in R.id.frame; commit schedules the change rather than
        // applying it at once.
        fragmentTransaction.replace(R.id.frame, fragment, fragment.getTag());
        fragmentTransaction.commit();
    }

    @Override
    public void onReportSubmitted(String action, String message) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(message, "message");
        UserProfileViewModel model = this.getViewModel();
        // Loading is set true before the launch, so observers of loading see it before the report
        // coroutine starts.
        model.loading.setValue(Boolean.TRUE);
        // The report runs in viewModelScope, so it is cancelled when the view model is cleared,
        // not when the activity is recreated.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ReportUserCoroutine(model, action, message).invoke(continuation));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = getIntent().getParcelableExtra("obj");
        setContentView(R.layout.activity_user_profile);

        if(user != null) {
            UserProfileViewModel model = this.getViewModel();
            model.fetchFullUserInfo(user);
            ((TextView) findViewByIdCached(R.id.tvTitle)).setText(user.getName());
        }
        ((AppCompatImageView) findViewByIdCached(R.id.btnBack)).setOnClickListener(new ReportOrBackClickListener(0, this));
        ((AppCompatImageView) findViewByIdCached(R.id.btnReport)).setOnClickListener(new ReportOrBackClickListener(1, this));
        // The observers are attached whether or not a user was passed, and are bound to this
        // activity's lifecycle.
        UserProfileViewModel model = this.getViewModel();
        model.userInfo.observe(this, new ActivityUserTypeObserver(this));
        model.loading.observe(this, new LoadingDialogObserver(this));
        model.activityTitle.observe(this, new ActivityTitleObserver(this));
    }

    /**
     * Zero-argument factory for the lazy userProfileFragment; every invoke returns a new
     * UserProfileFragment.
     */
    public static final class UserProfileFragmentFactory extends Lambda<UserProfileFragment> implements Function0<UserProfileFragment> {

        public static final UserProfileFragmentFactory INSTANCE = new UserProfileFragmentFactory();

        @Override
        public UserProfileFragment invoke() { return new UserProfileFragment(); }

        public UserProfileFragmentFactory() {
            super(0);
        }
    }

    public static final class ProfileFragmentFactory extends Lambda<ProfileFragment> implements Function0<ProfileFragment> {

        public static final ProfileFragmentFactory INSTANCE = new ProfileFragmentFactory();

        @Override
        public ProfileFragment invoke() {return new ProfileFragment() ;}

        public ProfileFragmentFactory() {
            super(0);
        }
    }

    public HashMap viewCache;

    /**
     * Looks each id up with findViewById once and returns the cached view afterwards. A null
     * result is stored but looked up again on the next call, since a null entry counts as a miss.
     */
    public View findViewByIdCached(int id) {
        View cachedView;
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        cachedView = (View) viewCache.get(id);
        if (cachedView == null) {
            cachedView = findViewById(id);
            viewCache.put(id, cachedView);
        }
        return cachedView;
    }

}
