package com.melverel.cloudoffice.UI.Note.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Note.Fragment.NoteCategoryFragment;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * 选择分类
 */
public class NoteSelectCategoryActivity extends BaseActivity {
    private int categoryId = 0;
    private String categoryName;


    /**
     * Opens the picker for a result with request code 0 and passes the current category id and
     * name under "current_cid" and "current_cname".
     */
    public static void start(Activity fromActivity, int categoryId, String categoryName) {
        MethodBeat.i(34931);
        Intent intent = new Intent(fromActivity, NoteSelectCategoryActivity.class);
        intent.putExtra("current_cid", categoryId);
        intent.putExtra("current_cname", categoryName);
        fromActivity.startActivityForResult(intent, 0);
        MethodBeat.o(34931);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(34932);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        setTitle(R.string.byg);
        // Falls back to 0 when the caller passed no id; categoryName is read but only the id
        // reaches the fragment.
        categoryId = getIntent().getIntExtra("current_cid", 0);
        categoryName = getIntent().getStringExtra("current_cname");

        if (savedInstanceState == null) {
            Fragment fragment = NoteCategoryFragment.newInstance(categoryId, 1, getResources().getString(R.string.byg));
            // Commits now, allowing state loss, so the fragment is attached before onCreate returns
            // even if state was already saved.
            getSupportFragmentManager().beginTransaction().add(R.id.layout_fragment_group, fragment).commitNowAllowingStateLoss();
        }
        MethodBeat.o(34932);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(34933);
        // Item id 1 is the one onOptionsItemSelected checks to close the picker.
        MenuItem item = menu.add(0, 1, 0, R.string.a6l);
        item.setIcon(R.mipmap.d9);
        MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);

        // The added item stays in the menu whatever the base class returns.
        boolean x = super.onCreateOptionsMenu(menu);
        MethodBeat.o(34933);
        return x;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(34934);
        switch (item.getItemId()) {
            case 1:
                // The close item goes through onBackPressed so it gets the same exit animation as
                // the back key.
                onBackPressed();
                break;
        }
        boolean x = super.onOptionsItemSelected(item);
        MethodBeat.o(34934);
        return x;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.g2;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }


    @Override
    protected void onDestroy() {
        MethodBeat.i(34935);
        super.onDestroy();
        // Registered in onCreate; unregistering here pairs with that so the destroyed activity
        // gets no more events.
        EventBusUtil.unregister(this);
        MethodBeat.o(34935);

    }

    @Override
    public void onWindowFocusChanged(boolean paramBoolean) {
        super.onWindowFocusChanged(paramBoolean);

        MethodBeat.at(this, paramBoolean);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(34936);
        super.onBackPressed();
        // Must follow super.onBackPressed() so it replaces the default transition of the finishing
        // activity.
        overridePendingTransition(0, R.anim.ai);
        MethodBeat.o(34936);

    }
}
