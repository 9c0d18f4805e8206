/*
 * Opens the web page for evaluating an interview for a position, with the job id and an optional
 * evaluation id as intent extras; RecruitH5Activity shows the page.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;

/**
 * 职位的面试评价（网页）。页面地址由 "url" 给出；职位和评价的 id 随 intent 带上（job_id、evaluation_id）。
 */
public class InterViewPositionEvaluationActivity extends RecruitH5Activity {

    public static void start(Context context, String jobId) {
        // Starts without an evaluation id, so the evaluation_id extra is still put but holds null.
        start(context, jobId, null);
    }

    public static void start(Context context, String jobId, String evaluationId) {
        Intent intent = new Intent(context, InterViewPositionEvaluationActivity.class);
        intent.putExtra("job_id", jobId);
        intent.putExtra("evaluation_id", evaluationId);
        context.startActivity(intent);
    }
}
