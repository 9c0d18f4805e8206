package com.melverel.cloudoffice.UI.user2.fragment;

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
 * Binds the list and cancel views; no listeners are attached here, since the fragment sets them
 * itself.
 */
public class MemberMobilePhoneDialogFragment_ViewBinding implements Unbinder {
    private MemberMobilePhoneDialogFragment target;

    @UiThread
    public MemberMobilePhoneDialogFragment_ViewBinding(MemberMobilePhoneDialogFragment target, View source) {
        MethodBeat.i(41829);
        this.target = target;


        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);

        MethodBeat.o(41829);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(41830);
        MemberMobilePhoneDialogFragment target = this.target;

        // A second unbind throws because the target was already cleared by the first.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(41830);
            throw e;
        }

        this.target = null;


        target.mListView = null;

        target.cancel = null;


        MethodBeat.o(41830);
    }
}
