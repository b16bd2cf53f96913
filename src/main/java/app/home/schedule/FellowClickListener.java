/*
 * Click handler for one fellow row: it reports the user it was created with to the FellowListener
 * of the adapter that owns the holder.
 */
package app.home.schedule;

import android.view.View;

import com.tortator.ourtalk.model.UserSimple;

public final class FellowClickListener implements View.OnClickListener {
    public final FellowAdapter.FellowViewHolder holder;
    public final UserSimple userSimple;

    public FellowClickListener(FellowAdapter.FellowViewHolder fellowViewHolder, UserSimple userSimple) {
        this.holder = fellowViewHolder;
        this.userSimple = userSimple;
    }

    @Override
    public final void onClick(View view) {
        this.holder.adapter.listener.onFellowClicked(this.userSimple);
    }
}
