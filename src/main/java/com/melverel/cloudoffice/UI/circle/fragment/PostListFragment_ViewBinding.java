package com.melverel.cloudoffice.UI.circle.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the four views PostListFragment uses directly; each is required, so a layout missing one
 * fails at bind time rather than with a later null.
 */
public class PostListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PostListFragment target;

    @UiThread
    public PostListFragment_ViewBinding(PostListFragment target, View source) {
        super(target, source);
        MethodBeat.i(87547);

        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_post, "field 'mListView'", FloatingActionListViewExtensionFooter.class);
        target.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyTextView'", TextView.class);
        target.scrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'scrollBackLayout'", AutoScrollBackLayout.class);

        MethodBeat.o(87547);
    }

    @Override
    public void unbind() {
        MethodBeat.i(87548);

        // A second unbind throws, so onDestroyView must not run twice for one binding.
        PostListFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(87548);
            throw illegalStateException;
        }
        this.target = null;

        // Clearing these makes any view access after onDestroyView fail with a null reference
        // instead of touching a detached view.
        target.mRefreshLayout = null;
        target.mListView = null;
        target.mEmptyTextView = null;
        target.scrollBackLayout = null;

        super.unbind();
        MethodBeat.o(87548);
    }
}
