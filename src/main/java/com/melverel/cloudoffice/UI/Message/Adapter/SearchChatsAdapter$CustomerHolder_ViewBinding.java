package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds CustomerHolder's card views on top of the header views bound by the superclass.
 */
public class SearchChatsAdapter$CustomerHolder_ViewBinding extends SearchChatsAdapter$ChatHolder_ViewBinding {

    private SearchChatsAdapter.CustomerHolder target;

    @UiThread
    public SearchChatsAdapter$CustomerHolder_ViewBinding(SearchChatsAdapter.CustomerHolder target, View source) {
        // Must come first, because the header fields are filled by the superclass constructor.
        super(target, source);
        MethodBeat.i(58030);
        this.target = target;

        target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.subContent = Utils.findRequiredViewAsType(source, R.id.sub_content, "field 'subContent'", TextView.class);
        // Plain View lookup: the click target only needs to be a View, so no type cast is checked.
        target.contentView = Utils.findRequiredView(source, R.id.web_url_content, "field 'contentView'");
        MethodBeat.o(58030);
    }

    @Override
    public void unbind() {
        MethodBeat.i(58031);
        SearchChatsAdapter.CustomerHolder target = this.target;
        // Unbinding twice throws.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58031);
            throw illegalStateException;
        }
        this.target = null;

        target.pic = null;
        target.title = null;
        target.content = null;
        target.subContent = null;
        target.contentView = null;

        // Clears the header views after this holder's own fields.
        super.unbind();
        MethodBeat.o(58031);
    }
}
