package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * Adds the reply list binding and its item-click forwarding on top of the base fragment binding.
 */
public class ReplyCommentsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private View listView;
    private ReplyCommentsFragment target;

    @UiThread
    public ReplyCommentsFragment_ViewBinding(final ReplyCommentsFragment replyCommentsFragment, View view) {
        super(replyCommentsFragment, view);
        MethodBeat.i(81412);
        this.target = replyCommentsFragment;
        // The list view is required; its absence throws during binding rather than later in
        // onActivityCreated.
        View findRequiredView = Utils.findRequiredView(view, R.id.list_reply_comment, "field 'mListView' and method 'onItemClick'");
        replyCommentsFragment.mListView = Utils.castView(findRequiredView, R.id.list_reply_comment, "field 'mListView'", ListViewExtensionFooter.class);
        // The raw view is kept so unbind can detach the click listener after the fragment field is
        // nulled.
        this.listView = findRequiredView;
        ((AdapterView) findRequiredView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view2, int i, long j) {
                MethodBeat.i(82636);
                // Only the clicked view and position are passed on. Because the list has a header,
                // the position includes the header row.
                replyCommentsFragment.onItemClick(view2, i);
                MethodBeat.o(82636);
            }
        });
        MethodBeat.o(81412);
    }

    @Override
    public void unbind() {
        MethodBeat.i(81413);
        ReplyCommentsFragment replyCommentsFragment = this.target;
        if (replyCommentsFragment != null) {
            this.target = null;
            replyCommentsFragment.mListView = null;
            ((AdapterView) this.listView).setOnItemClickListener(null);
            this.listView = null;
            // The base bindings are released last, and only on the first unbind; a second call
            // throws.
            super.unbind();
            MethodBeat.o(81413);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(81413);
        throw illegalStateException;
    }
}
