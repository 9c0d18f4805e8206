package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the outgoing merged-message holder. It always expects three preview text views, so the
 * layout must contain all three even if fewer are shown.
 */
public class AbsChatAdapter$MeMargeHolder_ViewBinding extends AbsChatAdapter$MeBaseViewHolder_ViewBinding {
    private AbsChatAdapter.MeMargeHolder target;

    @UiThread
    public AbsChatAdapter$MeMargeHolder_ViewBinding(AbsChatAdapter.MeMargeHolder target, View source) {
        super(target, source);
        MethodBeat.i(57735);
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // marge_content_layout is bound as a plain View, so any container type is accepted.
        target.marge_content_layout = Utils.findRequiredView(source, R.id.marge_content_layout, "field 'marge_content_layout'");
        target.tv_content_first = Utils.findRequiredViewAsType(source, R.id.tv_content_first, "field 'tv_content_first'", TextView.class);
        target.tv_content_second = Utils.findRequiredViewAsType(source, R.id.tv_content_second, "field 'tv_content_second'", TextView.class);
        target.tv_content_third = Utils.findRequiredViewAsType(source, R.id.tv_content_third, "field 'tv_content_third'", TextView.class);
        MethodBeat.o(57735);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57736);
        AbsChatAdapter.MeMargeHolder target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // Double unbind throws, with the trace exit recorded before the exception.
            MethodBeat.o(57736);
            throw illegalStateException;
        }
        this.target = null;
        target.title = null;
        target.marge_content_layout = null;
        target.tv_content_first = null;
        target.tv_content_second = null;
        target.tv_content_third = null;
        // Base cleanup follows this holder's own fields, the reverse of the binding order.
        super.unbind();
        MethodBeat.o(57736);
    }
}
