package com.melverel.cloudoffice.UI.Task.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Activity.TaskSearchActivity;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskListFragment;
import com.melverel.cloudoffice.UI.Task.Model.TaskFilterModel;

/**
 * Shows a TaskListFragment filtered by the "type" extra: 1, 2 or 3.
 */
public class TaskFilterActivity extends BaseActivity {

    /**
     * Defaults to 1 when the extra is absent.
     */
    private int filterType = 1;
    TaskListFragment listFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(79424);
        super.onCreate(savedInstanceState);
        filterType = getIntent().getIntExtra("type", 1);
        // Set before the switch so a type outside 1 to 3 still gets the unassigned filter.
        TaskFilterModel filter = TaskFilterModel.createUnassignedFilter();
        // Called after filterType is read because the title depends on it.
        setTitle(getFilterTitle());
        switch (filterType) {
            case 1:
                filter = TaskFilterModel.createUnassignedFilter();
                break;
            case 2:
                filter = TaskFilterModel.createTypeThreeFilter();
                break;
            case 3:
                filter = TaskFilterModel.createTypeFourFilter();
                break;
        }
        listFragment = TaskListFragment.newInstanceWithFilter(filter);
        // Replaces rather than adds, so the content container holds one list fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, listFragment).commit();
        MethodBeat.o(79424);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bk;
    }


    @Override
    protected int getTitleResId() {
        // 0 means no fixed title resource; the title comes from getFilterTitle.
        return 0;
    }

    /**
     * A type outside 1 to 3 gets its own default title even though its list uses filter 1.
     */
    private String getFilterTitle() {
        MethodBeat.i(79425);
        switch (filterType) {
            case 1:
                String string = getString(R.string.cz4);
                MethodBeat.o(79425);
                return string;
            case 2:
                String string2 = getString(R.string.cpu);
                MethodBeat.o(79425);
                return string2;
            case 3:
                String string3 = getString(R.string.cpx);
                MethodBeat.o(79425);
                return string3;
            default:
                String string4 = getString(R.string.cpw);
                MethodBeat.o(79425);
                return string4;
        }
    }

    /**
     * This setTitle takes an int. When it is not 0, it is formatted with the filter name into
     * string cyu, for example a count, not a resource id. When it is 0, only the filter name is
     * shown.
     */
    @Override
    public void setTitle(int titleId) {
        MethodBeat.i(79426);
        if (titleId == 0) {
            setTitle(getFilterTitle());
        } else {
            setTitle(getString(R.string.cyu, getFilterTitle(), titleId));
        }
        MethodBeat.o(79426);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(79427);
            getMenuInflater().inflate(R.menu.bz, menu);
        MethodBeat.o(79427);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(79428);
        // Every menu item returns true, but only the search item does anything.
        if (item.getItemId() == R.id.iv_searcher) {
            TaskSearchActivity.start(this);
        }
        MethodBeat.o(79428);
        return true;
    }


    @Override
    public void onToolbarClick() {
        MethodBeat.i(79429);
        // Passes a toolbar tap to the list fragment, if it exists.
        if (listFragment != null) listFragment.onClickGoTop();
        MethodBeat.o(79429);
    }

    /**
     * Always opens type 1.
     */
    public static void launch(Context context) {
        MethodBeat.i(79430);
        Intent intent = new Intent(context, TaskFilterActivity.class);
        intent.putExtra("type", 1);
        if (!(context instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        MethodBeat.o(79430);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
