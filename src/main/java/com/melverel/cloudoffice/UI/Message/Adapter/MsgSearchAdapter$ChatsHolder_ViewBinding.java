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
 * Binds the five views of a ChatsHolder; every id is required, so each chat row layout must
 * contain face, logo, name, group_icon_view and content.
 */
public class MsgSearchAdapter$ChatsHolder_ViewBinding implements Unbinder {
    private MsgSearchAdapter.ChatsHolder holder;

    @UiThread
    public MsgSearchAdapter$ChatsHolder_ViewBinding(MsgSearchAdapter.ChatsHolder holder, View view) {
        MethodBeat.i(58238);
        this.holder = holder;
        holder.face = Utils.findRequiredViewAsType(view, R.id.face, "field 'face'", ImageView.class);
        holder.logo = Utils.findRequiredViewAsType(view, R.id.logo, "field 'logo'", ImageView.class);
        holder.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        holder.group_icon_view = Utils.findRequiredViewAsType(view, R.id.group_icon_view, "field 'group_icon_view'", TextView.class);
        holder.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
        MethodBeat.o(58238);
    }

    /**
     * Nulls every bound view after dropping the holder reference; only the first call succeeds, a
     * second throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(58239);
        MsgSearchAdapter.ChatsHolder holder = this.holder;
        // The trace exit is recorded before throwing so enter and exit calls stay paired.
        if (holder == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58239);
            throw illegalStateException;
        }
        this.holder = null;
        holder.face = null;
        holder.logo = null;
        holder.name = null;
        holder.group_icon_view = null;
        holder.content = null;
        MethodBeat.o(58239);
    }
}
