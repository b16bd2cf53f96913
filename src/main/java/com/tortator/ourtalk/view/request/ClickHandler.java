package com.tortator.ourtalk.view.request;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;

import com.tortator.ourtalk.R;

import d0.q.c.j;

import app.fellow.request.coroutine.FellowRequestCoroutineKt;
import app.ui.PreferenceStore;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import x.o.a;

/**
 * One listener class serves both buttons. action selects the behaviour and target is cast to
 * FellowRequestActivity.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    // 0: go back, 1: send the request
    public final int action;

    @Override
    public final void onClick(View v) {
        EditText edtDes;
        Resources resources;
        int stringId;

        switch(action){
            case 0:
                ((FellowRequestActivity) target).onBackPressed();
                break;

            case 1:
                FellowRequestActivity target = (FellowRequestActivity) this.target;
                int defaultIndex = FellowRequestActivity.DEFAULT_INDEX;
                EditText edtDes2 = (EditText) target._$_findCachedViewById(R.id.edtDes);
                j.d(edtDes2, "edtDes");
                CharSequence text = edtDes2.getText();
                j.d(text, "edtDes.text");
                // Empty text sets the "please enter" error and sends nothing.
                if ((text.length() == 0)) {
                    EditText edtDes3 = (EditText) target._$_findCachedViewById(R.id.edtDes);
                    j.d(edtDes3, "edtDes");
                    edtDes = edtDes3;
                    resources = target.getResources();
                    stringId = R.string.please_enter_this_field;
                } else {
                    EditText edtDes5 = (EditText) target._$_findCachedViewById(R.id.edtDes);
                    j.d(edtDes5, "edtDes");
                    String input = edtDes5.getText().toString();
                    j.e(input, "$this$isContainsUrl");
                    // The request is sent only when the text ends in something link-shaped. find()
                    // lets other text come before it, but $ means it must run to the end. "my clip
                    // example.com/v?id=1" passes. "example.com is mine" and "hello" do not.
                    // Letters are matched in lower case only.
                    Pattern compile = Pattern.compile("^*((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$");
                    j.d(compile, "Pattern.compile(regex)");
                    Matcher matcher = compile.matcher(input);
                    j.d(matcher, "p.matcher(this)");
                    if (matcher.find()) {
                        FellowRequestViewModel viewModel = (FellowRequestViewModel) target.viewModel.getValue();
                        EditText edtDes6 = (EditText) target._$_findCachedViewById(R.id.edtDes);
                        j.d(edtDes6, "edtDes");
                        String des = edtDes6.getText().toString();
                        Objects.requireNonNull(viewModel);
                        j.e(des, "des");
                        e.c0.a.a.S(a.J0(viewModel), null, 0, (scope, continuation) -> FellowRequestCoroutineKt.fellowRequestCoroutine(viewModel, des, continuation), 3, null);
                        PreferenceStore preferenceStore = target.sharedPreferenceManager;
                        // sharedPreferenceManager must be set by this point, otherwise the send
                        // path throws after the request coroutine was already handed over.
                        if (preferenceStore == null) {
                            j.j("sharePreManager");
                            throw null;
                        }
                        // Records that a request was sent.
                        preferenceStore.putBoolean("IS_FELLOW_REQUEST", true);
                        String sent = target.getResources().getString(R.string.sent);
                        j.d(sent, "resources.getString(R.string.sent)");
                        target.showInfoDialog(sent);
                        target.finish();
                        return;
                    }
                    EditText edtDes4 = (EditText) target._$_findCachedViewById(R.id.edtDes);
                    j.d(edtDes4, "edtDes");
                    edtDes = edtDes4;
                    resources = target.getResources();
                    // Non-empty text with no link gets the video-link error and is not sent.
                    stringId = R.string.please_provide_video_link;
                }

                edtDes.setError(resources.getString(stringId));
                return;

            default:
                // Any action other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }

    public ClickHandler(int _action, Object _target) {
        action = _action;
        target = _target;
    }
}
