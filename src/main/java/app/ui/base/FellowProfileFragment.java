/*
 * Shows a fellow's profile: it inflates the profile layout, wires the two buttons under lnMore to
 * presenter actions 0 and 1, and fills the views from a Fellow when bindFellow is called. Views
 * are found through findCachedView, which keeps findViewById results by id in viewCache.
 * onDestroyView clears that cache so a later view hierarchy gets fresh lookups. bindFellow needs
 * the fragment's view to exist, and each binding step is skipped when its view is missing. Empty
 * texts fall back to hint strings through bindTextOrHint.
 */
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


public abstract class FellowProfileFragment extends AdsNavigationFragment {
    /**
     * Last fellow passed to bindFellow; null until then.
     */
    public Fellow fellow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_fellow, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only lnMore goes through the cache; the button inside it is searched directly each time.
        TextView btnFbGroup = findCachedView(R.id.lnMore).findViewById(R.id.btnFbGroup);
        if(btnFbGroup != null) {
            btnFbGroup.setOnClickListener(new PresenterActionClickListener(0,this));
        }

        TextView btnPremium = findCachedView(R.id.lnMore).findViewById(R.id.btnPremium);
        if(btnPremium != null) {
            btnPremium.setOnClickListener(new PresenterActionClickListener(1,this));
        }
    }

    public final void bindFellow(Fellow fellow) {
        this.fellow = fellow;
        boolean verified = fellow.getFellowVerified();
        ConstraintLayout  bg1 = (ConstraintLayout) findCachedView(R.id.bg1);
        if(bg1 != null){
            bg1.setBackgroundResource(R.drawable.bg_profile_fellow);
        }

        ConstraintLayout  bg2 = (ConstraintLayout) findCachedView(R.id.bg2);
        if(bg2 != null){
            bg2.setBackgroundResource(R.drawable.bg_profile_fellow_2);
        }

        AppCompatImageView imgFellowVerified = (AppCompatImageView) findCachedView(R.id.imgFellowVerified);
        if(imgFellowVerified !=null) {
            // Badge visibility follows the fellow's verified flag.
            ViewUtils.setVisible(imgFellowVerified, verified);
        }

        TextView tvFollowerNumber = (TextView) findCachedView(R.id.tvFollowerNumber);
        if(tvFollowerNumber != null) {
            // Shows the follower count; for example, a list of 12 followers shows "12".
            tvFollowerNumber.setText(String.valueOf(fellow.getFollowers().size()));
        }

        TextView tvTimeNumber = (TextView) findCachedView(R.id.tvTimeNumber);
        if(tvTimeNumber != null) {
            tvTimeNumber.setText(TimeFormatter.formatTime(fellow.getTimeTaught()));
        }

        TextView tvDescription = (TextView) findCachedView(R.id.tvDescription);
        if(null != tvDescription){
            String introduce = fellow.getIntroduce();
            String hint = getResources().getString(R.string.information);
            bindTextOrHint(introduce, tvDescription, hint);
        }

        TextView tvCountry = (TextView) findCachedView(R.id.tvCountry);
        if(null != tvCountry){
            // Converts the stored country value to a full name through the country_data World
            // lookup, then shows that name or the hint.
            String countryFull = World.getCountryFrom(fellow.getCountry()).getName();
            String hint = getResources().getString(R.string.add_your_country);
            bindTextOrHint(countryFull, tvCountry, hint);
        }

        TextView tvCertificate = (TextView) findCachedView(R.id.tvCertificate);
        if(null != tvCertificate){
            String certificates = FellowKt.getStringListCertificate(this.fellow);
            String hint = getResources().getString(R.string.add_your_certificate);
            bindTextOrHint(certificates, tvCertificate, hint);
        }

        // The adapter is only set when there are certificate images, so with none rvCertificate
        // keeps its previous adapter. The adapter receives ShowErrorLambda, which opens an
        // ErrorDialog with any message it is given.
        if(!FellowKt.getImageListCertificate(this.fellow).isEmpty()) {
            CertificateImageAdapter certificateImageAdapter = new CertificateImageAdapter(FellowKt.getImageListCertificate(this.fellow), new ShowErrorLambda(this));
            RecyclerView rvCertificate = (RecyclerView) findCachedView(R.id.rvCertificate);
            if(null != rvCertificate){
                rvCertificate.setAdapter(certificateImageAdapter);
            }
        }
    }

    /**
     * Non-empty content is shown with the view enabled; empty content shows the hint with the view
     * disabled. For example, an empty introduce shows the information string disabled. content
     * must not be null, because its length is read first. A null textView makes this a no-op.
     */
    public final void bindTextOrHint(String content, TextView textView, String hint) {
        if (content.length() > 0) {
            if (textView != null) {
                textView.setEnabled(true);
            }
            if (textView != null) {
                textView.setText(content);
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
        // Drops cached views once the hierarchy is gone, so findCachedView does not return views
        // from a destroyed layout.
        releaseViews();
    }

    @Override
    public void releaseViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Boxed view id to View; created lazily by findCachedView and emptied by releaseViews.
     */
    public HashMap viewCache;

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A null entry counts as a miss, so ids absent from the layout are searched again on every
        // call.
        if (view == null) {
            View root = getView();
            // With no view yet, or after it is destroyed, this returns null and caches nothing.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
