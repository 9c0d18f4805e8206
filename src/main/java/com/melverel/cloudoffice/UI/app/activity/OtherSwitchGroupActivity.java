package com.melverel.cloudoffice.UI.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskNoticeFilterFragment;
import com.melverel.cloudoffice.UI.Task.event.AccountProgressEvent;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Hosts the filter fragment for the group passed in "filter_gid" and closes itself on an
 * AccountProgressEvent.
 */
public class OtherSwitchGroupActivity extends BaseActivity {


    protected int filterType = 0;
    private String filterGid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(45782);
        super.onCreate(savedInstanceState);
        // Registered for events here and unregistered in onDestroy; the two calls must stay
        // paired.
        EventBus.getDefault().register(this);
        setContentView(R.layout.ami);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it and only the gid is read back.
        if (savedInstanceState == null) {
            filterGid = getIntent().getStringExtra("filter_gid");
            TaskNoticeFilterFragment filterFragment = TaskNoticeFilterFragment.newInstance(filterGid, filterType);

            getSupportFragmentManager().beginTransaction().add(R.id.content, filterFragment, "filter").commitAllowingStateLoss();
        } else {
            filterGid = savedInstanceState.getString("filter_gid");
        }

        List<AccountManager2.AccountGroup> accountGroups = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups();

        // A null or empty group list leaves the default title from getTitleResId.
        if (accountGroups != null && accountGroups.size() > 0) {
            setTitle(getString(R.string.c1x, accountGroups.size()));
        }
        MethodBeat.o(45782);
    }

    /**
     * Any account progress event closes this screen, delivered on the main thread.
     */
    public void onEventMainThread(AccountProgressEvent event) {
        MethodBeat.i(45783);
        finish();
        MethodBeat.o(45783);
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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(45784);
        super.onSaveInstanceState(outState);
        // Saved so the gid survives recreation; onCreate reads it back from this key.
        outState.putString("filter_gid", filterGid);
        MethodBeat.o(45784);
    }

    public static void start(Context context, String gid) {
        MethodBeat.i(45785);
        Intent intent = new Intent(context, OtherSwitchGroupActivity.class);
        // Unlike DiskCoverChangeActivity.start, no NEW_TASK flag is added, so the context should
        // be an activity.
        intent.putExtra("filter_gid", gid);
        context.startActivity(intent);
        MethodBeat.o(45785);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(45786);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(45786);
    }
}
