package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.cache.SessionCache;
import com.melverel.cloudoffice.UI.recruit.event.FlagPayloadEvent;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitNewPositionFragment;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Screen for creating or editing a job position. Its settings are kept in SessionCache keys, which
 * are removed when the screen is destroyed.
 */
public class RecruitNewPositionActivity extends RecruitBaseActivity {

    private RecruitNewPositionFragment positionFragment;
    private boolean isEdit;
    private int jobId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(37163);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        initFragment(savedInstanceState);
        initViews();
        initData();
        initToolbar();
        MethodBeat.o(37163);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(37164);
        super.onResume();
        MethodBeat.o(37164);
    }

    private void initFragment(Bundle savedInstanceState) {
        MethodBeat.i(37165);
        jobId = getIntent().getIntExtra("job_id", 0);
        isEdit = getIntent().getBooleanExtra("is_edit", false);
        // The fragment is added only on first creation. After a restore, the copy kept by the
        // FragmentManager is looked up by tag, so no duplicate is created.
        if (savedInstanceState == null) {
            positionFragment = RecruitNewPositionFragment.newInstance(isEdit, jobId);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, positionFragment, RecruitNewPositionActivity.class.getSimpleName())
                    .commit();
        } else {
            positionFragment = (RecruitNewPositionFragment) getSupportFragmentManager().findFragmentByTag(RecruitNewPositionActivity.class.getSimpleName());
        }
        if (isEdit) {
            setTitle(R.string.cdv);
        } else {
            setTitle(R.string.cdg);
        }
        MethodBeat.o(37165);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(37166);
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(37166);
        return onCreateOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(37167);
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(37167);
        return onOptionsItemSelected;
    }

    public static void launch(Context context, boolean isEdit, int jobId) {
        MethodBeat.i(37168);
        Intent intent = new Intent(context, RecruitNewPositionActivity.class);
        intent.putExtra("is_edit", isEdit);
        intent.putExtra("job_id", jobId);
        context.startActivity(intent);
        MethodBeat.o(37168);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(37169);
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Clears the shared setting entries so a later new or edit session does not pick up stale
        // values. The edit data is removed only in edit mode.
        clearCachedData();
        MethodBeat.o(37169);
    }

    private void clearCachedData() {
        MethodBeat.i(37170);
        SessionCache.getInstance().remove("new_position_setting_condition");
        SessionCache.getInstance().remove("new_position_setting");
        if (isEdit) {
            SessionCache.getInstance().remove("edit_new_position_data");
        }
        MethodBeat.o(37170);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(37171);
        // When conditions have been filled in, back asks for confirmation before discarding them.
        // After a restore, positionFragment comes from findFragmentByTag, which may be null.
        if (positionFragment.hasFilledConditions()) {
            showExitConfirm();
        } else {
            super.onBackPressed();
        }
        MethodBeat.o(37171);
    }

    private void showExitConfirm() {
        MethodBeat.i(37172);
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.afn))
                .setPositiveButton(getString(R.string.b1c),
                        (dialog, which) -> RecruitNewPositionActivity.this.onConfirmExit(dialog, which))
                .setNegativeButton(getString(R.string.a6l), null)
                .show();
        MethodBeat.o(37172);
    }

    private void onConfirmExit(DialogInterface dialog, int which) {
        MethodBeat.i(37174);
        finish();
        MethodBeat.o(37174);
    }

    public void onEventMainThread(FlagPayloadEvent event) {
        MethodBeat.i(37173);
        // isDestroyed exists only from API 17 onward, hence the version guard; it stops finish
        // from being called on a destroyed activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
            MethodBeat.o(37173);
            return;
        }
        // Only a true flag closes the screen; a false flag or a null event is ignored.
        if (event != null && event.isFlag()) {
            finish();
        }
        MethodBeat.o(37173);
    }

    private void initToolbar() {
    }

    private void initData() {

    }

    private void initViews() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.e3;
    }

    @Override
    protected int getTitleResId() {
        return R.string.cdg;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
