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
 * Binds the nine views of a ContactHolder; every id is required, so the contact row layout must
 * contain all of them, including more and v_line.
 */
public class MsgSearchAdapter$ContactHolder_ViewBinding implements Unbinder {
    private MsgSearchAdapter.ContactHolder holder;

    @UiThread
    public MsgSearchAdapter$ContactHolder_ViewBinding(MsgSearchAdapter.ContactHolder holder, View view) {
        MethodBeat.i(58315);
        this.holder = holder;
        holder.face = Utils.findRequiredViewAsType(view, R.id.face, "field 'face'", ImageView.class);
        holder.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        holder.authorityTv = Utils.findRequiredViewAsType(view, R.id.authority_none_tv, "field 'authorityTv'", TextView.class);
        holder.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
        holder.call = Utils.findRequiredViewAsType(view, R.id.call, "field 'call'", ImageView.class);
        holder.chat = Utils.findRequiredViewAsType(view, R.id.chat, "field 'chat'", ImageView.class);
        holder.logo = Utils.findRequiredViewAsType(view, R.id.logo, "field 'logo'", ImageView.class);
        // vLine is bound as a plain View, so its layout element may be any view type.
        holder.vLine = Utils.findRequiredView(view, R.id.v_line, "field 'vLine'");
        holder.more = Utils.findRequiredViewAsType(view, R.id.more, "field 'more'", ImageView.class);
        MethodBeat.o(58315);
    }

    /**
     * Releases all nine view references; the first call clears the holder, and any later call
     * throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(58316);
        MsgSearchAdapter.ContactHolder holder = this.holder;
        // The trace exit is recorded before the exception so enter and exit calls remain balanced.
        if (holder == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58316);
            throw illegalStateException;
        }
        this.holder = null;
        holder.face = null;
        holder.name = null;
        holder.authorityTv = null;
        holder.content = null;
        holder.call = null;
        holder.chat = null;
        holder.logo = null;
        holder.vLine = null;
        holder.more = null;
        MethodBeat.o(58316);
    }
}
