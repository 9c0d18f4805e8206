package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MsgLocationRoundImageView;

/**
 * Binds the location row. The img id must inflate as MsgLocationRoundImageView, or the typed
 * lookup throws.
 */
public class SearchChatsAdapter$LoactionViewHolder_ViewBinding extends SearchChatsAdapter$ChatHolder_ViewBinding {

    private SearchChatsAdapter.LoactionViewHolder target;

    @UiThread
    public SearchChatsAdapter$LoactionViewHolder_ViewBinding(SearchChatsAdapter.LoactionViewHolder target, View source) {
        // The header binding runs first, so the header fields are set before the holder's own.
        super(target, source);
        MethodBeat.i(57935);
        this.target = target;

        target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'", MsgLocationRoundImageView.class);
        target.location_name = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'location_name'", TextView.class);
        // The whole content layout is the row's click target for location messages.
        target.user_message_item_content_layout = Utils.findRequiredViewAsType(source, R.id.user_message_item_content_layout, "field 'user_message_item_content_layout'", RelativeLayout.class);
        target.location_address = Utils.findRequiredViewAsType(source, R.id.location_address, "field 'location_address'", TextView.class);
        MethodBeat.o(57935);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57936);
        SearchChatsAdapter.LoactionViewHolder target = this.target;
        // Unbinding twice throws.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57936);
            throw illegalStateException;
        }
        this.target = null;

        target.pic = null;
        target.location_name = null;
        target.user_message_item_content_layout = null;
        target.location_address = null;

        // The superclass clears the header views afterwards.
        super.unbind();
        MethodBeat.o(57936);
    }
}
