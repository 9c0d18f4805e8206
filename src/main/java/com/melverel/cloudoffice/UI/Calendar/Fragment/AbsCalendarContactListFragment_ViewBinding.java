package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.autolabel.AutoLabelUI;

/**
 * Binds the label view into the fragment and clears it again on unbind.
 */
public class AbsCalendarContactListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AbsCalendarContactListFragment target;

    @UiThread
    public AbsCalendarContactListFragment_ViewBinding(AbsCalendarContactListFragment target, View source) {
        super(target, source);
        MethodBeat.i(44515);
        this.target = target;

        // The label view is required, so a layout without R.id.label_view fails here when the view
        // is bound rather than later with a null field.
        target.mAutoLabelUI = Utils.findRequiredViewAsType(source, R.id.label_view, "field 'mAutoLabelUI'", AutoLabelUI.class);
        MethodBeat.o(44515);
    }

    @Override
    public void unbind() {
        MethodBeat.i(44516);
        AbsCalendarContactListFragment target = this.target;
        // A second unbind throws instead of passing silently, because target is cleared on the
        // first call.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(44516);
            throw exception;
        }
        // Clearing target first is what makes a repeated unbind detectable.
        this.target = null;

        target.mAutoLabelUI = null;

        super.unbind();
        MethodBeat.o(44516);
    }
}
