package com.melverel.cloudoffice.UI.circle.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds rv_list and line_view; both are required, so a layout without either fails at bind time.
 */
public class PostListCategoryFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PostListCategoryFragment target;

    @UiThread
    public PostListCategoryFragment_ViewBinding(PostListCategoryFragment target, View source) {
        super(target, source);
        MethodBeat.i(87247);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
        target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");

        MethodBeat.o(87247);
    }

    @Override
    public void unbind() {
        MethodBeat.i(87248);

        // The target is nulled before the fields so a second unbind throws instead of clearing
        // twice.
        PostListCategoryFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(87248);
            throw illegalStateException;
        }
        // Fields are cleared before super.unbind, reversing the constructor order.
        this.target = null;

        target.mRecyclerView = null;
        target.lineView = null;


        super.unbind();
        MethodBeat.o(87248);
    }
}
