package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

public class MsgBaseSearchFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MsgBaseSearchFragment target;

    /**
     * Binds mListView; a missing R.id.list view makes this throw.
     */
    @UiThread
    public MsgBaseSearchFragment_ViewBinding(MsgBaseSearchFragment target, View source) {
        super(target, source);
        MethodBeat.i(60528);
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListViewExtensionFooter.class);
        MethodBeat.o(60528);
    }

    @Override
    public void unbind() {
        MethodBeat.i(60529);
        MsgBaseSearchFragment target = this.target;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(60529);
            throw exception;
        }
        this.target = null;

        target.mListView = null;

        super.unbind();
        MethodBeat.o(60529);
    }
}
