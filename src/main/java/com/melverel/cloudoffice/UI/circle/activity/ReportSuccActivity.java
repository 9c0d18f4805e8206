package com.melverel.cloudoffice.UI.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;

/**
 * 举报成功页面
 */

public class ReportSuccActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(85854);
        super.onCreate(savedInstanceState);
        setTitle(R.string.d2t);
        MethodBeat.o(85854);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.af_;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    /**
     * Takes no extras; the page shows only fixed content.
     */
    public static void start(Context context) {
        MethodBeat.i(85855);
        Intent intent = new Intent(context, ReportSuccActivity.class);
        context.startActivity(intent);
        MethodBeat.o(85855);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(85856);
        // Group, id and order are all 1; onOptionsItemSelected checks id 1 to close the page.
        menu.add(1, 1, 1, R.string.b7z);
        // Always shown as an action in the toolbar rather than in the overflow menu.
        MenuItemCompat.setShowAsAction(menu.findItem(1), MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(85856);
        return onCreateOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(85857);
        // finish() runs first, then the event still goes to super, so the base class also sees the
        // item.
        if (item.getItemId() == 1) {
            finish();
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(85857);
        return onOptionsItemSelected;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
