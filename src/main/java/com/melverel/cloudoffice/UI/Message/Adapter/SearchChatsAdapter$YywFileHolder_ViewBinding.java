package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the file-list row for view type 8, whose layout shares ids with the attachment row.
 */
public class SearchChatsAdapter$YywFileHolder_ViewBinding extends SearchChatsAdapter$ChatHolder_ViewBinding {

    private SearchChatsAdapter.YywFileHolder target;

    @UiThread
    public SearchChatsAdapter$YywFileHolder_ViewBinding(SearchChatsAdapter.YywFileHolder target, View source) {
        super(target, source);
        MethodBeat.i(58364);
        this.target = target;

        // Click target bound without a type check.
        target.contentView = Utils.findRequiredView(source, R.id.web_url_content, "field 'contentView'");
        target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        MethodBeat.o(58364);
    }

    @Override
    public void unbind() {
        MethodBeat.i(58365);
        SearchChatsAdapter.YywFileHolder target = this.target;
        // Unbinding twice throws.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58365);
            throw illegalStateException;
        }
        this.target = null;

        target.contentView = null;
        target.pic = null;
        target.title = null;
        target.content = null;

        // Header views are cleared after these.
        super.unbind();
        MethodBeat.o(58365);
    }
}
