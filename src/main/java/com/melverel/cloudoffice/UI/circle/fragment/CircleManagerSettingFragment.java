package com.melverel.cloudoffice.UI.circle.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.circle.activity.CircleBackendActivity;
import com.melverel.cloudoffice.UI.circle.activity.CircleUserCardActivity;
import com.melverel.cloudoffice.UI.circle.activity.SearchCircleMemberActivity;
import com.melverel.cloudoffice.UI.circle.adapter.MemberListAdapter;
import com.melverel.cloudoffice.UI.circle.event.ExitEvent;
import com.melverel.cloudoffice.UI.circle.model.BaseResult;
import com.melverel.cloudoffice.UI.circle.model.CirclePermission;
import com.melverel.cloudoffice.UI.circle.model.CircleMemberList;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo;
import com.melverel.cloudoffice.UI.circle.presenter.MessageView;
import com.melverel.cloudoffice.UI.circle.presenter.ResultCallback;
import com.melverel.cloudoffice.UI.circle.presenter2.CircleMessageHandler;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.CommonUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.view.ptr.SwipeRefreshLayout;

import de.greenrobot.event.EventBus;

/**
 * Fragment listing a circle's managers. It loads the list through its own MessageView handler
 * rather than the base presenter, and lets a manager be removed by long-pressing another member.
 */
public class CircleManagerSettingFragment extends AbsCircleBackendFragment implements ResultCallback {

