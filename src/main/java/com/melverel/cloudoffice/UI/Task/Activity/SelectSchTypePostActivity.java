package com.melverel.cloudoffice.UI.Task.Activity;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskDrawerTopFragment;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;

public class SelectSchTypePostActivity extends BaseActivity {
    int selectedType;
    TaskDetail task;
    String gid;

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bk;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(79649);
        super.onCreate(savedInstanceState);
        // The task must already be put in MemoryCache under "task_details" before launch, or the
        // screen closes. It is removed right away, so a recreated activity finds nothing.
        this.task = (TaskDetail) MemoryCache.getInstance().get("task_details");
        if (this.task == null) {
            finish();
            MethodBeat.o(79649);
            return;
        }
        this.gid = this.task.gid;
        MemoryCache.getInstance().remove("task_details");
        // selectedType is still its default of 0 here.
        TaskDrawerTopFragment fragmet = TaskDrawerTopFragment.newInstance(this.selectedType, this.gid);
        fragmet.setSelectListener(type -> onTypeSelected(type));
        // Uses commitAllowingStateLoss so the commit does not throw if the state has already been
        // saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragmet).commitAllowingStateLoss();
        MethodBeat.o(79649);
    }

    /**
     * Passes the chosen type on to the publish screen and closes this picker, so going back skips
     * it.
     */
    private void onTypeSelected(int type) {
        MethodBeat.i(79650);
        this.selectedType = type;
        TaskPublishActivity.start(this, this.selectedType, this.task);
        finish();
        MethodBeat.o(79650);
    }
}
