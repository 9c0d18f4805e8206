package com.melverel.cloudoffice.UI.diary.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.H5PostBaseFragment_ViewBinding;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds refreshLayout on top of the bindings of the H5 base fragment.
 */
public class DiaryPostFragment_ViewBinding extends H5PostBaseFragment_ViewBinding {
    private DiaryPostFragment target;

    @UiThread
    public DiaryPostFragment_ViewBinding(DiaryPostFragment target, View source) {
        super(target, source);
        // The MethodBeat i and o calls must stay paired on every path.
        MethodBeat.i(88766);
        this.target = target;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        MethodBeat.o(88766);
    }

    @Override
    public void unbind() {
        MethodBeat.i(88767);
        DiaryPostFragment target = this.target;
        // Unbinding twice throws, so each binding may be cleared only once.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(88767);
            throw e;
        }
        this.target = null;

        // The field is cleared before the base class unbinds its own views.
        target.refreshLayout = null;

        super.unbind();
        MethodBeat.o(88767);
    }
}
