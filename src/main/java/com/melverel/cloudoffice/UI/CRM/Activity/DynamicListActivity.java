/*
 * Shows a group's feed list through CRMDynamicListFragment. The starters put the gid and flags
 * into the intent. onCreate builds the fragment from the gid and detailMode on a fresh start, or
 * finds the restored one by tag. refresh asks that fragment to reload, and isDetailMode reports
 * the flag read from the intent on every create.
 */
package com.melverel.cloudoffice.UI.CRM.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Fragment.CRMDynamicListFragment;

/**
 * 群动态列表页：显示一个群的全部动态。detailMode 为真时点图片直接看大图。
 */
public class DynamicListActivity extends AbsDynamicCloseActivity {

    private static final String EXTRA_GID = "GID_EXTRA";
    private static final String EXTRA_DETAIL_MODE = "DETAIL_MODE_EXTRA";
    private static final String EXTRA_FROM = "from_activity";
    private static final String EXTRA_FROM_CHAT = "is_from_chat";

    private CRMDynamicListFragment listFragment;
    private boolean detailMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detailMode = getIntent().getBooleanExtra(EXTRA_DETAIL_MODE, false);
        if (savedInstanceState == null) {
            listFragment = CRMDynamicListFragment.newInstance(getIntent().getStringExtra(EXTRA_GID), detailMode);
            getSupportFragmentManager().beginTransaction().add(R.id.content, listFragment, "CRMDynamicListFragment")
                    .commitAllowingStateLoss();
        } else {
            // Reassigned after recreation so refresh still reaches the live fragment; the tag must
            // match the one used in add.
            listFragment = (CRMDynamicListFragment) getSupportFragmentManager().findFragmentByTag("CRMDynamicListFragment");
        }
    }

    /**
     * Reloads the list, e.g. after a new dynamic was posted.
     */
    public void refresh() {
        // Null when no fragment was found after restore; refresh then does nothing.
        if (listFragment != null) {
            listFragment.reload();
        }
    }

    public boolean isDetailMode() {
        return detailMode;
    }

    /**
     * Same as start with detail mode false, as launch(context, gid) also is.
     */
    public static void start(Context context, String gid) {
        start(context, gid, false);
    }

    public static void start(Context context, String gid, boolean detailMode) {
        Intent intent = new Intent(context, DynamicListActivity.class);
        intent.putExtra(EXTRA_GID, gid);
        intent.putExtra(EXTRA_DETAIL_MODE, detailMode);
        context.startActivity(intent);
    }

    public static void launch(Context context, String gid) {
        start(context, gid, false);
    }

    /**
     * Puts no detail-mode extra, so isDetailMode returns false for screens opened this way.
     */
    public static void launch(Context context, String gid, String fromActivity, boolean isFromChat) {
        Intent intent = new Intent(context, DynamicListActivity.class);
        intent.putExtra(EXTRA_GID, gid);
        intent.putExtra(EXTRA_FROM, fromActivity);
        intent.putExtra(EXTRA_FROM_CHAT, isFromChat);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bl;
    }
}
