package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.Adapter.ExportMsgRecordsSingleChatAdapter;
import com.melverel.cloudoffice.UI.Message.model.ContactListModel;
import com.melverel.cloudoffice.UI.Message.model.SerializableItemList;

/**
 * Lists single-chat contacts so the user can pick which to export. Any change in the picks
 * refreshes the host's options menu.
 */
public class ExportMsgRecordsSingleChatFragment extends ExportMsgRecordsBaseFragment implements ExportMsgRecordsSingleChatAdapter.SelectionListener {
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(60953);
        super.onActivityCreated(savedInstanceState);
        MethodBeat.o(60953);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        MethodBeat.i(60954);
        ExportMsgRecordsSingleChatAdapter adapter = new ExportMsgRecordsSingleChatAdapter(getActivity(), this);
        MethodBeat.o(60954);
        return adapter;
    }

    @Override
    public int getRecordCount() {
        MethodBeat.i(60955);
        // getAdapter returns null until the adapter is set, so the count is 0 then.
        int checkedCount = getAdapter() != null ? getAdapter().getCheckedCount() : 0;
        MethodBeat.o(60955);
        return checkedCount;
    }

    @Override
    public void loadData() {
        MethodBeat.i(60956);
        // Drops any earlier picks. The menu is refreshed even when there is no adapter yet.
        if (this.adapter != null) {
            getAdapter().clearSelection();
        }
        onSelectionChanged();
        MethodBeat.o(60956);
    }

    @Override
    public SerializableItemList getExportRecords() {
        MethodBeat.i(60957);
        SerializableItemList checkedRecords = getAdapter().getCheckedRecords();
        MethodBeat.o(60957);
        return checkedRecords;
    }

    public ExportMsgRecordsSingleChatAdapter getAdapter() {
        // Gives null instead of throwing while no adapter has been set.
        return this.adapter != null ? (ExportMsgRecordsSingleChatAdapter) this.adapter : null;
    }

    public void onRecordsLoaded(ContactListModel contactListModel) {
        MethodBeat.i(60958);
        // An empty contact list shows the empty view and keeps the adapter's previous items.
        if (contactListModel.getContacts().isEmpty()) {
            showEmptyView();
        } else {
            getAdapter().reloadItems(contactListModel.getContacts());
        }
        MethodBeat.o(60958);
    }

    @Override
    public void onSelectionChanged() {
        MethodBeat.i(60959);
        // Skipped once the fragment is detached from its activity.
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
        MethodBeat.o(60959);
    }
}
