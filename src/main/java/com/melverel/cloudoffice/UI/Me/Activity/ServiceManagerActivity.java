/*
 * Opens the service management screen for one organization and keeps what its launcher passed as
 * fields: an admin flag, the group id and five integer service states. Both start methods build
 * the intent through buildIntent, so the flag and the gid always travel under the same keys. Only
 * startWithSettings adds the five states. onCreate reads every extra back once, and getGid returns
 * the group id.
 */
package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;

/**
 * 服务管理：按管理员身份和组织展示各项服务（招聘、考勤）的开通状态。
 */
public class ServiceManagerActivity extends BaseActivity {

    /**
     * These keys are the contract between the start methods and onCreate; renaming one on only one
     * side makes onCreate fall back to its default.
     */
    public static final String EXTRA_ADMIN = "is_admin";
    public static final String EXTRA_GID = "gid";
    public static final String EXTRA_JOB_OPEN = "job_open";
    public static final String EXTRA_JOB_FIRST_OPEN = "job_first_open";
    public static final String EXTRA_INTERVIEW = "interview";
    public static final String EXTRA_ATTEND_OPEN = "attend_open";
    public static final String EXTRA_ATTEND_FIRST_OPEN = "attend_first_open";

    private boolean isAdmin;
    private String gid;
    private int jobOpen;
    private int jobFirstOpen;
    private int interview;
    private int attendOpen;
    private int attendFirstOpen;

    /**
     * Leaves the five state extras unset, so onCreate reads them as 0: start(ctx, true, "g1")
     * yields isAdmin true, gid "g1" and every state 0.
     */
    public static void start(Context context, boolean isAdmin, String gid) {
        context.startActivity(buildIntent(context, isAdmin, gid));
    }

    /**
     * 带上各项服务的状态值打开，顺序与通知里的招聘开通、招聘首次开通、面试、考勤开通、考勤首次开通一致
     */
    public static void startWithSettings(Context context, boolean isAdmin, String gid, int jobOpen, int jobFirstOpen,
                                         int interview, int attendOpen, int attendFirstOpen) {
        Intent intent = buildIntent(context, isAdmin, gid);
        intent.putExtra(EXTRA_JOB_OPEN, jobOpen);
        intent.putExtra(EXTRA_JOB_FIRST_OPEN, jobFirstOpen);
        intent.putExtra(EXTRA_INTERVIEW, interview);
        intent.putExtra(EXTRA_ATTEND_OPEN, attendOpen);
        intent.putExtra(EXTRA_ATTEND_FIRST_OPEN, attendFirstOpen);
        context.startActivity(intent);
    }

    private static Intent buildIntent(Context context, boolean isAdmin, String gid) {
        Intent intent = new Intent(context, ServiceManagerActivity.class);
        intent.putExtra(EXTRA_ADMIN, isAdmin);
        intent.putExtra(EXTRA_GID, gid);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The extras are read only after super.onCreate returns, so the base class sees default
        // field values while it runs; a missing flag reads as false and a missing gid as null.
        isAdmin = intent.getBooleanExtra(EXTRA_ADMIN, false);
        gid = intent.getStringExtra(EXTRA_GID);
        jobOpen = intent.getIntExtra(EXTRA_JOB_OPEN, 0);
        jobFirstOpen = intent.getIntExtra(EXTRA_JOB_FIRST_OPEN, 0);
        interview = intent.getIntExtra(EXTRA_INTERVIEW, 0);
        attendOpen = intent.getIntExtra(EXTRA_ATTEND_OPEN, 0);
        attendFirstOpen = intent.getIntExtra(EXTRA_ATTEND_FIRST_OPEN, 0);
    }

    public String getGid() {
        return gid;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.g4;
    }

    @Override
    protected int getTitleResId() {
        return R.string.d24;
    }
}
