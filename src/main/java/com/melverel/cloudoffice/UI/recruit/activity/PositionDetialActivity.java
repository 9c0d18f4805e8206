/*
 * Launches the position detail screen, which reuses ExamtionDetailActivity, from several entry
 * points. startWithUrl and launch both go through startWithBundle, which copies a prepared Bundle
 * into the intent. startFromFloatWindow instead rebuilds the same extras from a saved
 * floating-window model and marks the launch as coming from that list. Every path returns quietly
 * on a null context and adds a new-task flag when the context is not an Activity.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.UI.user2.floatWindowModel.FloatWindowToPositionDetailsModel;
import com.melverel.cloudoffice.UI.user2.model.FloatWindowModel;

/**
 * 职位详情页：与考试详情同一套 H5 页面（url、job_id、author_uid、is_allow、model、title、content、
 * picurl、gid、type 这些参数），这里只提供各入口的启动方法。
 */
public class PositionDetialActivity extends ExamtionDetailActivity {

    public static void startWithUrl(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        startWithBundle(context, bundle);
    }

    public static void startWithBundle(Context context, Bundle bundle) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PositionDetialActivity.class);
        intent.putExtras(bundle);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK; setFlags replaces flags, but this fresh intent has none yet.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, Bundle bundle) {
        startWithBundle(context, bundle);
    }

    /**
     * 从悬浮窗列表打开职位详情，参数取自加入悬浮窗时保存的 FloatWindowToPositionDetailsModel。
     */
    public static void startFromFloatWindow(Context context, FloatWindowToPositionDetailsModel argument, FloatWindowModel floatWindowModel) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PositionDetialActivity.class);
        // These keys match the parameter names listed for the shared detail page, so this path and
        // a Bundle passed to startWithBundle carry the same extras.
        intent.putExtra("url", argument.getDetailsUrl());
        intent.putExtra("job_id", argument.getJobId());
        intent.putExtra("author_uid", argument.getAuthorUid());
        intent.putExtra("is_allow", argument.getAllow());
        intent.putExtra("model", argument.getItem());
        intent.putExtra("title", argument.getTitle());
        intent.putExtra("content", argument.getDesc());
        intent.putExtra("picurl", argument.getPicUrl());
        intent.putExtra("gid", argument.getGid());
        intent.putExtra("type", argument.getType());
        // Marks the launch as a click in the floating-window list and hands over the list entry
        // itself under float_window_model.
        intent.putExtra("is_float_window_list_click", true);
        intent.putExtra("float_window_model", floatWindowModel);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
