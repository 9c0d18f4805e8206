package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Butter Knife binding for the dialog: looks up its four TextViews in the given view and clears
 * them again on unbind.
 */
public class OnclickCancleAndOkFragmentDialog_ViewBinding implements Unbinder {
    private OnclickCancleAndOkFragmentDialog target;

    @UiThread
    public OnclickCancleAndOkFragmentDialog_ViewBinding(OnclickCancleAndOkFragmentDialog target, View source) {
        MethodBeat.i(60960);
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // TextView, so the layout must keep all four ids.
        target.title_tx = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'title_tx'", TextView.class);
        target.conten_tx = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'conten_tx'", TextView.class);
        target.ok_tx = Utils.findRequiredViewAsType(source, R.id.dialog_ok, "field 'ok_tx'", TextView.class);
        target.cancle_tx = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'cancle_tx'", TextView.class);
        MethodBeat.o(60960);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(60961);
        OnclickCancleAndOkFragmentDialog target = this.target;
        // A second unbind is an error rather than a no-op; target is nulled first so any later
        // call lands here.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(60961);
            throw illegalStateException;
        }
        this.target = null;

        target.title_tx = null;
        target.conten_tx = null;
        target.ok_tx = null;
        target.cancle_tx = null;
        MethodBeat.o(60961);
    }
}
