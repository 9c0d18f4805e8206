package com.melverel.cloudoffice.UI.Note.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MsgLocationRoundImageView;

/**
 * Binds the map image, place name and address views, on top of the shared header.
 */
public class NoteMultiMergeMsgDetailListAdapter$LocationViewHolder_ViewBinding extends NoteMultiMergeMsgDetailListAdapter$AbsChatMultiDetailViewHolder_ViewBinding {
    private NoteMultiMergeMsgDetailListAdapter.LocationViewHolder target;

    @UiThread
    public NoteMultiMergeMsgDetailListAdapter$LocationViewHolder_ViewBinding(NoteMultiMergeMsgDetailListAdapter.LocationViewHolder target, View source) {
        super(target, source);
        MethodBeat.i(35182);
        this.target = target;

        // The view must be a MsgLocationRoundImageView because the holder constructor calls
        // setShowBottomBlackBackground on it.
        target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", MsgLocationRoundImageView.class);
        target.tv_place_name = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tv_place_name'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        MethodBeat.o(35182);
    }

    /**
     * Clears the location views, then the shared header through super. A repeated call throws.
     */
    @Override
    public void unbind() {
        MethodBeat.i(35183);
        NoteMultiMergeMsgDetailListAdapter.LocationViewHolder target = this.target;
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(35183);
            throw localIllegalStateException;
        }
        this.target = null;

        target.iv_location = null;
        target.tv_place_name = null;
        target.tv_address = null;

        super.unbind();
        MethodBeat.o(35183);
    }
}
