package com.melverel.cloudoffice.UI.News.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Fragment.NewsCompanyListFragment;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.ListScrollHelper;

import java.util.List;

/**
 * 功能：工作消息切换企业
 */

public class NewsGroupSwitchActivity extends BaseActivity {
    /**
     * Lists the account's companies in a fragment so the user can switch between them.
     */
    private String gid;
    private boolean showAll;
    private NewsCompanyListFragment listFragment;
    private String switchGroupSignature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(71337);
        super.onCreate(savedInstanceState);

        // On a first launch the fragment is created from the extras; on recreation the existing
        // fragment is found again by the "filter" tag so it is not added twice.
        if (savedInstanceState == null) {
            gid = getIntent().getStringExtra("gid");
            showAll = getIntent().getBooleanExtra("is_show_all", false);
            switchGroupSignature = getIntent().getStringExtra("switch_group_signature");
            listFragment = NewsCompanyListFragment.newInstance(gid, showAll, switchGroupSignature);
            getSupportFragmentManager().beginTransaction().add(R.id.container, listFragment, "filter").commitAllowingStateLoss();
        } else {
            // Only gid is read back from the saved state; showAll and the signature stay at their
            // defaults after recreation.
            gid = savedInstanceState.getString("gid");
            listFragment = (NewsCompanyListFragment) getSupportFragmentManager().findFragmentByTag("filter");
        }
        List<AccountManager2.AccountGroup> list = YYWCloudOfficeApplication.getInstance().getAccount().getGroups();
        // The title shows the group count only when there is at least one group; otherwise no
        // title is set, since getTitleResId returns 0.
        if (list != null && list.size() > 0)
            setTitle(getString(com.melverel.cloudoffice.R.string.c1x, list.size()));

        MethodBeat.o(71337);
    }

    @Override
    public void onToolbarClick() {
        MethodBeat.i(71338);
        super.onToolbarClick();
        // listFragment is assumed non-null here; a restored activity whose fragment was not found
        // would fail at this line.
        ListScrollHelper.scrollListToTop(listFragment.mListView);
        MethodBeat.o(71338);
    }



    public static void start(Context context, String gid, boolean showAll, String switchGroupSignature) {
        MethodBeat.i(71339);
        Intent intent = new Intent(context, NewsGroupSwitchActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("is_show_all", showAll);
        intent.putExtra("switch_group_signature", switchGroupSignature);
        context.startActivity(intent);
        MethodBeat.o(71339);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ak;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this,hasFocus);
    }
}
