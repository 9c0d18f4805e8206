package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds FileHolder's views. The holder is used for view type 3, whose layout must provide every id
 * below.
 */
public class SearchChatsAdapter$FileHolder_ViewBinding extends SearchChatsAdapter$ChatHolder_ViewBinding {

    private SearchChatsAdapter.FileHolder target;

    @UiThread
    public SearchChatsAdapter$FileHolder_ViewBinding(SearchChatsAdapter.FileHolder target, View source) {
        super(target, source);
        MethodBeat.i(57875);
        this.target = target;

        // Any View will do for the click area, so there is no type check.
        target.contentView = Utils.findRequiredView(source, R.id.web_url_content, "field 'contentView'");
        target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        MethodBeat.o(57875);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57876);
        SearchChatsAdapter.FileHolder target = this.target;
        // Unbinding twice throws.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57876);
            throw illegalStateException;
        }
        this.target = null;

        target.contentView = null;
        target.pic = null;
        target.title = null;
        target.content = null;

        // Header fields are cleared last, by the superclass.
        super.unbind();
        MethodBeat.o(57876);
    }
}
