package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MsgLocationRoundImageView;

/**
 * Binds the map image and the two address text views on top of the shared header views.
 */
public class ChatCollectMultiDetailListAdapter$LocationViewHolder_ViewBinding extends ChatCollectMultiDetailListAdapter$AbsChatMultiDetailViewHolder_ViewBinding {
    private ChatCollectMultiDetailListAdapter.LocationViewHolder target;

    @UiThread
    public ChatCollectMultiDetailListAdapter$LocationViewHolder_ViewBinding(ChatCollectMultiDetailListAdapter.LocationViewHolder target,
                                                                            View source) {
        super(target, source);
        MethodBeat.i(58243);
        this.target = target;

        target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", MsgLocationRoundImageView.class);
        target.tv_place_name = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tv_place_name'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        MethodBeat.o(58243);
    }

    @Override
    public void unbind() {
        MethodBeat.i(58244);
        ChatCollectMultiDetailListAdapter.LocationViewHolder target1 = this.target;
        if (target1 == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58244);
            throw e;
        }
        this.target = null;


        target1.iv_location = null;
        target1.tv_place_name = null;
        target1.tv_address = null;

        // The superclass unbind clears the header views, and throws if they were already cleared.
        super.unbind();
        MethodBeat.o(58244);
    }
}
