package com.melverel.cloudoffice.UI.circle.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;

/**
 * Binds the post list and its empty view; unbinding clears both.
 */
public class SearchPostResultFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SearchPostResultFragment target;

    @UiThread
    public SearchPostResultFragment_ViewBinding(SearchPostResultFragment target, View source) {
        super(target, source);
        MethodBeat.i(87529);
        this.target = target;
        // Throws if either id is missing or has the wrong view type; the quoted field name goes
        // into the message.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_post, "field 'mListView'", FloatingActionListViewExtensionFooter.class);
        target.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyTextView'", CommonEmptyView.class);
        MethodBeat.o(87529);
    }

    @Override
    public void unbind() {
        MethodBeat.i(87530);
        SearchPostResultFragment target = this.target;
        // A repeated unbind throws rather than clearing a second time.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(87530);
            throw illegalStateException;
        }
        // The target is nulled before the fields, so a later call fails the check above.
        this.target = null;
        target.mListView = null;
        target.mEmptyTextView = null;
        super.unbind();
        MethodBeat.o(87530);
    }
}
