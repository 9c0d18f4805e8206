package com.melverel.cloudoffice.UI.user2.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;

/**
 * Sets and clears the two required views of TopMemberSortActivity. A missing view id throws while
 * binding.
 */
public class TopMemberSortActivity_ViewBinding implements Unbinder {

    private TopMemberSortActivity activity;

    @UiThread
    public TopMemberSortActivity_ViewBinding(TopMemberSortActivity target, View source) {
        MethodBeat.i(41541);
        this.activity = target;

        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.scrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'scrollBackLayout'", AutoScrollBackLayout.class);
        MethodBeat.o(41541);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(41542);
        TopMemberSortActivity target = this.activity;
        // Unbinding twice is a programming error, so the second call throws instead of passing
        // silently.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(41542);
            throw illegalStateException;
        }
        // Dropping the reference first makes any later unbind call reach the throw above.
        this.activity = null;

        target.rvContent = null;
        target.scrollBackLayout = null;
        MethodBeat.o(41542);
    }
}
