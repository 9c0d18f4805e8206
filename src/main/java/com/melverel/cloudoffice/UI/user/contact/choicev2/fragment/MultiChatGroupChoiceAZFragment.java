package com.melverel.cloudoffice.UI.user.contact.choicev2.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.adapter.GroupListAdapter2;
import com.melverel.cloudoffice.UI.user.contact.choicev2.adapter.SelectableTreeAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsChatGroupListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ChatGroupAZListFragment;

/**
 * A-Z chat group list with multi-select checkboxes seeded from a cached selection.
 */
public class MultiChatGroupChoiceAZFragment extends ChatGroupAZListFragment {
    String eventFlag;
    ContactSelection choiceCache;

    SelectableTreeAdapter adapter8;

    @Override
    protected void readArguments(Bundle options) {
        MethodBeat.i(66448);
        super.readArguments(options);
        if (options != null) {
            eventFlag = options.getString("contact_event_bus_flag");
            choiceCache = options.getParcelable("contact_choice_cache");
        }
        MethodBeat.o(66448);
    }

    @Override
    protected GroupListAdapter2 createAdapter() {
        MethodBeat.i(66449);
        final SelectableTreeAdapter adapter = new SelectableTreeAdapter(getActivity(), null);
        // Restores the previous selection before the list is shown; the cache is null when the
        // builder never set it.
        adapter.loadSelection(choiceCache);
        this.adapter8 = adapter;
        MethodBeat.o(66449);
        return adapter;
    }

    @Override
    public void onPinnedItemClick(AdapterView<?> adapterView, View view, int groupPosition, int childPosition, long id) {
        MethodBeat.i(66450);
        // A listener that returns true consumes the click and the checkbox is not toggled.
        if (null != groupSelectListener && groupSelectListener.canSelectItem(childPosition, adapter8.getItem(groupPosition, childPosition))) {
            MethodBeat.o(66450);
            return;
        }
        adapter8.clickCheck(view);
        MethodBeat.o(66450);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(66451);
        super.onDestroy();
        // Assumes createAdapter ran; adapter8 is null otherwise.
        adapter8.detach();
        MethodBeat.o(66451);
    }

    public static class MultiChatGroupChoiceAZBuilder extends AbsChatGroupListFragment.Builder {
        private String eventFlag;
        private ContactSelection choiceCache;

        public MultiChatGroupChoiceAZBuilder setEventFlag(String eventFlag) {
            this.eventFlag = eventFlag;
            return this;
        }

        public MultiChatGroupChoiceAZBuilder setChoiceCache(ContactSelection choiceCache) {
            this.choiceCache = choiceCache;
            return this;
        }

        @Override
        protected Bundle buildArgs() {
            MethodBeat.i(66422);
            Bundle options = super.buildArgs();
            options.putString("contact_event_bus_flag", eventFlag);
            options.putParcelable("contact_choice_cache", choiceCache);
            MethodBeat.o(66422);
            return options;
        }
    }
}