    @BindView(R.id.list_manager)
    ListView mListView;
    @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mPullToRefresh;
    @BindView(R.id.btn_add)
    Button mAddManagerBtn;
    MemberListAdapter adapter;
    MessageView presenter;
    int pageIndex = 0;
    String groupId;
    CircleMemberList.Member selectedMember;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(87091);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        MethodBeat.o(87091);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(87092);
        super.onActivityCreated(savedInstanceState);
        // The id from the arguments is read first so that a saved state, when present, overrides
        // it.
        if (getArguments() != null) {
            groupId = getArguments().getString("key_common_gid");
        }
        if (savedInstanceState != null) {
            groupId = savedInstanceState.getString("GID");
        }
        // Views and the handler must be set up before loading, since loadManagers calls the
        // presenter created in initViews.
        initViews();
        loadManagers();
        MethodBeat.o(87092);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(87093);
        super.onSaveInstanceState(outState);
        outState.putString("GID", groupId);
        MethodBeat.o(87093);
    }

    private void initViews() {
        MethodBeat.i(87094);
        // Pull-to-refresh always reloads from the first page; showJoinInfo later stops the
        // spinner.
        mPullToRefresh.setOnRefreshListener(() -> onRefreshRequested());
        adapter = new MemberListAdapter(getContext());
        presenter = new CircleMessageHandler(this);
        mListView.setAdapter(adapter);
        setHasOptionsMenu(true);
        MethodBeat.o(87094);
    }

    @Override
    protected boolean needsPresenter() {
        return false;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    private void onRefreshRequested() {
        MethodBeat.i(87110);
        loadManagers();
        MethodBeat.o(87110);
    }

    private void loadManagers() {
        MethodBeat.i(87095);
        // Resetting to page 0 makes showJoinInfo clear the adapter before filling it, so a reload
        // never appends to stale rows.
        pageIndex = 0;
        presenter.loadManagerList(groupId, pageIndex);
        showLoading();
        MethodBeat.o(87095);
    }

    @OnClick(R.id.btn_add)
    public void onClick(View view) {
        MethodBeat.i(87096);
        if (view.getId() == R.id.btn_add) {
            // Mode 1 is passed unchanged to the search screen; the options-menu add action uses
            // startWithOperation with 2 instead.
            SearchCircleMemberActivity.startWithMode(getActivity(), groupId, 1);
        }
        MethodBeat.o(87096);

    }

    @OnItemClick(R.id.list_manager)
    public void onItemClick(int position) {
        MethodBeat.i(87097);
        // Positions past the adapter's count, such as a header or footer row, are ignored rather
        // than passed to getItem.
        if (position >= adapter.getCount()) {
            Logger.debug("position is bigger than count! position=" + position + ",count=" + adapter.getCount());
            MethodBeat.o(87097);
            return;
        }
        CircleMemberList.Member item = adapter.getItem(position);
        CircleUserCardActivity.start(getContext(), item, false);
        MethodBeat.o(87097);
    }

    @OnItemLongClick(R.id.list_manager)
    public boolean onLongItemClick(int position) {
        MethodBeat.i(87098);
        if (position >= adapter.getCount()) {
            Logger.debug("position is bigger than count! position=" + position + ",count=" + adapter.getCount());
            MethodBeat.o(87098);
            return false;
        }

        CircleMemberList.Member item = adapter.getItem(position);
        String userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId();
        // the current user gets no action menu for their own entry
        if (item.getUid().equals(userId)) {
            MethodBeat.o(87098);
            return true;
        }

        showActionDialog(item);
        selectedMember = item;
        MethodBeat.o(87098);
        return true;
    }

    private void showActionDialog(CircleMemberList.Member item) {
        MethodBeat.i(87099);
        // With no connection the dialog is not shown, yet selectedMember is still set by the
        // caller.
        if (!CommonUtils.isNetworkConnected(getContext())) {
            MethodBeat.o(87099);
            return;
        }

        MessageDialogs.ListDialogBuilder dialogBuilder = new MessageDialogs.ListDialogBuilder((Activity) getContext());
        // The dialog has a single entry, so only which == 0 in onActionChosen triggers removal.
        dialogBuilder.setItems(new CharSequence[]{getActivity().getString(R.string.a6q)}, (dialog, which) -> onActionChosen(item, dialog, which));
        AlertDialog dialog = dialogBuilder.buildListDialog();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(87099);
    }

    private void onActionChosen(CircleMemberList.Member member, DialogInterface dialog, int which) {
        MethodBeat.i(87109);
        switch (which) {
            case 0:
                showLoading();
                presenter.removeManager(groupId, member.getUid());
                break;
            default:
                break;
        }
        MethodBeat.o(87109);
    }

    @Override
    public void onResume() {
        MethodBeat.i(87100);
        super.onResume();
        MethodBeat.o(87100);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(87101);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(87101);
    }

    @Override
    public void showJoinInfo(CircleMemberList result) {
        MethodBeat.i(87102);
        // The result may arrive after the activity has gone, so views and toasts are skipped then.
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(87102);
            return;
        }

        if (result.isSuccess()) {
            // For page 0 the adapter is cleared before replaceItems.
            if (pageIndex == 0) {
                adapter.clearItems();
            }
            adapter.replaceItems(result.getItems());
        } else {
            ToastUtils.show(getContext(), result.getMessage());
        }
        hideLoading();
        mPullToRefresh.setRefreshing(false);
        MethodBeat.o(87102);
    }

    @Override
    public void showResult(BaseResult result) {
        MethodBeat.i(87103);
        if (result.isSuccess()) {
            ToastUtils.show(getContext(), result.getMessage());
            // The delay gives the toast a moment on screen before the activity is closed.
            mPullToRefresh.postDelayed(() -> onBackPressed(), 500);
        } else
            ToastUtils.show(getContext(), result.getMessage());

        hideLoading();
        MethodBeat.o(87103);
    }

    private void onBackPressed() {
        MethodBeat.i(87104);
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
        MethodBeat.o(87104);
    }

    @Override
    public void showSaveResult(BaseResult result) {
        MethodBeat.i(87105);
        if (result.isSuccess()) {
            ToastUtils.show(getContext(), result.getMessage());
        } else
            ToastUtils.show(getContext(), result.getMessage());
        hideLoading();
        MethodBeat.o(87105);
    }

    /**
     * A successful result here shows a fixed message and reloads the list, so a removed manager
     * disappears.
     */
    @Override
    public void showFailure(BaseResult result) {
        MethodBeat.i(87106);
        if (result.isSuccess()) {
            ToastUtils.showResString(getContext(), R.string.cz5);
            loadManagers();
        } else
            ToastUtils.show(getContext(), result.getMessage());
        hideLoading();
        MethodBeat.o(87106);
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; EventBus delivers this on the main
     * thread, and any ExitEvent reloads the list from page 0.
     */
    public void onEventMainThread(ExitEvent event) {
        MethodBeat.i(87107);
        loadManagers();
        MethodBeat.o(87107);
    }

    @Override
    public void showDetail(CirclePermission circlePermission) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.r4;
    }

    @Override
    public void showCircle(GroupInfo groupInfo) {

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MethodBeat.i(87108);
        // The listener is only installed when the host is CircleBackendActivity; other hosts get
        // no add action from the menu.
        if (getActivity() instanceof CircleBackendActivity) {
            ((CircleBackendActivity) getActivity()).setAddListener(new CircleBackendActivity.AddActionListener() {
                @Override
                public void onAdd() {
                    MethodBeat.i(87428);
                    // Taps within 1000 ms of the last one are dropped so the search screen opens
                    // only once.
                    if (!CommonUtils.isFastClick(1000L)) {
                        SearchCircleMemberActivity.startWithOperation(getActivity(), groupId, 2);
                    }
                    MethodBeat.o(87428);
                }


            });
        }
        super.onCreateOptionsMenu(menu, inflater);
        MethodBeat.o(87108);
    }
}
