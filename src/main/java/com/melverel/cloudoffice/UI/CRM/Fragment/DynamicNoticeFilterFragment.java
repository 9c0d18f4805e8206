package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Adapter.CrmGroupListAdapter;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAtModel;
import com.melverel.cloudoffice.UI.CRM.event.CustomerAccountResponse;
import com.melverel.cloudoffice.UI.Me.event.AccountSwitchEvent;
import com.melverel.cloudoffice.UI.Me.request3.AccountActions;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.event.ResetEvent;
import com.melverel.cloudoffice.Util.AccountUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Lists account groups from MemoryCache under NOTEICE_LIST. Tapping an allowed group posts a
 * CustomerAccountResponse and closes the activity.
 */
public class DynamicNoticeFilterFragment extends BaseFragment {
    @BindView(R.id.list_filter)
    public ListView mListView;
    private List<DynamicAtModel> items;
    CrmGroupListAdapter adapter;
    /**
     * Set only through newInstance, so it is lost if the system recreates the fragment.
     */
    public String noticeType;
    private AccountActions loader;

    @Override
    public int getLayoutId() {
        return R.layout.w0;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(52490);
        super.onActivityCreated(savedInstanceState);
        loader = new AccountActions(getActivity());
        loader.loadContacts();
        loadList();
        // Registered for ResetEvent and AccountSwitchEvent, and unregistered in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MethodBeat.o(52490);
    }

    private void loadList() {
        MethodBeat.i(52491);
        // The list comes only from the cache, and may be null if nothing was stored under the key.
        items = (List<DynamicAtModel>) MemoryCache.getInstance().get("NOTEICE_LIST");
        adapter = new CrmGroupListAdapter(getActivity(), noticeType, items);
        mListView.setAdapter(adapter);
        MethodBeat.o(52491);
    }

    public void onEventMainThread(ResetEvent event) {
        MethodBeat.i(52492);
        loadList();
        MethodBeat.o(52492);
    }

    public void onEventMainThread(AccountSwitchEvent event) {
        MethodBeat.i(52493);
        // Account switches are ignored while no user is logged in or when the new account has no
        // name.
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser() == null) {
            MethodBeat.o(52493);
            return;
        }
        if (event != null && event.getAccount() != null && !TextUtils.isEmpty(event.getAccount().getName())) {
            loader.loadContacts();
            MethodBeat.o(52493);
            return;
        }
        MethodBeat.o(52493);
    }

    @OnItemClick(R.id.list_filter)
    public void onItemClick(int position) {
        MethodBeat.i(52494);
        AccountManager2.AccountGroup data = adapter.getItem(position).getAccount();
        // A group that fails checkAccountState leaves the screen open and posts nothing.
        if (!AccountUtil.checkAccountState(getActivity(), data)) {
            EventBus.getDefault().post(new CustomerAccountResponse(position, data, 0, DynamicNoticeFilterFragment.class.getSimpleName()));
            adapter.setSelected(position);
            getActivity().finish();
        }
        MethodBeat.o(52494);
    }

    public static DynamicNoticeFilterFragment newInstance(String noteiceType) {
        MethodBeat.i(52495);
        DynamicNoticeFilterFragment fragment = new DynamicNoticeFilterFragment();
        fragment.noticeType = noteiceType;
        MethodBeat.o(52495);
        return fragment;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(52496);
        // The cached list is removed when the fragment is destroyed, so it must be stored again
        // before reopening.
        MemoryCache.getInstance().remove("NOTEICE_LIST");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        MethodBeat.o(52496);
    }
}
