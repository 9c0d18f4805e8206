package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.Adapter.ExportMsgRecordsGroupChatAdapter;
import com.melverel.cloudoffice.UI.Message.entity.GroupInfo;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.model.GroupListModel;
import com.melverel.cloudoffice.UI.Message.model.SerializableItemList;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

import java.util.List;

/**
 * Lists group chats other than cross-group ones so the user can pick which to export. Any change
 * in the picks refreshes the host's options menu.
 */
public class ExportMsgRecordsGroupChatFragment extends ExportMsgRecordsBaseFragment implements ExportMsgRecordsGroupChatAdapter.OnSelectionChangedListener {
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(60032);
        super.onActivityCreated(savedInstanceState);
        MethodBeat.o(60032);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        MethodBeat.i(60033);
        ExportMsgRecordsGroupChatAdapter adapter = new ExportMsgRecordsGroupChatAdapter(getActivity(), this);
        MethodBeat.o(60033);
        return adapter;
    }

    @Override
    public int getRecordCount() {
        MethodBeat.i(60034);
        // Before the adapter exists, the count is 0 instead of a failure.
        int checkedCount = getAdapter() != null ? getAdapter().getCheckedCount() : 0;
        MethodBeat.o(60034);
        return checkedCount;
    }

    @Override
    public void loadData() {
        MethodBeat.i(60035);
        // Drops any earlier picks. The menu is refreshed even when there is no adapter yet.
        if (this.adapter != null) {
            getAdapter().uncheckAll();
        }
        onSelectionChanged();
        MethodBeat.o(60035);
    }

    @Override
    public SerializableItemList getExportRecords() {
        MethodBeat.i(60036);
        SerializableItemList checkedResult = getAdapter().getCheckedResult();
        MethodBeat.o(60036);
        return checkedResult;
    }

    private ExportMsgRecordsGroupChatAdapter getAdapter() {
        return (ExportMsgRecordsGroupChatAdapter) this.adapter;
    }

    /**
     * Decided from the group's own cross-company flag.
     */
    private static boolean isNotCrossGroup(Tgroup groupInfo) {
        MethodBeat.i(60039);
        boolean z = !groupInfo.isCross();
        MethodBeat.o(60039);
        return z;
    }

    public void onRecordsLoaded(GroupListModel groupListModel) {
        MethodBeat.i(60037);
        // Cross-group chats are left out here
        List groups = Stream.of(groupListModel.getGroups()).filter((com.annimon.stream.function.Predicate<Tgroup>) groupInfo -> isNotCrossGroup(groupInfo)).collect(com.annimon.stream.Collectors.toList());
        // An empty result shows the empty view and leaves the adapter's current items in place.
        if (groups == null || groups.isEmpty()) {
            showEmptyView();
        } else {
            getAdapter().setItems(groups);
        }
        MethodBeat.o(60037);
    }

    @Override
    public void onSelectionChanged() {
        MethodBeat.i(60038);
        // Rebuilds the menu so it matches the new checked count. Skipped once the fragment is
        // detached from its activity.
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
        MethodBeat.o(60038);
    }
}
