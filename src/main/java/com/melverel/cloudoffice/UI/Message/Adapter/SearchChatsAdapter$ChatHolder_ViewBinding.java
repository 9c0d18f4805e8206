package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * View binding for ChatHolder's header views. Subclass bindings call this first and unbind these
 * views last.
 */
public class SearchChatsAdapter$ChatHolder_ViewBinding implements Unbinder {

    private SearchChatsAdapter.ChatHolder target;

    @UiThread
    public SearchChatsAdapter$ChatHolder_ViewBinding(SearchChatsAdapter.ChatHolder target, View source) {
        MethodBeat.i(57598);
        this.target = target;

        // Each lookup throws if the layout lacks the id, so every row layout must contain all four
        // header views.
        target.name = Utils.findRequiredViewAsType(source, R.id.message_item_name, "field 'name'", TextView.class);
        target.face = Utils.findRequiredViewAsType(source, R.id.message_item_face, "field 'face'", ImageView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.message_item_time, "field 'time'", TextView.class);
        target.uid = Utils.findRequiredViewAsType(source, R.id.message_item_uid, "field 'uid'", TextView.class);
        MethodBeat.o(57598);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(57599);
        SearchChatsAdapter.ChatHolder target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57599);
            throw illegalStateException;
        }
        this.target = null;

        target.name = null;
        target.face = null;
        target.time = null;
        target.uid = null;
        MethodBeat.o(57599);
    }
}
