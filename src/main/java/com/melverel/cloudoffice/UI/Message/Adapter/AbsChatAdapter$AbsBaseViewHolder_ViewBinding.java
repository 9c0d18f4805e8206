package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * Binds the shared chat item views onto an AbsBaseViewHolder and clears them again on unbind.
 * Every lookup here is optional, so a layout lacking any of these ids leaves that field null
 * rather than failing.
 */
public class AbsChatAdapter$AbsBaseViewHolder_ViewBinding implements Unbinder {
    private AbsChatAdapter.AbsBaseViewHolder target;

    @UiThread
    public AbsChatAdapter$AbsBaseViewHolder_ViewBinding(AbsChatAdapter.AbsBaseViewHolder absBaseViewHolder, View view) {
        // MethodBeat.i and MethodBeat.o bracket the body with the same number; every exit path,
        // including the throw, calls o first so the pair stays matched.
        MethodBeat.i(57753);
        this.target = absBaseViewHolder;
        absBaseViewHolder.headerView = Utils.findOptionalViewAsType(view, R.id.message_item_face, "field 'headerView'", ImageView.class);
        absBaseViewHolder.user_name = Utils.findOptionalViewAsType(view, R.id.user_name, "field 'user_name'", TextView.class);
        absBaseViewHolder.chk = Utils.findOptionalViewAsType(view, R.id.chk, "field 'chk'", ThemeCheckView.class);
        absBaseViewHolder.crtTimeView = Utils.findOptionalViewAsType(view, R.id.itemtime, "field 'crtTimeView'", TextView.class);
        // The left and right margin layouts are looked up independently; a layout may carry one,
        // both or neither.
        absBaseViewHolder.marginLeftControlLayout = Utils.findOptionalViewAsType(view, R.id.RelativeLayout1, "field 'marginLeftControlLayout'", RelativeLayout.class);
        absBaseViewHolder.marginRightControlLayout = Utils.findOptionalViewAsType(view, R.id.RelativeLayout2, "field 'marginRightControlLayout'", RelativeLayout.class);
        absBaseViewHolder.tv_time = Utils.findOptionalViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        absBaseViewHolder.message_item_state_swipe = Utils.findOptionalViewAsType(view, R.id.message_item_state_swipe, "field 'message_item_state_swipe'", TextView.class);
        MethodBeat.o(57753);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MethodBeat.i(57754);
        AbsChatAdapter.AbsBaseViewHolder absBaseViewHolder = this.target;
        // A null target means unbind already ran; a second call is rejected rather than silently
        // ignored.
        if (absBaseViewHolder != null) {
            // Clearing target before the fields makes any re-entrant or later call hit the
            // already-cleared branch.
            this.target = null;
            absBaseViewHolder.headerView = null;
            absBaseViewHolder.user_name = null;
            absBaseViewHolder.chk = null;
            absBaseViewHolder.crtTimeView = null;
            absBaseViewHolder.marginLeftControlLayout = null;
            absBaseViewHolder.marginRightControlLayout = null;
            absBaseViewHolder.tv_time = null;
            absBaseViewHolder.message_item_state_swipe = null;
            MethodBeat.o(57754);
            return;
        }
        // The exception is built before MethodBeat.o so the trace is closed before the throw
        // leaves the method.
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(57754);
        throw illegalStateException;
    }
}
