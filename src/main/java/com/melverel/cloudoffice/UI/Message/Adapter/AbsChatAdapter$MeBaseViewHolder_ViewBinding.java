package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the views shared by every outgoing-message holder. Subclasses call this first, so these
 * ids must exist in all of their layouts, except the two optional ones.
 */
public class AbsChatAdapter$MeBaseViewHolder_ViewBinding extends AbsChatAdapter$AbsBaseViewHolder_ViewBinding {
    private AbsChatAdapter.MeBaseViewHolder target;

    @UiThread
    public AbsChatAdapter$MeBaseViewHolder_ViewBinding(AbsChatAdapter.MeBaseViewHolder target, View source) {
        super(target, source);
        MethodBeat.i(57603);
        this.target = target;
        target.state = Utils.findRequiredViewAsType(source, R.id.message_item_state, "field 'state'", TextView.class);
        target.read_time = Utils.findRequiredViewAsType(source, R.id.message_item_read_time, "field 'read_time'", TextView.class);
        target.send_fail = Utils.findRequiredViewAsType(source, R.id.message_send_fail, "field 'send_fail'", ImageView.class);
        // progress is bound as a plain View, while the friend smile holder binds the same id as an
        // ImageView.
        target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
        // root_view_ll may be absent and then stays null.
        target.root_view_ll = Utils.findOptionalViewAsType(source, R.id.root_view_ll, "field 'root_view_ll'", RelativeLayout.class);
        // Uses a raw findViewById with no type check or error, so v_swipe_bottom is null when the
        // layout lacks the id.
        target.v_swipe_bottom = source.findViewById(R.id.v_swipe_bottom);
        MethodBeat.o(57603);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57604);
        AbsChatAdapter.MeBaseViewHolder target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // A second unbind throws, after the trace exit for this call.
            MethodBeat.o(57604);
            throw illegalStateException;
        }
        this.target = null;
        target.state = null;
        target.read_time = null;
        target.send_fail = null;
        target.progress = null;
        target.root_view_ll = null;
        target.v_swipe_bottom = null;
        super.unbind();
        MethodBeat.o(57604);
    }
}
