package com.melverel.cloudoffice.UI.File.view;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Wires the eight CheckBox fields of a RenameDeleteCheckView to their views, and clears them again
 * on unbind.
 */
public class RenameDeleteCheckView_ViewBinding implements Unbinder {
    private RenameDeleteCheckView target;

    @UiThread
    public RenameDeleteCheckView_ViewBinding(RenameDeleteCheckView target, View source) {
        MethodBeat.i(50511);
        this.target = target;

        // Throws if the view is missing or is not a CheckBox; the quoted field name appears in
        // that error.
        target.mCheck1 = Utils.findRequiredViewAsType(source, R.id.cb_check1, "field 'mCheck1'", CheckBox.class);
        target.mCheck2 = Utils.findRequiredViewAsType(source, R.id.cb_check2, "field 'mCheck2'", CheckBox.class);
        target.mCheck3 = Utils.findRequiredViewAsType(source, R.id.cb_check3, "field 'mCheck3'", CheckBox.class);
        target.mCheck4 = Utils.findRequiredViewAsType(source, R.id.cb_check4, "field 'mCheck4'", CheckBox.class);
        target.mCheck5 = Utils.findRequiredViewAsType(source, R.id.cb_check5, "field 'mCheck5'", CheckBox.class);
        target.mCheck6 = Utils.findRequiredViewAsType(source, R.id.cb_check6, "field 'mCheck6'", CheckBox.class);
        target.mCheck7 = Utils.findRequiredViewAsType(source, R.id.cb_check7, "field 'mCheck7'", CheckBox.class);
        target.mCheck8 = Utils.findRequiredViewAsType(source, R.id.cb_check8, "field 'mCheck8'", CheckBox.class);
        MethodBeat.o(50511);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(50512);
        // Unbinding a second time throws, because target is cleared to mark the first unbind.
        RenameDeleteCheckView target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(50512);
            throw illegalStateException;
        }
        this.target = null;

        // After this the CheckBox fields are null, so any later call on the view such as
        // getAllChecks would throw.
        target.mCheck1 = null;
        target.mCheck2 = null;
        target.mCheck3 = null;
        target.mCheck4 = null;
        target.mCheck5 = null;
        target.mCheck6 = null;
        target.mCheck7 = null;
        target.mCheck8 = null;
        MethodBeat.o(50512);
    }
}
