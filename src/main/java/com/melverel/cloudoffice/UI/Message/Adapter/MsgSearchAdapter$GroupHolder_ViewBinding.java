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
 * Binds the six views of a GroupHolder; every id is required in the group row layout or
 * construction fails.
 */
public class MsgSearchAdapter$GroupHolder_ViewBinding implements Unbinder {
    private MsgSearchAdapter.GroupHolder holder;

    @UiThread
    public MsgSearchAdapter$GroupHolder_ViewBinding(MsgSearchAdapter.GroupHolder holder, View view) {
        MethodBeat.i(57650);
        this.holder = holder;
        holder.face = Utils.findRequiredViewAsType(view, R.id.face, "field 'face'", ImageView.class);
        holder.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        holder.group_icon_view = Utils.findRequiredViewAsType(view, R.id.group_icon_view, "field 'group_icon_view'", TextView.class);
        holder.logo = Utils.findRequiredViewAsType(view, R.id.logo, "field 'logo'", ImageView.class);
        holder.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
        // vLine is looked up as a plain View, unlike the typed lookups above.
        holder.vLine = Utils.findRequiredView(view, R.id.v_line, "field 'vLine'");
        MethodBeat.o(57650);
    }

    /**
     * Drops the holder and nulls each bound view; a second call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(57651);
        MsgSearchAdapter.GroupHolder holder = this.holder;
        // The trace exit is recorded before the exception is thrown so trace calls stay paired.
        if (holder == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57651);
            throw illegalStateException;
        }
        this.holder = null;
        holder.face = null;
        holder.name = null;
        holder.group_icon_view = null;
        holder.logo = null;
        holder.content = null;
        holder.vLine = null;
        MethodBeat.o(57651);
    }
}
