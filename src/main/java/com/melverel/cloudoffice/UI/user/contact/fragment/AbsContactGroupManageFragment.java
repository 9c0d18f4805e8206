package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactBaseUiActivity;
import com.melverel.cloudoffice.UI.user.contact.adapter.CloudGroupAdapter;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.EditGroupActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetail2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupOperation;
import com.melverel.cloudoffice.UI.user.contact.event.ReloadEvent;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactDepartmentView;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactLoadContract;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactLoadPresenterImpl;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactUpdateContract;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactUpdatePresenterImpl;
import com.melverel.cloudoffice.UI.user.contact.remote2.CompositeContactRepository;
import com.melverel.cloudoffice.UI.user.contact.remote2.LocalContactRepository;
import com.melverel.cloudoffice.UI.user.contact.remote2.NetworkContactRepository;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.dragsortlist.DragSortListView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AbsContactGroupManageFragment extends ContactBaseFragmentV2 implements AdapterView.OnItemClickListener, ContactDepartmentView, DragSortListView.DragListener,
        DragSortListView.DropListener, DragSortListView.DragStateListener, DragSortListView.StartAndEndDragListener {
    protected static final String TAG = AbsContactGroupManageFragment.class.getSimpleName();
    @BindView(R.id.drag_list)
    DragSortListView mDragSortListView;
    @BindView(R.id.empty)
    View mEmptyView;

    protected ContactLoadContract.ContactLoadPresenter sortRequester;
    protected ContactUpdateContract.ContactUpdatePresenter groupRequester;
    protected ContactGroupResult2 sortList;
    protected CloudGroupAdapter groupAdapter;
    protected ViewsListener fragmentListener;
    /**
     * While isEditing is true, canDrag refuses new drags; hasChanged makes onDestroy broadcast a
     * reload.
     */
    protected boolean isEditing, hasChanged; // 保存部门调整顺序时,用于控制触摸不响应的标记

    public AbsContactGroupManageFragment() {

    }

    private ContactLoadContract.ContactLoadView sortCallbacks = new ContactLoadContract.ContactLoadViewAdapter() {
        @Override
        public void showLoading(boolean show) {
            MethodBeat.i(65231);
            // Callbacks may arrive after the host is finishing or the fragment is detached; the
            // dialog is then skipped.
            if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
                MethodBeat.o(65231);
                return;
            }

            if (show) {
                showLoadingDialog(null, true, true);
            } else {
                hideLoadingDialog();
            }
            MethodBeat.o(65231);
        }

        @Override
        public void showContact(ContactGroupResult2 result2) {
            MethodBeat.i(65232);
            onSortListLoaded(result2);
            MethodBeat.o(65232);
        }

        @Override
        public void showError(int type, String message, ContactGroupResult2 result2) {
            MethodBeat.i(65233);
            ToastUtils.show(getActivity(), message);
            MethodBeat.o(65233);
        }

        @Override
        public void setPresenter(ContactLoadContract.ContactLoadPresenter presenter) {
            sortRequester = presenter;
        }
    };

    protected void onSortListLoaded(ContactGroupResult2 result) {

    }

    private ContactUpdateContract.ContactUpdateView groupCallbacks = new ContactUpdateContract.ContactUpdateViewAdapter() {
        @Override
        public void showLoading(boolean show) {
            MethodBeat.i(64856);
            if (getActivity() == null || isDetached()) {
                MethodBeat.o(64856);
                return;
            }

            if (show) {
                // Unlike loading the list, the update dialog is shown with both flags false.
                showLoadingDialog(null, false, false);
            } else {
                hideLoadingDialog();
            }
            MethodBeat.o(64856);
        }

        @Override
        public void showContact(ContactDetail2 result2) {
            MethodBeat.i(64857);
            if (getActivity() == null || isDetached()) {
                MethodBeat.o(64857);
                return;
            }
            // A successful delete posts a reload now and again in onDestroy, then refetches the
            // list.
            hasChanged = true;
            ReloadEvent.post();
            ToastUtils.showResString(getActivity(), R.string.al5);
            requestGroups();
            MethodBeat.o(64857);
        }

        @Override
        public void showError(int type, String message, ContactDetail2 result2) {
            MethodBeat.i(64858);
            ToastUtils.show(getActivity(), message);
            MethodBeat.o(64858);
        }

        @Override
        public void setPresenter(ContactUpdateContract.ContactUpdatePresenter presenter) {
            groupRequester = presenter;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(66031);
        super.onCreate(savedInstanceState);
        // Both presenters share one repository combining local and network sources.
        CompositeContactRepository contactRepository = new CompositeContactRepository(new LocalContactRepository(getActivity()), new NetworkContactRepository(getActivity()));
        sortRequester = new ContactLoadPresenterImpl(sortCallbacks, contactRepository);
        groupRequester = new ContactUpdatePresenterImpl(groupCallbacks, contactRepository);

        // The list is fetched only when no sort list came in the arguments; readArguments must
        // therefore run before this check.
        if (sortList == null) {
            requestGroups();
        }
        MethodBeat.o(66031);
    }

    @Override
    protected boolean shouldCreatePresenter() {
        return true;
    }

    @Override
    protected ContactBaseView createPresenter() {
        return this;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        MethodBeat.i(66032);
        super.readArguments(bundle);

        if (bundle != null) {
            sortList = bundle.getParcelable("contact_cloud_group_sort_list");
        }
        MethodBeat.o(66032);
    }

    public void openGroup(CloudGroup group) {
        MethodBeat.i(66033);
        if (getActivity() instanceof ContactBaseUiActivity) {
            ContactBaseUiActivity uiActivity = (ContactBaseUiActivity) getActivity();
            uiActivity.onGroupSelected(group);
        }
        MethodBeat.o(66033);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(66034);
        super.onViewCreated(view, savedInstanceState);
        mDragSortListView.setDragListener(this);
        mDragSortListView.setDropListener(this);
        mDragSortListView.setStartAndEndDragListener(this);
        // 列表项点击在 1 秒内只响应一次
        com.jakewharton.rxbinding.widget.RxAdapterView.itemClicks(mDragSortListView).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(integer -> {
            performItemClick(integer);
        });
        MethodBeat.o(66034);
    }

    private void performItemClick(final Integer integer) {
        MethodBeat.i(66052);
        AbsContactGroupManageFragment.this.onItemClick(mDragSortListView, mDragSortListView.getSelectedView(),
                integer, mDragSortListView.getSelectedItemId());
        MethodBeat.o(66052);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(66035);
        super.onActivityCreated(savedInstanceState);
        groupAdapter = new CloudGroupAdapter(getActivity(), isSortEnabled());
        groupAdapter.setListener(new CloudGroupAdapter.GroupActionListener() {
            @Override
            public void onEdit(CloudGroup group) {
                MethodBeat.i(64987);
                editGroup(group);
                MethodBeat.o(64987);
            }

            @Override
            public void onDelete(CloudGroup group) {
                MethodBeat.i(64988);
                showDeleteConfirm(group);
                MethodBeat.o(64988);
            }
        });

        // Runs after the adapter exists and before it is attached, so subclasses can fill it from
        // the passed list, which may be null.
        onSortListLoaded(sortList);

        mDragSortListView.setAdapter(groupAdapter);
        MethodBeat.o(66035);
    }


    @Override
    public int getLayoutId() {
        return R.layout.a53;
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(66036);
        super.onAttach(context);
        if (context instanceof ViewsListener) {
            fragmentListener = (ViewsListener) context;
        }
        MethodBeat.o(66036);
    }

    @Override
    public Context getViewContext() {
        MethodBeat.i(66037);
        FragmentActivity activity = getActivity();
        MethodBeat.o(66037);
        return activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(66038);
        // Click positions count list headers; subtracting them gives the adapter index.
        position -= mDragSortListView.getHeaderViewsCount();
        onGroupSelected(groupAdapter.getItem(position));
        MethodBeat.o(66038);
    }

    protected void onGroupSelected(CloudGroup item) {
    }

    @Override
    public void onDragStart() {
        MethodBeat.i(66039);
        isEditing = true;
        showLoadingView();
        MethodBeat.o(66039);
    }

    @Override
    public void onDragEnd() {
        MethodBeat.i(66040);
        isEditing = false;
        hideLoadingView();
        MethodBeat.o(66040);
    }

    @Override
    public void onSuccess(GroupOperation result) {
        // 更新成功
        hasChanged = true;
    }

    @Override
    public void onFailure(GroupOperation result) {
        MethodBeat.i(66041);
        // 更新失败
        ToastUtils.show(getActivity(), result.getErrorMessage());
        MethodBeat.o(66041);
    }

    public void onRefresh() {

    }

    @Override
    public void drag(int i, int i1) {
        MethodBeat.i(66042);
        // During a drag only the backup copy is swapped; drop restores it before deciding.
        groupAdapter.swapBackup(i, i1);
        MethodBeat.o(66042);
    }

    @Override
    public void drop(int from, int to) {
        MethodBeat.i(66043);
        // The backup is restored first so the real order reflects only accepted drops.
        groupAdapter.restoreBackup();
        if (from == to) {
            MethodBeat.o(66043);
            return;
        }
        if (!canDrop(from, to)) {
            // A rejected move is undone by moving the item back from to to from.
            groupAdapter.moveItem(to, from, true);
            MethodBeat.o(66043);
            return;
        }

        groupAdapter.notifyDataSetChanged();
        MethodBeat.o(66043);
    }

    protected boolean canDrop(int from, int to) {
        // Dropping is refused by default, so every drag is reverted unless a subclass allows it.
        return false;
    }

    public boolean canDrag() {
        MethodBeat.i(66044);
        // Items are backed up on every query so a following drag starts from the current order.
        groupAdapter.backupItems();
        if (!isEditing) {
            MethodBeat.o(66044);
            return true;
        }
        MethodBeat.o(66044);
        return false;
    }

    protected boolean isSortEnabled() {
        return true;
    }

    private void showDeleteConfirm(final CloudGroup group) {
        MethodBeat.i(66045);
        if (group == null) {
            MethodBeat.o(66045);
            return;
        }
        // Grade 1 groups get a different confirmation message than other groups.
        int msgId = group.getGrade() == 1 ? R.string.afa : R.string.al2;
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setMessage(msgId).setPositiveButton(R.string.c0_, (dialog, which) -> deleteGroup(group, dialog, which)).setNegativeButton(R.string.a6l, null).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        MethodBeat.o(66045);
    }

    private void deleteGroup(CloudGroup group, DialogInterface dialog, int which) {
        MethodBeat.i(66051);
        groupRequester.updateContact(group.getGid(), group.getCateId());
        MethodBeat.o(66051);
    }

    private void editGroup(CloudGroup group) {
        MethodBeat.i(66046);
        EditGroupActivity.start(getActivity(), group, group.getParentId());
        MethodBeat.o(66046);
    }

    protected void showGroups(List<CloudGroup> res) {
        MethodBeat.i(66047);
        // A null list leaves the current items and empty view unchanged; an empty list shows the
        // empty view.
        if (res == null) {
            MethodBeat.o(66047);
            return;
        }

        groupAdapter.replaceItems(res);
        updateEmptyView();

        MethodBeat.o(66047);
    }

    @Override
    public void showEmpty() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    protected void updateEmptyView() {
        MethodBeat.i(66048);
        // 有数据
        if (groupAdapter.getCount() > 0) {
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(66048);
    }

    public void requestGroups() {
        MethodBeat.i(66049);
        sortRequester.loadContact(contactGid);
        MethodBeat.o(66049);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(66050);

        // Posted before super.onDestroy so listeners reload after any successful change.
        if (hasChanged) {
            ReloadEvent.post();
        }
        super.onDestroy();
        // Presenters are released after the base teardown; both were created in onCreate, so this
        // assumes onCreate ran.
        sortRequester.destroy();
        groupRequester.destroy();
        MethodBeat.o(66050);
    }

    public static class Builder extends ContactBaseFragmentV2.ArgsBuilder {
        private ContactGroupResult2 sortList;

        public Builder setSortList(ContactGroupResult2 sortList) {
            this.sortList = sortList;
            return this;
        }

        @Override
        protected void fillArguments(Bundle args) {
            MethodBeat.i(64980);
            super.fillArguments(args);
            args.putParcelable("contact_cloud_group_sort_list", sortList);
            MethodBeat.o(64980);
        }
    }

    public interface ViewsListener {
        void onViewsChanged(View... views);
    }
}
