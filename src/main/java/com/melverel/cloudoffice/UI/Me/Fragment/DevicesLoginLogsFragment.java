package com.melverel.cloudoffice.UI.Me.Fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.DevicesLoginLogActivity;
import com.melverel.cloudoffice.UI.Me.Adapter.GroupedDeviceAdapter;
import com.melverel.cloudoffice.UI.Me.entity.LoginLog;
import com.melverel.cloudoffice.UI.Me.entity.LoginLogList;
import com.melverel.cloudoffice.UI.user.account.repository.DefaultAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.DelegatingAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.StubAccountRepository;
import com.melverel.cloudoffice.UI.user.account.contract.AccountAuthPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.SecurityContract;
import com.melverel.cloudoffice.UI.user.account.fragment.AccountBaseFragment;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.MessageUtils;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListViewExtensionFooter;
import com.melverel.cloudoffice.event.FlagEvent;

import java.util.ArrayList;

/**
 * Login log list, loaded in pages of 50 with a load-more footer, that reloads when a FlagEvent
 * with a true flag arrives.
 */
public class DevicesLoginLogsFragment extends AccountBaseFragment {
    @BindView(R.id.list)
    PinnedHeaderListViewExtensionFooter mListView;
    @BindView(R.id.loading_view)
    View mLoadingView;
    AccountAuthPresenter presenter;
    private String groupId;
    private int pageSize = 50, loadedCount;
    private GroupedDeviceAdapter adapter;
    private ArrayList<LoginLog> logs = new ArrayList<>();

    public DevicesLoginLogsFragment() {
        MethodBeat.i(77658);
        MethodBeat.o(77658);
    }

    public static DevicesLoginLogsFragment newInstance(String gid, String code) {
        MethodBeat.i(77659);
        DevicesLoginLogsFragment fragment = new DevicesLoginLogsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DevicesLoginLogActivity.EXTRA_USER_ID, gid);
        bundle.putString(DevicesLoginLogActivity.EXTRA_USER_NAME, code);
        fragment.setArguments(bundle);
        MethodBeat.o(77659);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.q2;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(77660);
        super.onActivityCreated(savedInstanceState);
        groupId = getArguments().getString(DevicesLoginLogActivity.EXTRA_USER_ID);
        adapter = new GroupedDeviceAdapter(getActivity());
        mListView.setAdapter(adapter);
        // The footer stays hidden until the first page reports that more records remain.
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        // Load-more is refused while offline; otherwise it fetches the next page from offset
        // loadedCount.
        mListView.setOnListViewLoadMoreListener(() -> DevicesLoginLogsFragment.this.reloadLogs());
        mLoadingView.setVisibility(View.VISIBLE);
        setupPresenter();
        loadLogs();
        MethodBeat.o(77660);
    }

    private void reloadLogs() {
        MethodBeat.i(77661);
        if (!NetworkChecker.isConnected(getActivity())) {
            MessageUtils.showNoNetwork(getActivity());
            MethodBeat.o(77661);
            return;
        }
        mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        loadLogs();
        MethodBeat.o(77661);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(77662);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        MethodBeat.o(77662);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(77663);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(77663);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(77664);
        if (event != null && event.getFlag()) {
            // loadedCount is reset here, so this fetches from the first page.
            loadedCount = 0;
            reloadLogs();
        }
        MethodBeat.o(77664);
    }

    void setupPresenter() {
        MethodBeat.i(77665);
        FallbackCloudService dataApi = new FallbackCloudService(new DataRepository(getActivity()), new StubDataApi(getActivity()));
        DelegatingAccountRepository accountRepository = new DelegatingAccountRepository(
                new StubAccountRepository(getActivity()),
                new DefaultAccountRepository(getActivity()));
        presenter = new AccountAuthPresenter(viewListener, dataApi, accountRepository);
        MethodBeat.o(77665);
    }

    private void loadLogs() {
        MethodBeat.i(77666);
        presenter.loadMeRecord(loadedCount, pageSize);
        MethodBeat.o(77666);
    }

    SecurityContract.SecurityViewDelegate viewListener = new SecurityContract.SecurityViewDelegate() {

        @Override
        public void showLoginLog(LoginLogList list) {
            MethodBeat.i(77619);
            if (list.isSuccess()) {
                mLoadingView.setVisibility(View.GONE);
                // logs is cleared only when the response is for offset 0, so later pages are
                // appended. For example, with 50 loaded out of a total of 120, the footer is reset
                // so that a further page can be requested.
                if (loadedCount == 0)
                    logs.clear();
                loadedCount += list.getLogs().size();
                logs.addAll(list.getLogs());
                adapter.setDevices(logs);
                // When the total is reached, or the page comes back empty, the footer is hidden
                // and load-more stops.
                if (loadedCount >= list.getTotal())
                    mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
                else
                    mListView.setState(ListViewExtensionFooter.FooterState.RESET);
            } else {
                mLoadingView.setVisibility(View.GONE);
                MessageUtils.showError(getActivity(), list.getCode(), list.getMessage());
            }
            MethodBeat.o(77619);
        }
    };
}
