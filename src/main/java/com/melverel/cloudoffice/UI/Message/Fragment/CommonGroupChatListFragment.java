package com.melverel.cloudoffice.UI.Message.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.event.ReloadEvent;

public class CommonGroupChatListFragment extends GroupChatListFragment {

    @Override
    public void openGroup(Tgroup tgroup) {
        MethodBeat.i(60566);
        // Posts the reload event first, then applies the base selection handling.
        ReloadEvent.postEvent();
        super.openGroup(tgroup);
        MethodBeat.o(60566);
    }
}
