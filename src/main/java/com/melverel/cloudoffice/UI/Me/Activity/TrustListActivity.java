package com.melverel.cloudoffice.UI.Me.Activity;

import com.annimon.stream.Optional;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.cache.CacheManager;
import com.melverel.account.cache.LocalCache;
import com.melverel.account.cache.RemoteCache;
import com.melverel.account.model.LoginDevice;
import com.melverel.account.model.LoginDeviceList;
import com.melverel.account.model.LoginDeviceStatus;
import com.melverel.account.presenter.AccountInfoContract;
import com.melverel.account.presenter.RequestPresenter;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Adapter.DeviceAdapter;
import com.melverel.cloudoffice.UI.Me.event.SearchRequest;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.dimens.DeviceOsInfo;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Paged list of trusted devices. Row 0 is handled specially: its trust state is set rather than
 * removed, and the trust button hides when it is checked. showExtraInfo and hideExtraInfo handle
 * list pages. showPhone and showEmail update the list after a removal, and showAvatar and
 * showNickname report on marking this device trusted.
 */
public class TrustListActivity extends BaseActivity implements AccountInfoContract.AccountInfoCallback, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.list)
    ListViewExtensionFooter mTrustList;
    @BindView(R.id.rb_trust_button)
    RoundedButton mTrustButton;
    @BindView(R.id.empty_view)
    CommonEmptyView emptyView;
    private DeviceAdapter adapter;
    private RequestPresenter presenter;
    private MenuItem editMenuItem;
    private boolean isEditMode;

    /**
     * Start index of the last list request. 0 means the reply replaces the list; anything else
     * means it is appended.
     */
    private int offset = 0;
    /**
     * Page size. With 20 rows shown, loadMore asks for offset 20, count 20.
     */
    private int pageSize = 20;
    /**
     * Row of the most recent delete click. showPhone reads it when the reply arrives.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(76028);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy. The two calls must stay paired.
        EventBusUtil.register(this);
        // The adapter must exist before initData starts the first request, because showExtraInfo
        // writes into it.
        setupViews();
        initData();
        MethodBeat.o(76028);
    }

    private void setupViews() {
        MethodBeat.i(76029);
        adapter = new DeviceAdapter(this);
        mTrustList.setAdapter(adapter);
        mTrustList.setDividerHeight(0);
        mTrustList.setOnItemClickListener(this::onItemClicked);
        adapter.setOnDeleteClickListener(this::onItemDeleteClicked);
        mTrustButton.setOnClickListener(this::handleToolbarClick);
        mRefreshLayout.setOnRefreshListener(this);
        mTrustList.setOnListViewLoadMoreListener(this::loadMore);
        // The footer stays hidden until a page reply shows whether more rows exist.
        mTrustList.setState(ListViewExtensionFooter.FooterState.HIDE);
        MethodBeat.o(76029);
    }

    private void onItemClicked(AdapterView adapterView, View view, int position, long l) {
        MethodBeat.i(76063);
        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(76063);
            return;
        }
        if (!NetworkChecker.isNetworkConnected(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(76063);
            return;
        }
        // In edit mode a tap opens nothing.
        if (!isEditMode) {
            TrustDeviceDetailActivity.launch(this, adapter.getItem(position).getId());
        }
        MethodBeat.o(76063);
    }

    private void onItemDeleteClicked(int position, LoginDevice item) {
        MethodBeat.i(76062);
        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(76062);
            return;
        }
        if (item == null) {
            MethodBeat.o(76062);
            return;
        }
        // Stored before the dialog so showPhone can find the row after the server replies.
        this.position = position;
        confirmDelete(item.getId(), item.getDeviceName());
        MethodBeat.o(76062);
    }

    private void handleToolbarClick(View view) {
        MethodBeat.i(76061);
        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(76061);
            return;
        }
        if (!NetworkChecker.isNetworkConnected(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(76061);
            return;
        }
        String currentUserId = getCurrentUserId();
        // The first argument is what getCurrentUserId returns, which is AuthHelper.getDeviceId.
        // The other two come from DeviceOsInfo.
        submitTrust(currentUserId, DeviceOsInfo.getDeviceId(), DeviceOsInfo.getDeviceName());
        MethodBeat.o(76061);
    }

    private void loadMore() {
        MethodBeat.i(76030);
        mTrustList.setState(ListViewExtensionFooter.FooterState.LOADING);
        // The next page starts after every row already loaded, e.g. 40 loaded gives offset 40.
        offset = adapter.getCount();
        presenter.queryItems("", AuthHelper.getDeviceId(this), offset, pageSize);
        MethodBeat.o(76030);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(76031);
        super.onResume();
        MethodBeat.o(76031);
    }

    private void initData() {
        MethodBeat.i(76032);
        // When offline, the empty state is shown without a dialog. The presenter is still built so
        // later refreshes work, and refreshList then returns early with a toast.
        if (!NetworkChecker.isNetworkConnected(YYWCloudOfficeApplication.getInstance())) {
            showEmptyState(1);
        } else {
            showLoadDialog();
        }
        presenter = new RequestPresenter(this,
                new CacheManager(new LocalCache(this), new RemoteCache(this)));
        refreshList();
        MethodBeat.o(76032);
    }

    private void refreshList() {
        MethodBeat.i(76033);
        if (!NetworkChecker.isNetworkConnected(YYWCloudOfficeApplication.getInstance())) {
            stopRefreshing();
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(76033);
            return;
        }
        if (presenter != null) {
            // Resetting to 0 makes showExtraInfo replace the rows and scroll to the top.
            offset = 0;
            presenter.queryItems("", AuthHelper.getDeviceId(this), offset, pageSize);
        }
        MethodBeat.o(76033);
    }

    private String getCurrentUserId() {
        MethodBeat.i(76034);
        String deviceId = AuthHelper.getDeviceId(this);
        MethodBeat.o(76034);
        return deviceId;
    }

    private void deleteTrust(String value) {
        MethodBeat.i(76035);
        if (!NetworkChecker.isNetworkConnected(YYWCloudOfficeApplication.getInstance())) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(76035);
            return;
        }
        if (presenter != null) {
            presenter.queryLink("", value);
        }
        MethodBeat.o(76035);
    }

    private void submitTrust(String value1, String value2, String value3) {
        MethodBeat.i(76036);
        if (!NetworkChecker.isNetworkConnected(YYWCloudOfficeApplication.getInstance())) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(76036);
            return;
        }
        if (presenter != null) {
            showLoadDialog();
            presenter.addTrustedDevice("", value1, value2, value3);
        }
        MethodBeat.o(76036);
    }

    private void stopRefreshing() {
        MethodBeat.i(76037);
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        MethodBeat.o(76037);
    }

    private void setTrustButtonVisible(boolean isVisible) {
        MethodBeat.i(76038);
        if (mTrustButton != null) {
            mTrustButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        MethodBeat.o(76038);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(76039);
        getMenuInflater().inflate(R.menu.as, menu);
        editMenuItem = menu.findItem(R.id.action_edit);
        if (isEditMode) {
            Optional.ofNullable(mRefreshLayout)
                    .ifPresent(TrustListActivity::disableRefreshMove);
        } else {
            Optional.ofNullable(mRefreshLayout)
                    .ifPresent(TrustListActivity::enableRefreshMove);
        }
        // The title shows which mode a tap will switch to. The item is visible only while
        // isEditable() is true.
        editMenuItem.setTitle(isEditMode ? R.string.b7z : R.string.azl);
        editMenuItem.setVisible(isEditable());
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(76039);
        return onCreateOptionsMenu;
    }

    private static void disableRefreshMove(SwipeRefreshLayout swipeRefreshLayout) {
        MethodBeat.i(76060);
        swipeRefreshLayout.setCanMove(false);
        MethodBeat.o(76060);
    }

    private static void enableRefreshMove(SwipeRefreshLayout swipeRefreshLayout) {
        MethodBeat.i(76059);
        swipeRefreshLayout.setCanMove(true);
        MethodBeat.o(76059);
    }

    /**
     * True only when the adapter reports a checked item. Before the adapter exists it returns
     * false.
     */
    private boolean isEditable() {
        MethodBeat.i(76040);
        if (adapter != null) {
            boolean hasAnyChecked = adapter.hasAnyChecked();
            MethodBeat.o(76040);
            return hasAnyChecked;
        }
        MethodBeat.o(76040);
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        MethodBeat.i(76041);
        if (menuItem.getItemId() == R.id.action_edit && !DisplayUtil.isFastClick(500L)) {
            toggleEditMode();
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
        MethodBeat.o(76041);
        return onOptionsItemSelected;
    }

    /**
     * Back leaves edit mode first; a second back closes the screen.
     */
    @Override
    public void onBackPressed() {
        MethodBeat.i(76042);
        if (isEditMode) {
            toggleEditMode();
            MethodBeat.o(76042);
            return;
        }
        super.onBackPressed();
        MethodBeat.o(76042);
    }

    /**
     * The menu is rebuilt so the title and refresh-pull setting follow the new mode. The adapter
     * is then redrawn with or without edit controls.
     */
    private void toggleEditMode() {
        MethodBeat.i(76043);
        isEditMode = !isEditMode;
        supportInvalidateOptionsMenu();
        if (adapter != null) {
            adapter.setEditMode(isEditMode);
            adapter.notifyDataSetChanged();
        }
        MethodBeat.o(76043);
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(76044);
        refreshList();
        MethodBeat.o(76044);
    }

    /**
     * Sent by TrustDeviceEditActivity after a rename. Any non-null request reloads from offset 0.
     */
    public void onEventMainThread(SearchRequest searchRequest) {
        MethodBeat.i(76045);
        if (searchRequest != null) {
            onRefresh();
        }
        MethodBeat.o(76045);
    }

    public static void start(Context context) {
        MethodBeat.i(76046);
        Intent intent = new Intent(context, TrustListActivity.class);
        context.startActivity(intent);
        MethodBeat.o(76046);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(76047);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(76047);
    }

    @Override
    public void showExtraInfo(LoginDeviceList loginDeviceList) {
        MethodBeat.i(76048);
        dismissLoadDialog();
        stopRefreshing();
        if (loginDeviceList != null && loginDeviceList.isSuccess()) {
            // offset is the value sent with this request, so 0 replaces the rows and anything else
            // appends.
            if (offset == 0) {
                adapter.setItems(loginDeviceList.getDevices());
                ListScrollHelper.scrollListToTop(mTrustList);
            } else {
                adapter.addItems(loginDeviceList.getDevices());
            }
            // The trust button is shown only while the first row is not checked.
            boolean isFirstChecked = adapter.isFirstItemChecked();
            setTrustButtonVisible(!isFirstChecked);
            // The footer stays loadable while fewer rows are shown than the total, e.g. 20 of 45.
            // It hides at 45 of 45.
            if (adapter.getCount() < loginDeviceList.getCount()) {
                mTrustList.setState(ListViewExtensionFooter.FooterState.RESET);
            } else {
                mTrustList.setState(ListViewExtensionFooter.FooterState.HIDE);
            }
        }
        // The menu and empty state are refreshed even for a null or failed reply.
        supportInvalidateOptionsMenu();
        updateEmptyState();
        MethodBeat.o(76048);
    }

    @Override
    public void hideExtraInfo(LoginDeviceList loginDeviceList) {
        MethodBeat.i(76049);
        dismissLoadDialog();
        stopRefreshing();
        updateEmptyState();
        supportInvalidateOptionsMenu();
        ToastUtils.showWithType(this, loginDeviceList.getMessage(), 2);
        MethodBeat.o(76049);
    }

    @Override
    public void showPhone(LoginDeviceStatus loginDeviceStatus) {
        MethodBeat.i(76050);
        dismissLoadDialog();
        if (loginDeviceStatus != null && loginDeviceStatus.isSuccess()) {
            // Row 0 stays in the list with trust state 2. Any other deleted row is removed.
            if (position == 0 && adapter != null && adapter.getCount() > 0) {
                adapter.getItems().get(0).setTrustState(2);
            } else {
                adapter.removeItemAt(position);
            }
            // Flips edit mode and redraws the adapter after a successful delete.
            toggleEditMode();
            boolean isFirstChecked = adapter.isFirstItemChecked();
            setTrustButtonVisible(!isFirstChecked);
            ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(), getString(R.string.auq), 1);
        } else {
            ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(), getString(R.string.byj), 2);
        }
        supportInvalidateOptionsMenu();
        updateEmptyState();
        MethodBeat.o(76050);
    }

    @Override
    public void showEmail(LoginDeviceStatus status) {
        MethodBeat.i(76051);
        dismissLoadDialog();
        boolean isFirstChecked = adapter.isFirstItemChecked();
        setTrustButtonVisible(!isFirstChecked);
        supportInvalidateOptionsMenu();
        ToastUtils.showWithType(this, getString(R.string.byj), 2);
        updateEmptyState();
        MethodBeat.o(76051);
    }

    @Override
    public void showAvatar(LoginDeviceStatus status) {
        MethodBeat.i(76052);
        dismissLoadDialog();
        supportInvalidateOptionsMenu();
        if (status != null && status.isSuccess()) {
            // Success marks the first row with trust state 1 and hides the trust button.
            if (adapter != null && adapter.getCount() > 0) {
                adapter.getItems().get(0).setTrustState(1);
                adapter.notifyDataSetChanged();
            }
            setTrustButtonVisible(false);
            ToastUtils.showWithType(this, getString(R.string.d7n), 1);
        } else {
            ToastUtils.showWithType(this, getString(R.string.d7o), 2);
        }
        MethodBeat.o(76052);
    }

    @Override
    public void showNickname(LoginDeviceStatus status) {
        MethodBeat.i(76053);
        dismissLoadDialog();
        supportInvalidateOptionsMenu();
        ToastUtils.showWithType(this, getString(R.string.d7o), 2);
        MethodBeat.o(76053);
    }

    /**
     * The network is checked again on confirm, since it may drop while the dialog is open. Cancel
     * only closes the dialog.
     */
    private void confirmDelete(String id, String name) {
        MethodBeat.i(76054);
        new AlertDialog.Builder(this)
                .setMessage("确定要将“" + name + "”从信任列表中删除？")
                .setPositiveButton(getText(R.string.au7), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MethodBeat.i(76066);
                        if (!NetworkChecker.isNetworkConnected(YYWCloudOfficeApplication.getInstance())) {
                            ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(), getString(R.string.bt_), 3);
                            MethodBeat.o(76066);
                            return;
                        }
                        showLoadDialog();
                        deleteTrust(id);
                        MethodBeat.o(76066);
                    }
                })
                .setNegativeButton(R.string.a6l, null)
                .show();
        MethodBeat.o(76054);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ec;
    }

    @Override
    public void showBasicInfo(LoginDevice loginDevice) {
        //ignore
    }

    @Override
    public void showDetailInfo(LoginDeviceStatus loginDeviceStatus) {
        //ignore
    }

    @Override
    public void showGender(LoginDeviceStatus loginDeviceStatus) {
        //ignore
    }

    @Override
    public void showBirthday(LoginDeviceStatus loginDeviceStatus) {
        //ignore
    }

    @Override
    public void showRegion(LoginDeviceStatus loginDeviceStatus) {
        //ignore
    }

    @Override
    public void showSignature(LoginDeviceStatus loginDeviceStatus) {
        //ignore
    }

    public void onDataLoaded(AccountInfoContract.AccountInfoView accountInformationEntity) {

    }

    /**
     * A true flag reloads with the dialog. False with no rows shows the offline empty state; false
     * with rows keeps them and shows a toast.
     */
    public void onEventMainThread(FlagEvent flagEvent) {
        MethodBeat.i(76055);
        if (flagEvent.getFlag()) {
            showLoadDialog();
            onRefresh();
        } else if (adapter.getCount() == 0) {
            showEmptyState(1);
        } else {
            ToastUtils.showNoNetwork(this);
        }
        MethodBeat.o(76055);
    }

    @Override
    public void hideBasicInfo(LoginDevice loginDevice) {
        //ignore
    }

    @Override
    public void hideDetailInfo(LoginDeviceStatus loginDeviceStatus) {
        //ignore
    }

    /**
     * Rows take precedence, then the offline state, then the no-devices state.
     */
    protected void updateEmptyState() {
        MethodBeat.i(76056);
        if (adapter != null && adapter.getCount() > 0) {
            showEmptyState(0);
        } else if (!NetworkChecker.isNetworkConnected(YYWCloudOfficeApplication.getInstance())) {
            showEmptyState(1);
        } else {
            showEmptyState(2);
        }
        MethodBeat.o(76056);
    }

    private void showEmptyState(int emptyType) {
        MethodBeat.i(76057);
        if (emptyView == null || mTrustList == null) {
            MethodBeat.o(76057);
            return;
        }
        // By default the list is hidden and the empty view shown; case 0 reverses this. Any other
        // type keeps the empty view with its previous icon and text.
        emptyView.setVisibility(View.VISIBLE);
        mTrustList.setVisibility(View.GONE);
        switch (emptyType) {
            case 0:
                emptyView.setVisibility(View.GONE);
                mTrustList.setVisibility(View.VISIBLE);
                break;
            case 1:
                emptyView.setIcon(R.mipmap.zj);
                emptyView.setText(getResources().getString(R.string.b1p));
                break;

            case 2:
                emptyView.setText(getString(R.string.d7p));
                emptyView.setIcon(R.mipmap.gn);
                break;
        }
        MethodBeat.o(76057);
    }

    @Override
    protected int getTitleResId() {
        return R.string.d7u;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
