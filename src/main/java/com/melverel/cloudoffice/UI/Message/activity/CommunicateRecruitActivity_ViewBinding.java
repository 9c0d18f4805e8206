package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.ChatInputBar;

/**
 * Binds the two recruit-specific views on top of the base chat bindings.
 */
public class CommunicateRecruitActivity_ViewBinding extends AbsChatActivity_ViewBinding {
    private CommunicateRecruitActivity target;

    @UiThread
    public CommunicateRecruitActivity_ViewBinding(CommunicateRecruitActivity target, View source) {
        super(target, source);
        MethodBeat.i(56501);
        this.target = target;

        target.layout_resume_shot = Utils.findRequiredViewAsType(source, R.id.layout_resume_shot, "field 'layout_resume_shot'", LinearLayout.class);
        target.employmen_tv = Utils.findRequiredViewAsType(source, R.id.employmen_tv, "field 'employmen_tv'", TextView.class);
        target.inputBar = Utils.findOptionalViewAsType(source, R.id.bottom_reply_layout, "field 'inputBar'", ChatInputBar.class);
        MethodBeat.o(56501);
    }

    @Override
    public void unbind() {
        MethodBeat.i(56502);
        CommunicateRecruitActivity target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(56502);
            throw e;
        }
        // Subclass fields are cleared before super.unbind, which clears the inherited ones and
        // makes its own already-cleared check.
        this.target = null;

        target.layout_resume_shot = null;
        target.employmen_tv = null;
        target.inputBar = null;

        super.unbind();
        MethodBeat.o(56502);
    }
}
