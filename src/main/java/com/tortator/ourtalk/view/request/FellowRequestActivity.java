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

/**
 * Screen where the user writes a fellow request description and sends it.
 */
public final class FellowRequestActivity extends FellowRequestBase {
    public static final int DEFAULT_INDEX = 0;
    public HashMap _$_findViewCache;
    /**
     * Not assigned in this class. A send click that passes validation throws if it is still null.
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
                public void onChanged(Object _description) {
                    String description = (String) _description;
                    ((EditText) FellowRequestActivity.this._$_findCachedViewById(R.id.edtDes)).setText(description);
                }
            }
        );
        ((AppCompatImageView) _$_findCachedViewById(R.id.btnBack)).setOnClickListener(new ClickHandler(0, this));
        ((TextView) _$_findCachedViewById(R.id.btnSend)).setOnClickListener(new ClickHandler(1, this));
    }

    /**
     * A lookup that returned null is stored but not treated as a hit, so missing views are
     * searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
