package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the outgoing invite-link holder. All six views are required, including the invite time and
 * address text views.
 */
public class AbsChatAdapter$MeInviteWebUrlHolder_ViewBinding extends AbsChatAdapter$MeBaseViewHolder_ViewBinding {
    private AbsChatAdapter.MeInviteWebUrlHolder target;

    @UiThread
    public AbsChatAdapter$MeInviteWebUrlHolder_ViewBinding(AbsChatAdapter.MeInviteWebUrlHolder target, View source) {
        super(target, source);
        MethodBeat.i(57843);
        this.target = target;
        target.tv_invite_action = Utils.findRequiredViewAsType(source, R.id.tv_invite_action, "field 'tv_invite_action'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tv_invite_time = Utils.findRequiredViewAsType(source, R.id.tv_invite_time, "field 'tv_invite_time'", TextView.class);
        target.tv_invite_address = Utils.findRequiredViewAsType(source, R.id.tv_invite_address, "field 'tv_invite_address'", TextView.class);
        // web_url_content is bound as a plain View, so only its presence is checked.
        target.web_url_content = Utils.findRequiredView(source, R.id.web_url_content, "field 'web_url_content'");
        MethodBeat.o(57843);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57844);
        AbsChatAdapter.MeInviteWebUrlHolder target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // Repeated unbind throws IllegalStateException once the trace exit is recorded.
            MethodBeat.o(57844);
            throw illegalStateException;
        }
        // Clearing target first means any further unbind call fails the null check above.
        this.target = null;
        target.tv_invite_action = null;
        target.img = null;
        target.title = null;
        target.tv_invite_time = null;
        target.tv_invite_address = null;
        target.web_url_content = null;
        super.unbind();
        MethodBeat.o(57844);
    }
}
