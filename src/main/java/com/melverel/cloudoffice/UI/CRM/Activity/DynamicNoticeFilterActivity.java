package com.melverel.cloudoffice.UI.CRM.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Fragment.DynamicNoticeFilterFragment;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.ListScrollHelper;

import java.util.List;

/**
 * Hosts a single filter fragment for a group whose id arrives under the "gid" key.
 */
public class DynamicNoticeFilterActivity extends BaseActivity {
    private String groupId;
    private DynamicNoticeFilterFragment filterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(51500);
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation. After recreation, the fragment manager
        // restores it under the "filter" tag, and this code only looks it up.
        if (savedInstanceState == null) {
            groupId = getIntent().getStringExtra("gid");
            filterFragment = DynamicNoticeFilterFragment.newInstance(groupId);
            getSupportFragmentManager().beginTransaction().add(R.id.container, filterFragment, "filter").commitAllowingStateLoss();
        } else {
            // This reads "gid" from saved state, but this class never writes it, so groupId is
            // null after recreation unless something else stores it.
            groupId = savedInstanceState.getString("gid");
            filterFragment = (DynamicNoticeFilterFragment) getSupportFragmentManager().findFragmentByTag("filter");
        }
        List<AccountManager2.AccountGroup> groups = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups();
        // The group count replaces the default title only when the user has at least one group;
        // otherwise the title from getTitleResId stays.
        if (groups != null && groups.size() > 0) {
            setTitle(getString((R.string.c1x), groups.size()));
        }
        MethodBeat.o(51500);
    }

    @Override
    public void onToolbarClick() {
        MethodBeat.i(51501);
        super.onToolbarClick();
        // filterFragment may be null if the "filter" tag lookup after recreation finds nothing,
        // and this call would then throw.
        ListScrollHelper.scrollListToTop(filterFragment.mListView);
        MethodBeat.o(51501);
    }

    public static void launch(Context context, String groupId) {
        MethodBeat.i(51502);
        Intent intent = new Intent(context, DynamicNoticeFilterActivity.class);
        intent.putExtra("gid", groupId);
        context.startActivity(intent);
        MethodBeat.o(51502);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ak;
    }

    @Override
    protected int getTitleResId() {
        return R.string.c1w;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
