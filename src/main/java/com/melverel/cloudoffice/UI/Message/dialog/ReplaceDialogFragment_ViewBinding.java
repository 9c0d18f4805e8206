package com.melverel.cloudoffice.UI.Message.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * Binding that fills the fragment's view fields from the inflated root and clears them again on
 * unbind.
 */
public class ReplaceDialogFragment_ViewBinding implements Unbinder {
    private ReplaceDialogFragment target;

    @UiThread
    public ReplaceDialogFragment_ViewBinding(ReplaceDialogFragment target, View source) {
        MethodBeat.i(58491);
        this.target = target;

        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.et_replace = Utils.findRequiredViewAsType(source, R.id.et_replace, "field 'et_replace'", EditText.class);
        target.layout_match_case_click = Utils.findRequiredViewAsType(source, R.id.layout_match_case_click, "field 'layout_match_case_click'", LinearLayout.class);
        target.chk_match_case = Utils.findRequiredViewAsType(source, R.id.chk_match_case, "field 'chk_match_case'", ThemeCheckView.class);
        target.tv_match_case = Utils.findRequiredViewAsType(source, R.id.tv_match_case, "field 'tv_match_case'", TextView.class);
        target.layout_regular_click = Utils.findRequiredViewAsType(source, R.id.layout_regular_click, "field 'layout_regular_click'", LinearLayout.class);
        target.chk_regular = Utils.findRequiredViewAsType(source, R.id.chk_regular, "field 'chk_regular'", ThemeCheckView.class);
        target.tv_regular = Utils.findRequiredViewAsType(source, R.id.tv_regular, "field 'tv_regular'", TextView.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        MethodBeat.o(58491);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbind may run only once: a second call finds target null and throws
        // IllegalStateException. The MethodBeat exit is recorded before throwing so the trace
        // stays paired.
        MethodBeat.i(58492);
        ReplaceDialogFragment target = this.target;
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58492);
            throw localIllegalStateException;
        }
        // The target is cleared before the fields so the binding no longer holds the fragment even
        // if something below fails.
        this.target = null;

        target.et_search = null;
        target.et_replace = null;
        target.layout_match_case_click = null;
        target.chk_match_case = null;
        target.tv_match_case = null;
        target.layout_regular_click = null;
        target.chk_regular = null;
        target.tv_regular = null;
        target.tv_cancel = null;
        target.tv_ok = null;
        MethodBeat.o(58492);
    }
}
