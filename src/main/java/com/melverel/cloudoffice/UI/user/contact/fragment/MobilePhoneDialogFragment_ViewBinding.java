package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the dialog's list and cancel button. Both are required, so a layout lacking either id
 * throws while binding.
 */
public class MobilePhoneDialogFragment_ViewBinding implements Unbinder {
    private MobilePhoneDialogFragment target;

    @UiThread
    public MobilePhoneDialogFragment_ViewBinding(MobilePhoneDialogFragment target, View source) {
        MethodBeat.i(65955);
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        MethodBeat.o(65955);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(65956);
        MobilePhoneDialogFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(65956);
            throw illegalStateException;
        }
        // target is cleared first, so a second unbind throws instead of nulling the fields again.
        this.target = null;

        target.mListView = null;
        target.cancel = null;
        MethodBeat.o(65956);
    }
}
