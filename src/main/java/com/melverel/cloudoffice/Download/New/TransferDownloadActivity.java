package com.melverel.cloudoffice.Download.New;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;

/**
 * Hosts a single TransferDownloadFragment and passes menu creation and item clicks to it.
 */
public class TransferDownloadActivity extends BaseActivity {
    private TransferDownloadFragment fragment;

    @Override
    protected int getTitleResId() {
        return R.string.d6j;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.op;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(92284);
        super.onCreate(savedInstanceState);
        // Add the fragment only on a fresh start. After recreation, the fragment manager restores
        // it, so it is found by tag instead; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            fragment = new TransferDownloadFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment, "TransferDownloadFragment").commit();
        } else {
            fragment = (TransferDownloadFragment) getSupportFragmentManager().findFragmentByTag("TransferDownloadFragment");
        }
        MethodBeat.o(92284);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(92285);
        super.onDestroy();
        MethodBeat.o(92285);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(92286);
        getMenuInflater().inflate(R.menu.am, menu);
        // The menu is inflated first so the fragment can adjust the items it contains.
        if (fragment != null) {
            fragment.initMenu(menu);
        }
        boolean createOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(92286);
        return createOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(92287);
        boolean isSelected = false;
        if (fragment != null)
            isSelected = fragment.onOptionsItemSelected(item);
        // The fragment handles the item first. The superclass is asked only when the fragment did
        // not consume it.
        isSelected = isSelected || super.onOptionsItemSelected(item);
        MethodBeat.o(92287);
        return isSelected;
    }

    public static void start(Context context) {
        MethodBeat.i(92288);
        Intent intent = new Intent(context, TransferDownloadActivity.class);
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK makes
        // Android throw.
        if (!(context instanceof Activity)) {
            //必须添加
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(92288);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
