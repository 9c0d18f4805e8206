package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the notice row; its layout is shared with the file rows, so the same ids are required.
 */
public class SearchChatsAdapter$MsgNoticeHolder_ViewBinding extends SearchChatsAdapter$ChatHolder_ViewBinding {

    private SearchChatsAdapter.MsgNoticeHolder target;

    @UiThread
    public SearchChatsAdapter$MsgNoticeHolder_ViewBinding(SearchChatsAdapter.MsgNoticeHolder target, View source) {
        super(target, source);
        MethodBeat.i(57605);
        this.target = target;

        // Click target; no type check is needed.
        target.contentView = Utils.findRequiredView(source, R.id.web_url_content, "field 'contentView'");
        target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        MethodBeat.o(57605);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57606);
        SearchChatsAdapter.MsgNoticeHolder target = this.target;
        // Unbinding twice throws.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57606);
            throw illegalStateException;
        }
        this.target = null;

        target.contentView = null;
        target.pic = null;
        target.title = null;
        target.content = null;

        // Header fields are cleared after this holder's own.
        super.unbind();
        MethodBeat.o(57606);
    }
}
