package com.melverel.cloudoffice.UI.user.contact.choicev2.fragment;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.adapter.GroupListAdapter2;
import com.melverel.cloudoffice.UI.user.contact.choicev2.adapter.PlainTreeAdapter;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsChatGroupListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ChatGroupAZListFragment;

/**
 * A-Z chat group list without checkboxes; the event flag is read but not used by this class.
 */
public class SingleChatGroupChoiceAZFragment extends ChatGroupAZListFragment {
    String eventFlag;

    @Override
    protected void readArguments(Bundle options) {
        MethodBeat.i(66417);
        super.readArguments(options);
        if (options != null) {
            eventFlag = options.getString("contact_event_bus_flag");
        }
        MethodBeat.o(66417);
    }

    @Override
    protected GroupListAdapter2 createAdapter() {
        MethodBeat.i(66418);
        final PlainTreeAdapter adapter = new PlainTreeAdapter(getActivity());
        MethodBeat.o(66418);
        return adapter;
    }

    public static class SingleChatGroupChoiceAZBuilder extends AbsChatGroupListFragment.Builder {
        private String eventFlag;

        public SingleChatGroupChoiceAZBuilder setEventFlag(String eventFlag) {
            this.eventFlag = eventFlag;
            return this;
        }

        @Override
        protected Bundle buildArgs() {
            MethodBeat.i(66437);
            Bundle options = super.buildArgs();
            options.putString("contact_event_bus_flag", eventFlag);
            MethodBeat.o(66437);
            return options;
        }
    }
}
