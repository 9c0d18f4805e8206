package com.melverel.cloudoffice.UI.Task.Activity;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.SwitchGroupFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskNoticeNewFragment;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

public class TaskAtMeListActivity extends BaseActivity {

    @Override
    protected int getTitleResId() {
        return R.string.u0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gm;
    }

    SwitchGroupFragment switchGroupFragment;
    TaskNoticeNewFragment noticeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(80710);
        super.onCreate(savedInstanceState);
        // The switch-group fragment comes from the layout, so it must exist in layout gm or the
        // listener call below will throw.
        switchGroupFragment = (SwitchGroupFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_switch_group);
        noticeFragment = TaskNoticeNewFragment.newInstance(0, 0, true);
        // Allowing state loss keeps the commit from throwing if the state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, noticeFragment).commitAllowingStateLoss();
        switchGroupFragment.setOnGroupSelectedListener(this::onGroupSelected);
        MethodBeat.o(80710);
    }

    private void onGroupSelected(AccountManager2.AccountGroup accountGroup) {
        MethodBeat.i(80711);
        // Only the selected group's name is passed to the notice list.
        noticeFragment.setGroupName(accountGroup.getName());
        MethodBeat.o(80711);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
