package com.melverel.cloudoffice.UI.File.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.adapter.GroupListAdapter2;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.ShareMemberList;
import com.melverel.cloudoffice.UI.File.callback.SortableEntry;
import com.melverel.cloudoffice.UI.File.listener.FileCallback;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

/**
 * Lists share groups. Item clicks go to the host activity, but only when it implements
 * OnItemClickListener.
 */
public class FileSwitchGroupFragment extends FileBaseFragment implements
        AdapterView.OnItemClickListener, FileCallback {
    @BindView(R.id.listView)
    ListView listView;
    private GroupListAdapter2 adapter;
    private AdapterView.OnItemClickListener itemClickListener;
    private FileListParams fileParams;

    public FileSwitchGroupFragment() {
    }

    public static FileSwitchGroupFragment newInstance(String cid, FileListParams params) {
        MethodBeat.i(50087);
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", cid);
        bundle.putParcelable("key_file_params", params);
        FileSwitchGroupFragment fragment = new FileSwitchGroupFragment();
        fragment.setArguments(bundle);
        MethodBeat.o(50087);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(50088);
        super.onAttach(context);
        // The host becomes the listener only if it implements the interface; onDetach clears it,
        // so no reference outlives the attachment.
        if (context instanceof AdapterView.OnItemClickListener) {
            itemClickListener = (AdapterView.OnItemClickListener) context;
        }
        MethodBeat.o(50088);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pf;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(50089);
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            fileParams = getArguments().getParcelable("key_file_params");
        }

        adapter = new GroupListAdapter2(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        ShareMemberList data = new ShareMemberList();
        data.loadMembers(groupId);
        // A synthetic "all" entry with an empty gid is inserted at index 0. When
        // FileAllOtherShareListFragment.showAllGroups is set, it gets sort order -1.
        if(fileParams.isShowAllOtherShare()){
            AccountManager2.AccountGroup group = new AccountManager2.AccountGroup.AccountGroupBuilder().withName(getString(R.string.ff)).withAvatar("http://cdn.example/assets/images/avatar/default_s.png").withGid("").withPrivate(true).build();
            SortableEntry allShareEntry = new SortableEntry(group, false);
            if (FileAllOtherShareListFragment.showAllGroups) {
                allShareEntry.setSortOrder(-1);
            }
            data.getShareMembers().add(0, allShareEntry);
        }
        adapter.setItems(data.getShareMembers());
        MethodBeat.o(50089);
    }

    protected boolean usesStickyHeader() {
        return true;
    }

    @Override
    public void onDetach() {
        MethodBeat.i(50090);
        super.onDetach();
        itemClickListener = null;
        MethodBeat.o(50090);
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(50091);
        FragmentActivity activity = getActivity();
        MethodBeat.o(50091);
        return activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(50092);
        // With no listener attached, the click is dropped.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(parent, view, position, id);
        }
        MethodBeat.o(50092);
    }
}
