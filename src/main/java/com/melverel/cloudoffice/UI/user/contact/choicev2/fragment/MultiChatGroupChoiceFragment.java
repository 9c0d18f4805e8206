package com.melverel.cloudoffice.UI.user.contact.choicev2.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.GroupSimpleAdapter;
import com.melverel.cloudoffice.UI.user.contact.choicev2.adapter.SelectableListAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsChatGroupListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ChatGroupListFragment;

/**
 * Plain chat group list with selectable rows, limited to the builder's max select count.
 */
public class MultiChatGroupChoiceFragment extends ChatGroupListFragment {

    String eventFlag;
    ContactSelection choiceCache;

    SelectableListAdapter adapter9;

    @Override
    protected void readArguments(Bundle options) {
        MethodBeat.i(66457);
        super.readArguments(options);
        if (options != null) {
            eventFlag = options.getString("contact_event_bus_flag");
            choiceCache = options.getParcelable("contact_choice_cache");
        }
        MethodBeat.o(66457);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(66458);
        super.onViewCreated(view, savedInstanceState);
        mListView.setDivider(ContextCompat.getDrawable(getActivity(), R.drawable.dp));
        MethodBeat.o(66458);
    }

    @Override
    protected GroupSimpleAdapter createAdapter() {
        MethodBeat.i(66459);
        adapter9 = new SelectableListAdapter(getActivity(), null);
        // Previously chosen groups are checked before the list is first shown.
        this.adapter9.loadSelection(choiceCache);
        this.adapter9.setMaxCount(maxSelectCount);
        GroupSimpleAdapter adapter = this.adapter9;
        MethodBeat.o(66459);
        return adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(66460);
        // A listener that returns true takes the click, so the row check state stays as it was.
        if (null != groupSelectListener && groupSelectListener.canSelectItem(position, adapter9.getItem(position))) {
            MethodBeat.o(66460);
            return;
        }
        adapter9.clickCheck(view, position);
        MethodBeat.o(66460);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(66461);
        super.onDestroy();
        // Assumes createAdapter ran; adapter9 is null otherwise and this throws.
        adapter9.detach();
        MethodBeat.o(66461);
    }

    public static class MultiChatGroupChoiceBuilder extends AbsChatGroupListFragment.Builder {
        private String eventFlag;
        private ContactSelection choiceCache;

        public MultiChatGroupChoiceBuilder setEventFlag(String eventFlag) {
            this.eventFlag = eventFlag;
            return this;
        }

        public MultiChatGroupChoiceBuilder setChoiceCache(ContactSelection choiceCache) {
            this.choiceCache = choiceCache;
            return this;
        }

        @Override
        protected Bundle buildArgs() {
            MethodBeat.i(66421);
            Bundle options = super.buildArgs();
            options.putString("contact_event_bus_flag", eventFlag);
            options.putParcelable("contact_choice_cache", choiceCache);
            MethodBeat.o(66421);
            return options;
        }
    }
}
