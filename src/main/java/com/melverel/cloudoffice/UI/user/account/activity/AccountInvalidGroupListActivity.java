package com.melverel.cloudoffice.UI.user.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.AccountSwitchEvent;
import com.melverel.cloudoffice.UI.user.account.adapter.CompanyListAdapter;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;

import java.util.List;

/**
 * description : 处于无效企业列表
 */

public class AccountInvalidGroupListActivity extends AccountBaseActivity {

    /**
     * Lists the user's non-pinned groups; tapping one shows the no-authority message.
     */
    @BindView(android.R.id.list)
    ListView mListView;

    CompanyListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(67546);
        // Closes existing instances of this screen before creating a new one, so only one stays
        // open.
        AppManager.getInstance().finishActivitiesOfClass(AccountInvalidGroupListActivity.class);
        super.onCreate(savedInstanceState);

        // Registration is needed for onEventMainThread to receive account switch events; it is
        // undone in onDestroy.
        EventBusUtil.register(this);

        adapter = new CompanyListAdapter(this, getGroupList());
        mListView.setAdapter(adapter);

        MethodBeat.o(67546);
    }


    @Override
    public void onDestroy() {
        MethodBeat.i(67547);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(67547);
    }

    @OnItemClick(android.R.id.list)
    void onListItemClick(int position) {
        MethodBeat.i(67548);
        // Only shows the no-authority message for the tapped group's name; nothing is opened.
        AccountUtil.showNoAuthority(this, adapter.getItem(position).getName());
        MethodBeat.o(67548);
    }


    private List<AccountManager2.AccountGroup> getGroupList() {
        MethodBeat.i(67549);
        AccountManager2 accountManager2 = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        // Returns null when no user is signed in; the adapter receives that null as is.
        List<AccountManager2.AccountGroup> groups = null;
        if (accountManager2 != null) {
            groups = accountManager2.getNonPinnedGroups();
        }

        MethodBeat.o(67549);
        return groups;
    }


    /**
     * On an account switch the list is rebuilt, and the screen closes once it is empty.
     */
    public void onEventMainThread(AccountSwitchEvent event) {
        MethodBeat.i(67550);
        if (adapter != null) {
            adapter.replaceItems(getGroupList());
            if (adapter.getCount() == 0) {
                finish();//企业列表都为空了，当然也必须结束
            }
        }
        MethodBeat.o(67550);
    }


    public static void start(Context context) {
        MethodBeat.i(67551);
        Intent intent = new Intent(context, AccountInvalidGroupListActivity.class);
        // Starting from a non-Activity context such as the application needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
        MethodBeat.o(67551);
    }


    @Override
    protected int getTitleResId() {
        return R.string.bg;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a5x;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
