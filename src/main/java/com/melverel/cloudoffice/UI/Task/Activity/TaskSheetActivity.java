package com.melverel.cloudoffice.UI.Task.Activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Task sheet screen; the More action only shows a toast for now.
 */
public class TaskSheetActivity extends BaseActivity {

    private int mode;
    /**
     * Set in the constructor, so it holds the simple name of the runtime class, subclasses
     * included.
     */
    private final String className;

    public TaskSheetActivity() {
        MethodBeat.i(80003);
        className = getClass().getSimpleName();
        MethodBeat.o(80003);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(80004);
        super.onCreate(savedInstanceState);
        initMode();
        MethodBeat.o(80004);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(80005);
        getMenuInflater().inflate(R.menu.b4, menu);
        boolean isCreate = super.onCreateOptionsMenu(menu);
        MethodBeat.o(80005);
        return isCreate;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(80006);
        int id = item.getItemId();
        if (id == R.id.action_more) {
            ToastUtils.show(this, "更多");
        }
        boolean itemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(80006);
        return itemSelected;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.h2;
    }

    @Override
    protected int getTitleResId() {
        // A 0 title resource tells the base activity that this screen sets no title from
        // resources.
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    private void initMode() {
        MethodBeat.i(80007);
        // With no "mode" extra, mode defaults to 0.
        mode = getIntent().getIntExtra("mode", 0);
        MethodBeat.o(80007);
    }

}
