/*
 * Copies the country picked in the country spinner onto the fellow being edited, storing the
 * country's two-letter alpha-2 code.
 */
package app.profile.info;

import android.view.View;
import android.widget.AdapterView;

import com.blongho.country_data.Country;
import com.tortator.ourtalk.model.Fellow;
import com.tortator.ourtalk.view.profile.info.EditFellowInfoActivity;
import kotlin.jvm.internal.Intrinsics;


public final class CountrySelectedListener implements AdapterView.OnItemSelectedListener {
    public final EditFellowInfoActivity activity;

    public CountrySelectedListener(EditFellowInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes the adapter's country list directly, so the spinner and that list
        // must hold the same items in the same order; reading the lazy value builds the adapter on
        // first use if it does not exist yet.
        Country country = ((NationalAdapter) this.activity.countryAdapterLazy.getValue()).countries.get(position);
        if (country != null) {
            Fellow fellow = this.activity.fellow;
            if (fellow != null) {
                String alpha2 = country.getAlpha2();
                Intrinsics.checkNotNullExpressionValue(alpha2, "it.alpha2");
                fellow.setCountry(alpha2);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
