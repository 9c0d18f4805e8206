package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitRecentBrowseFragment;

/**
 * Lists recently viewed items for one group id; back and toolbar taps are passed to the fragment.
 */
public class RecruitRecentBrowseActivity extends RecruitBaseActivity {
    private RecruitRecentBrowseFragment fragment;
    private String gid;

    @Override
    protected int getTitleResId() {
        return R.string.bwa;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fh;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(37690);
        super.onCreate(bundle);
        this.gid = getIntent().getStringExtra("key_common_gid");
        // Only a fresh start creates the fragment; after recreation the restored one is found by
        // tag so no duplicate is added.
        if (bundle == null) {
            this.fragment = RecruitRecentBrowseFragment.newInstance(this.gid);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, this.fragment, RecruitRecentBrowseFragment.class.getSimpleName()).commit();
        } else {
            this.fragment = (RecruitRecentBrowseFragment) getSupportFragmentManager().findFragmentByTag(RecruitRecentBrowseFragment.class.getSimpleName());
        }
        MethodBeat.o(37690);
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        MethodBeat.i(37691);
        RecruitRecentBrowseFragment recruitRecentBrowseFragment = this.fragment;
        // Back first leaves edit mode if the fragment is in it; the activity only closes when
        // there was nothing to exit or the fragment is missing.
        if (recruitRecentBrowseFragment == null || !recruitRecentBrowseFragment.exitEditModeIfNeeded()) {
            super.onBackPressed();
        }
        MethodBeat.o(37691);
    }

    @Override
    public void onToolbarClick() {
        MethodBeat.i(37692);
        super.onToolbarClick();
        // No scrolling once the activity is finishing or the fragment is absent.
        if (isFinishing()) {
            MethodBeat.o(37692);
            return;
        }
        RecruitRecentBrowseFragment recruitRecentBrowseFragment = this.fragment;
        if (recruitRecentBrowseFragment == null) {
            MethodBeat.o(37692);
            return;
        }
        recruitRecentBrowseFragment.scrollToTop();
        MethodBeat.o(37692);
    }

    public static void start(Context context, String str) {
        MethodBeat.i(37693);
        Intent intent = new Intent(context, RecruitRecentBrowseActivity.class);
        intent.putExtra("key_common_gid", str);
        context.startActivity(intent);
        MethodBeat.o(37693);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }
}
