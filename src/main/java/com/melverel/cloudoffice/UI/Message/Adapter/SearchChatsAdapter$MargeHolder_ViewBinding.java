package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the merged-message row, shared by view types 7 and 10.
 */
public class SearchChatsAdapter$MargeHolder_ViewBinding extends SearchChatsAdapter$ChatHolder_ViewBinding {

    private SearchChatsAdapter.MargeHolder target;

    @UiThread
    public SearchChatsAdapter$MargeHolder_ViewBinding(SearchChatsAdapter.MargeHolder target, View source) {
        super(target, source);
        MethodBeat.i(58122);
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Plain View: it only needs to show, hide and take clicks.
        target.web_url_content = Utils.findRequiredView(source, R.id.web_url_content, "field 'web_url_content'");
        target.tv_content_first = Utils.findRequiredViewAsType(source, R.id.tv_content_first, "field 'tv_content_first'", TextView.class);
        target.tv_content_second = Utils.findRequiredViewAsType(source, R.id.tv_content_second, "field 'tv_content_second'", TextView.class);
        target.tv_content_third = Utils.findRequiredViewAsType(source, R.id.tv_content_third, "field 'tv_content_third'", TextView.class);
        // The reference text stands in for the hidden card on one-line type-10 messages, so every
        // layout for this holder must include it.
        target.reffer_txt = Utils.findRequiredViewAsType(source, R.id.reffer_txt, "field 'reffer_txt'", TextView.class);
        MethodBeat.o(58122);
    }

    @Override
    public void unbind() {
        MethodBeat.i(58123);
        SearchChatsAdapter.MargeHolder target = this.target;
        // Unbinding twice throws.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58123);
            throw illegalStateException;
        }
        this.target = null;

        target.title = null;
        target.web_url_content = null;
        target.tv_content_first = null;
        target.tv_content_second = null;
        target.tv_content_third = null;
        target.reffer_txt = null;

        // The header views are cleared afterwards.
        super.unbind();
        MethodBeat.o(58123);
    }
}
