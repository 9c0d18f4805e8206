package com.melverel.cloudoffice.UI.Note.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds tvPublicHint to the fragment. The checkbox and buttons are looked up by hand in
 * onCreateView.
 */
public class DiaryPublicGuideFragment_ViewBinding implements Unbinder {
    private DiaryPublicGuideFragment target;

    @UiThread
    public DiaryPublicGuideFragment_ViewBinding(DiaryPublicGuideFragment target, View source) {
        MethodBeat.i(35445);
        this.target = target;

        target.tvPublicHint = Utils.findRequiredViewAsType(source, R.id.tv_public_hint, "field 'tvPublicHint'", TextView.class);
        MethodBeat.o(35445);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(35446);
        DiaryPublicGuideFragment target = this.target;
        // A second unbind throws, so the owner must call it only once.
        if (target == null) {
            IllegalStateException isE = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(35446);
            throw isE;
        }
        // Clearing target first lets the check above catch repeated calls.
        this.target = null;

        target.tvPublicHint = null;
        MethodBeat.o(35446);
    }
}
