/*
 * Shows the fellow request form. onCreate mirrors the view model's description into the edtDes
 * field and attaches FellowRequestClickListener to the back and send buttons. The view model comes
 * lazily from this activity's store, and views are looked up through a per-activity id cache.
 */
package com.tortator.ourtalk.view.request;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.tortator.ourtalk.R;

import app.fellow.request.coroutine.FellowRequestBase;
import app.ui.PreferenceStore;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class FellowRequestActivity extends FellowRequestBase {
    public HashMap viewCache;
    /**
     * Must be set before send is clicked; while it is null, the send path throws
     * UninitializedPropertyAccessException.
     */
    public PreferenceStore sharedPreferenceManager;
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FellowRequestViewModel.class),
        new ViewModelStoreGetter(this),
        new DefaultFactoryGetter(this)
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fellow_request);
        ((FellowRequestViewModel) this.viewModel.getValue()).description.observe(this,
            new Observer() {
                @Override
                public void onChanged(Object value) {
                    // Each posted description replaces whatever is typed in edtDes.
                    String description = (String) value;
                    ((EditText) FellowRequestActivity.this.findCachedViewById(R.id.edtDes)).setText(description);
                }
            }
        );
        ((AppCompatImageView) findCachedViewById(R.id.btnBack)).setOnClickListener(new FellowRequestClickListener(0, this));
        ((TextView) findCachedViewById(R.id.btnSend)).setOnClickListener(new FellowRequestClickListener(1, this));
    }

    /**
     * Same cache as the chat screen: ids found once are reused, and a null lookup is retried on
     * each call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View found = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), found);
        return found;
    }
}
