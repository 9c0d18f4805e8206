package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * This binds list_reply into the fragment's mListView. unbind clears it again.
 */
public class ReplyListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ReplyListFragment target;

    @UiThread
    public ReplyListFragment_ViewBinding(ReplyListFragment target, View source) {
        super(target, source);
        MethodBeat.i(83154);

        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_reply, "field 'mListView'", ListViewExtensionFooter.class);
        MethodBeat.o(83154);
    }

    @Override
    public void unbind() {
        MethodBeat.i(83155);
        ReplyListFragment target = this.target;
        // Target is nulled on the first unbind, so a second call throws.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(83155);
            throw exception;
        }
        this.target = null;

        target.mListView = null;

        super.unbind();
        MethodBeat.o(83155);
    }

}
