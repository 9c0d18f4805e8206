package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the image and link rows for view types 1, 5 and 6, which share one layout.
 */
public class SearchChatsAdapter$WebViewHolder_ViewBinding extends SearchChatsAdapter$ChatHolder_ViewBinding {

    private SearchChatsAdapter.WebViewHolder target;

    @UiThread
    public SearchChatsAdapter$WebViewHolder_ViewBinding(SearchChatsAdapter.WebViewHolder target, View source) {
        super(target, source);
        MethodBeat.i(57733);
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        // Only a click target, so it is bound as a plain View.
        target.web_url_content = Utils.findRequiredView(source, R.id.web_url_content, "field 'web_url_content'");
        MethodBeat.o(57733);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57734);
        SearchChatsAdapter.WebViewHolder target = this.target;
        // Unbinding twice throws.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57734);
            throw illegalStateException;
        }
        this.target = null;

        target.title = null;
        target.img = null;
        target.web_url_content = null;

        // Superclass clears the header afterwards.
        super.unbind();
        MethodBeat.o(57734);
    }
}
