/*
 * Edits a fellow passed in under the "obj" extra, filling the country spinner, the certificate
 * list and the description from it. Certificates added through a child screen return on request
 * code 121 and are appended to the adapter. onCreate also observes the view model's LiveData for
 * certificates and upload progress. The view model and the country adapter are lazies built in the
 * constructor, so neither exists until onCreate first reads them. saveFellow hands the fellow to a
 * coroutine in the view model's scope and closes the screen.
 */
package com.tortator.ourtalk.view.profile.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.blongho.country_data.World;
import com.tortator.ourtalk.R;
import com.tortator.ourtalk.model.Certificate;
import com.tortator.ourtalk.model.Fellow;

import app.ui.common.ProgressDialogFragment;
import app.ui.util.ViewUtils;
import app.profile.info.CertificateAdapter;
import app.profile.info.CertificateUpdateObserver;
import app.profile.info.CountrySelectedListener;
import app.profile.info.FellowIntroduceWatcher;
import app.profile.info.HiltEditFellowInfoActivity;
import app.profile.info.NationalAdapter;
import app.profile.info.UpdateFellowDataCoroutineKt;
import app.profile.info.UploadProgressObserver;

import java.util.HashMap;
import java.util.List;

import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelKt;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


/*
 * EditFellowInfoActivity allows the user to edit fellow information: country, introduction
 *      and certificates.
 *
 * CertificateAdapter - Set adapter for rvQualification
 * NationalAdapter - Set adapter for spinner
 * Fellow - DataModel for fellow
 *
 * */
public final class EditFellowInfoActivity extends HiltEditFellowInfoActivity {
    public ProgressDialogFragment progressDialog;

    /**
     * Read from the intent in onCreate; it stays null when the extra is missing, which skips
     * prefilling and makes saveFellow do nothing.
     */
    public Fellow fellow;
    public final Lazy viewModelLazy;
    public final Lazy countryAdapterLazy;

    public CertificateAdapter certificateAdapter;
    public HashMap viewCache;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fellow = getIntent().getParcelableExtra("obj");

        setContentView(R.layout.activity_edit_fellow_info);

        // certificateAdapter is set on the list before any rows are added, so the later notify
        // calls reach this RecyclerView.
        RecyclerView rvQualification = (RecyclerView) getCachedView(R.id.rvQualification);
        rvQualification.setAdapter(certificateAdapter);

        Spinner spCountry = (Spinner) getCachedView(R.id.spCountry);
        // First read of countryAdapterLazy, which creates the NationalAdapter here.
        spCountry.setAdapter((NationalAdapter) countryAdapterLazy.getValue());

        // The first getViewModel call creates or fetches the view model through viewModelLazy.
        getViewModel().certificatesLiveData.observe(this, new CertificateUpdateObserver<>(this));
        getViewModel().progressLiveData.observe(this, new UploadProgressObserver<>(this));

        EditText edtDes = (EditText) getCachedView(R.id.edtDes);
        edtDes.addTextChangedListener(new FellowIntroduceWatcher(this));
        spCountry.setOnItemSelectedListener(new CountrySelectedListener(this));

        if (fellow != null) {

            if (fellow.getCountry().length() > 0) {
                // The country's World index is shifted by one spinner row, so index 0 selects row
                // 1.
                spCountry.setSelection(World.getCountryPosition(fellow.getCountry()) + 1);
            }

            if (!fellow.getCertificates().isEmpty()) {
                TextView tvCertificateEmpty = (TextView) getCachedView(R.id.tvCertificateEmpty);
                ViewUtils.setVisible(tvCertificateEmpty, false);
                List certificates = fellow.getCertificates();
                // Certificates are appended after whatever the adapter already holds; with an
                // empty adapter and 3 certificates, this notifies 3 rows inserted at position 0.
                int positionStart = certificateAdapter.certificates.size();
                certificateAdapter.certificates.addAll(certificates);
                certificateAdapter.notifyItemRangeInserted(positionStart, certificates.size());
            }

            edtDes.setText(fellow.getIntroduce());
            TextView tvDesLeft = (TextView) getCachedView(R.id.tvDesLeft);
            // The counter shows the introduction's length over a fixed 500, such as "120/500".
            tvDesLeft.setText(fellow.getIntroduce().length() + "/500");
        }


        ((AppCompatImageView) getCachedView(R.id.btnDone)).setOnClickListener(new EditFellowInfoClickListener(0, this));
        ((AppCompatImageView) getCachedView(R.id.btnBack)).setOnClickListener(new EditFellowInfoClickListener(1, this));
        ((Button) getCachedView(R.id.btnAddCertificate)).setOnClickListener(new EditFellowInfoClickListener(2, this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, a non-OK result, missing data or a missing certificate leaves
        // the list unchanged.
        if (requestCode == 121) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                final Certificate certificate = data.getParcelableExtra("obj");
                if (certificate != null) {
                    certificateAdapter.certificates.add(certificate);
                    // The new item sits at the last index, so a list grown to 4 reports one row
                    // inserted at 3.
                    certificateAdapter.notifyItemRangeInserted(certificateAdapter.certificates.size() - 1, 1);
                    TextView tvCertificateEmpty = (TextView) getCachedView(R.id.tvCertificateEmpty);
                    ViewUtils.setVisible(tvCertificateEmpty, false);
                }
            }
        }
    }

    /**
     * The update is launched and the activity finishes with RESULT_OK straight away, without
     * waiting for the launched work. A null fellow leaves the activity open and sets no result.
     */
    public final void saveFellow() {
        if (fellow != null) {
            EditFellowInfoViewModel viewModel = getViewModel();
            // The coroutine calls updateFellowDataCoroutine with the view model and the fellow, in
            // the view model's scope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdateFellowDataCoroutineKt.updateFellowDataCoroutine(viewModel, fellow, continuation));
            setResult(RESULT_OK);
            finish();
        }
    }

    public final EditFellowInfoViewModel getViewModel() {
        return (EditFellowInfoViewModel) viewModelLazy.getValue();
    }

    /**
     * Both lazies capture this but create nothing here; the view model comes from the activity's
     * ViewModelStore with its default factory, through the two getter classes.
     */
    public EditFellowInfoActivity() {
        final DefaultFactoryGetter getter = new DefaultFactoryGetter(this);
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(EditFellowInfoViewModel.class), new ViewModelStoreGetter(this), getter);
        countryAdapterLazy = LazyKt.lazy(() -> new NationalAdapter(this));
    }

    // Finds a view by id once and caches it
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Ids whose lookup gave null are stored as null and searched again on later calls.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

}
