/*
 * Starts a partner search when invoked. It records on the activity whether the search is global,
 * swaps the option buttons for the searching text and animation, and asks the view model to find a
 * partner with the same flag. NavigateToRoomRunnable later reads isGlobalSearch when it opens the
 * room.
 */
package app.findpartner;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.util.ViewUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.tortator.ourtalk.R;
import com.tortator.ourtalk.view.find_partner.FindPartnerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchStateAction extends Lambda implements Function0 {

    public final FindPartnerActivity activity;
    public final boolean searchOption;

    public SearchStateAction(FindPartnerActivity activity, boolean searchOption) {
        // Arity 0 matches Function0; invoke takes no arguments and returns Unit.
        super(0);
        this.activity = activity;
        this.searchOption = searchOption;
    }

    @Override
    public Object invoke() {
        // This must be set before the search starts, because the room intent and updateRoom read
        // it after a partner is found.
        activity.isGlobalSearch = searchOption;

        ConstraintLayout btnOption = (ConstraintLayout) activity.findViewByIdCached(R.id.btnOption);
        // The option buttons are swapped for the "finding" text and animation before findAPartner
        // runs.
        ViewUtils.hide(btnOption);
        TextView tvFinding = (TextView) activity.findViewByIdCached(R.id.tvFinding);
        ViewUtils.show(tvFinding);
        LottieAnimationView lottieSearching =
            (LottieAnimationView) activity.findViewByIdCached(R.id.lottieSearching);
        ViewUtils.show(lottieSearching);
        activity.getViewModel().findAPartner(searchOption);
        return Unit.INSTANCE;
    }
}
