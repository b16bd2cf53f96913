/*
 * Handles clicks on the fellow request screen: action 0 goes back, and action 1 validates and
 * sends the description. Sending needs non-empty text that the link pattern finds; otherwise an
 * error is set on edtDes. On success it launches the request coroutine in the view model's scope,
 * records a flag in preferences, shows a sent dialog and finishes the activity.
 */
package com.tortator.ourtalk.view.request;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;

import com.tortator.ourtalk.R;


import app.fellow.request.coroutine.FellowRequestCoroutineKt;
import app.ui.PreferenceStore;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FellowRequestClickListener implements View.OnClickListener {
    /**
     * Held as Object and cast to FellowRequestActivity in each branch.
     */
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
                EditText descriptionField = (EditText) target.findCachedViewById(R.id.edtDes);
                Intrinsics.checkNotNullExpressionValue(descriptionField, "edtDes");
                CharSequence text = descriptionField.getText();
                Intrinsics.checkNotNullExpressionValue(text, "edtDes.text");
                // For empty text the error asks the user to fill the field, and nothing is sent.
                if ((text.length() == 0)) {
                    edtDes = descriptionField;
                    resources = target.getResources();
                    stringId = R.string.please_enter_this_field;
                } else {
                    String input = descriptionField.getText().toString();
                    Intrinsics.checkNotNullParameter(input, "$this$isContainsUrl");
                    // Only text in which the pattern finds a dot-separated name of lowercase
                    // letters, digits or hyphens is sent; anything else reaches the video-link
                    // error below.
                    Pattern linkPattern = Pattern.compile("^*((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$");
                    Intrinsics.checkNotNullExpressionValue(linkPattern, "Pattern.compile(regex)");
                    Matcher matcher = linkPattern.matcher(input);
                    Intrinsics.checkNotNullExpressionValue(matcher, "p.matcher(this)");
                    if (matcher.find()) {
                        FellowRequestViewModel viewModel = (FellowRequestViewModel) target.viewModel.getValue();
                        String des = descriptionField.getText().toString();
                        // The coroutine is only started here; the flag, dialog and finish below
                        // run without waiting for its result.
                        Objects.requireNonNull(viewModel);
                        Intrinsics.checkNotNullParameter(des, "des");
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FellowRequestCoroutineKt.fellowRequestCoroutine(viewModel, des, continuation));
                        PreferenceStore preferenceStore = target.sharedPreferenceManager;
                        if (preferenceStore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharePreManager");
                            throw null;
                        }
                        // The flag is written before the request completes, so it records that a
                        // send was started.
                        preferenceStore.putBoolean("IS_FELLOW_REQUEST", true);
                        String sent = target.getResources().getString(R.string.sent);
                        Intrinsics.checkNotNullExpressionValue(sent, "resources.getString(R.string.sent)");
                        target.showInfoDialog(sent);
                        target.finish();
                        return;
                    }
                    edtDes = descriptionField;
                    resources = target.getResources();
                    stringId = R.string.please_provide_video_link;
                }

                // Shared by both failure branches: shows the chosen message as the field's error
                // and keeps the screen open.
                edtDes.setError(resources.getString(stringId));
                return;

            default:
                // Any action other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }

    public FellowRequestClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
