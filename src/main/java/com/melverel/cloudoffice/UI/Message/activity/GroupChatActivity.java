package com.melverel.cloudoffice.UI.Message.activity;

import com.tencent.matrix.trace.core.MethodBeat;

public class GroupChatActivity extends GroupDetailActivity {
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Passes the focus change on to MethodBeat after the super call.
        MethodBeat.at(this, hasFocus);
    }
}
