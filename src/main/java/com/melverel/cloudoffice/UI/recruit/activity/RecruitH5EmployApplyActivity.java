/*
 * Recruit web screen for employment applications, using the shared web bridge setup from its base
 * class with its own layout. Its action bar always shows one extra item that opens
 * TaskDetailsActivity with no extra data. The base onCreate still requires a start url to be set
 * through setUrl.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailsActivity;

public class RecruitH5EmployApplyActivity extends RecruitH5BaseActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(37500);

        // The string resource id doubles as the menu item id, and onOptionsItemSelected matches on
        // it.
        MenuItem addItem = menu.add(0, R.string.cfi, 0, getString(R.string.cfi));

        MenuItemCompat.setShowAsAction(addItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(37500);
        return onCreateOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        MethodBeat.i(37501);
        // Selecting the item launches the task screen and still passes the event to super, so the
        // returned value comes from the default handling.
        if (item.getItemId() == R.string.cfi) {

            TaskDetailsActivity.launch(this, null);
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(37501);
        return onOptionsItemSelected;
    }
    @Override
    public int getLayoutResId() {

        // This layout must contain web_view, or the base onCreate throws.
        return R.layout.an9;
    }
    protected int getTitleResId() {
        return 0;
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
