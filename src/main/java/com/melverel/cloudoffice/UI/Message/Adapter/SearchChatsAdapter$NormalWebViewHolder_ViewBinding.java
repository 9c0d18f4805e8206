package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the fallback text row. The reply views must be present in the layout even though binding
 * never touches them.
 */
public class SearchChatsAdapter$NormalWebViewHolder_ViewBinding extends SearchChatsAdapter$ChatHolder_ViewBinding {

    private SearchChatsAdapter.NormalWebViewHolder target;

    @UiThread
    public SearchChatsAdapter$NormalWebViewHolder_ViewBinding(SearchChatsAdapter.NormalWebViewHolder target, View source) {
        // Header views are bound first.
        super(target, source);
        MethodBeat.i(58025);
        this.target = target;

        target.content = Utils.findRequiredViewAsType(source, R.id.message_item_content, "field 'content'", TextView.class);
        target.replyLayout = Utils.findRequiredViewAsType(source, R.id.reply_lin, "field 'replyLayout'", LinearLayout.class);
        target.replyName = Utils.findRequiredViewAsType(source, R.id.reply_name, "field 'replyName'", TextView.class);
        target.replyContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContent'", TextView.class);
        target.replyTextLayout = Utils.findRequiredViewAsType(source, R.id.reply_and_text_layout, "field 'replyTextLayout'", LinearLayout.class);
        MethodBeat.o(58025);
    }

    @Override
    public void unbind() {
        MethodBeat.i(58026);
        SearchChatsAdapter.NormalWebViewHolder target = this.target;
        // Unbinding twice throws.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58026);
            throw illegalStateException;
        }
        this.target = null;

        target.content = null;
        target.replyLayout = null;
        target.replyName = null;
        target.replyContent = null;
        target.replyTextLayout = null;

        // Header views are cleared last.
        super.unbind();
        MethodBeat.o(58026);
    }
}
