package com.melverel.cloudoffice.UI.CommonUI.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Adapter.CompanyAdapter;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.Me.event.AccountSwitchEvent;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * Lists the current user's groups and switches the current group when another one is tapped.
 */
public class CompanyChoosenFragment extends BaseFragment {
    private CompanyAdapter adapter;

    @BindView(R.id.company_list_view)
    ListView companyListView;

    @OnItemClick(R.id.company_list_view)
    public void onItemClick(int position) {
        MethodBeat.i(74442);
        AccountManager2.AccountGroup accountGroup = adapter.getItem(position);
        // When the account state check returns true the tap stops here, so the group is not
        // switched.
        if (AccountUtil.checkAccountState(getActivity(), accountGroup)) {
            MethodBeat.o(74442);
            return;
        }
        // Tapping the group that is already current does nothing, so no switch event is posted.
        if (!YYWCloudOfficeApplication.getInstance().getCurrentUserCode().equals(accountGroup.getName())) {
            YYWCloudOfficeApplication.getInstance().getCurrentUser().setCurrentGid(accountGroup.getName());
            // The switch is saved on the user before the event is sent, so listeners read the new
            // gid.
            EventBus.getDefault().post(new AccountEvent("CompanyChoosenFragment", accountGroup));
            ToastUtils.show(getActivity(), adapter.getItem(position).getAvatar());
        }
        MethodBeat.o(74442);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.kh;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(74443);
        super.onActivityCreated(savedInstanceState);
        adapter = new CompanyAdapter(getActivity());
        companyListView.setAdapter(adapter);
        // The list is cleared and then filled with the current user's groups, so it never starts
        // from stale items.
        adapter.clearItems();
        adapter.replaceItems(YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups());
        MethodBeat.o(74443);
    }

    public void onEventMainThread(AccountSwitchEvent event) {
        MethodBeat.i(74444);
        // A user can be gone after logout; the refresh is skipped then.
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser() == null) {
            MethodBeat.o(74444);
            return;
        }
        // Only an event with a named account refreshes the list.
        if (event != null && event.getAccount() != null && !TextUtils.isEmpty(event.getAccount().getName())) {
            adapter.replaceItems(YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups());
        }
        MethodBeat.o(74444);
    }

}
