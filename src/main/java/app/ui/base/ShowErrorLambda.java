/*
 * Kotlin one-argument function that opens an ErrorDialog with the given message over the
 * fragment's activity and returns Unit.
 */
package app.ui.base;

import androidx.fragment.app.FragmentActivity;

import app.ui.common.ErrorDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowErrorLambda extends Lambda<Unit> implements Function1<String, Unit> {

    public final FellowProfileFragment fragment;

    public ShowErrorLambda(FellowProfileFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String message) {
        // requireActivity throws if the fragment is no longer attached when this runs.
        FragmentActivity activity = this.fragment.requireActivity();
        new ErrorDialog(message, activity).show();
        return Unit.INSTANCE;
    }
}
