package com.melverel.cloudoffice.UI.Message.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.event.ReloadEvent;

public class CommonGroupChatListAzFragment extends GroupListBaseAzFragment {

    @Override
    public void openGroup(Tgroup tgroup) {
        MethodBeat.i(61066);
        // The reload event is posted before the default selection handling runs.
        ReloadEvent.postEvent();
        super.openGroup(tgroup);
        MethodBeat.o(61066);
    }
}
