package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blongho.country_data.World;
import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.Fellow;
import com.tortator.ourtalk.model.FellowKt;

import app.ui.style.TimeFormatter;
import app.profile.CertificateImageAdapter;
import app.ui.util.ViewUtils;

import java.util.HashMap;


/**
 * Profile screen for a Fellow. View lookups go through viewCache, which onDestroyView clears.
 */
public abstract class FellowProfileFragment extends AdsNavigationFragment {
    public Fellow fellow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_fellow, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView imgFb = findCachedView(R.id.lnMore).findViewById(R.id.btnFbGroup);
        if(imgFb != null) {
            imgFb.setOnClickListener(new PresenterActionClickListener(0,this));
        }

        TextView btnPremium = findCachedView(R.id.lnMore).findViewById(R.id.btnPremium);
        if(btnPremium != null) {
            btnPremium.setOnClickListener(new PresenterActionClickListener(1,this));
        }
    }

    /**
     * Must run after the view exists. Before that every findCachedView returns null and each view
     * is skipped.
     */
    public final void bindFellow(Fellow fellow) {
        this.fellow = fellow;
        boolean verified = fellow.getFellowVerified();
        ConstraintLayout  constraintLayout = (ConstraintLayout) findCachedView(R.id.bg1);
        if(constraintLayout != null){
            constraintLayout.setBackgroundResource(R.drawable.bg_profile_fellow);
        }

        ConstraintLayout  constraintLayout1 = (ConstraintLayout) findCachedView(R.id.bg2);
        if(constraintLayout1 != null){
            constraintLayout1.setBackgroundResource(R.drawable.bg_profile_fellow_2);
        }

        AppCompatImageView imageView = (AppCompatImageView) findCachedView(R.id.imgFellowVerified);
        if(imageView !=null) {
            ViewUtils.setVisible(imageView, verified);
        }

        TextView tvFollowerNumber = (TextView) findCachedView(R.id.tvFollowerNumber);
        if(tvFollowerNumber != null) {
            // Shows the number of followers, not the list itself.
            tvFollowerNumber.setText(String.valueOf(fellow.getFollowers().size()));
        }

        TextView tv3 = (TextView) findCachedView(R.id.tvTimeNumber);
        if(tv3 != null) {
            tv3.setText(TimeFormatter.formatTime(fellow.getTimeTaught()));
        }

        TextView tvDescription = (TextView) findCachedView(R.id.tvDescription);
        if(null != tvDescription){
            String des = fellow.getIntroduce();
            String hint = getResources().getString(R.string.information);
            // An empty introduction shows the hint in a disabled view.
            bindTextOrHint(des, (TextView) findCachedView(R.id.tvDescription), hint);
        }

        TextView tvCountry = (TextView) findCachedView(R.id.tvCountry);
        if(null != tvCountry){
            // The stored country value is resolved through World to its full name.
            String countryFull = World.getCountryFrom(fellow.getCountry()).getName();
            String hint = getResources().getString(R.string.add_your_country);
            bindTextOrHint(countryFull, (TextView) findCachedView(R.id.tvCountry), hint);
        }

        TextView tvCertificate = (TextView) findCachedView(R.id.tvCertificate);
        if(null != tvCertificate){
            String des = FellowKt.getStringListCertificate(this.fellow);
            String hint = getResources().getString(R.string.add_your_certificate);
            bindTextOrHint(des, (TextView) findCachedView(R.id.tvCertificate), hint);
        }

        // The adapter is set only when there are certificate images. Otherwise rvCertificate keeps
        // any adapter it already had.
        if(!FellowKt.getImageListCertificate(this.fellow).isEmpty()) {
            CertificateImageAdapter certificateImageAdapter = new CertificateImageAdapter(FellowKt.getImageListCertificate(this.fellow), new ShowErrorLambda(this));
            RecyclerView rvCertificate = (RecyclerView) findCachedView(R.id.rvCertificate);
            if(null != rvCertificate){
                rvCertificate.setAdapter(certificateImageAdapter);
            }
        }
    }

    /**
     * Non-empty content is shown enabled, and empty content shows the hint disabled. content must
     * not be null, since length() is called on it.
     */
    public final void bindTextOrHint(String content, TextView textView, String hint) {
        if (content.length() > 0) {
            if (textView != null) {
                textView.setEnabled(true);
            }
            if (textView != null) {
                textView.setText(content);
                return;
            }
            return;
        }
        if (textView != null) {
            textView.setEnabled(false);
        }
        if (textView != null) {
            textView.setText(hint);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseViews();
    }

    @Override
    public void releaseViews() {
        // Cleared so views from a destroyed hierarchy are not returned for the next one.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public HashMap viewCache;

    /**
     * Caches lookups by id. With no view yet, null is returned and nothing is cached. A stored
     * null reads back as a miss, so that id is looked up again.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
