package com.melverel.cloudoffice.UI.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.circle.fragment.ResumeTradeFragment;
import com.melverel.cloudoffice.UI.circle.model2.JobPosition;

/**
 * 选择行业：单选，选中后由 ResumeTradeFragment 发出 TopicEvent 并关闭本页。
 */
public class ChooseTradeActivity extends BaseActivity {

    private int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The id is kept across recreation, so the restored fragment finds its container again.
        containerId = savedInstanceState != null ? savedInstanceState.getInt("container_id") : View.generateViewId();
        container.setId(containerId);
        setContentView(container);
        if (savedInstanceState == null) {
            JobPosition selected = getIntent().getParcelableExtra("selected_trade");
            boolean first = getIntent().getBooleanExtra("first", false);
            ResumeTradeFragment fragment = selected != null
                    ? ResumeTradeFragment.newInstance(false, selected, first)
                    : ResumeTradeFragment.newInstance(false, first);
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment, "ResumeTradeFragment")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("container_id", containerId);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    public static void start(Context context, boolean first) {
        Intent intent = new Intent(context, ChooseTradeActivity.class);
        intent.putExtra("first", first);
        context.startActivity(intent);
    }

    /**
     * Opens with the given trade checked; changed tells whether it differs from the saved one.
     */
    public static void startWithResume(Context context, JobPosition selectedTrade, boolean changed) {
        Intent intent = new Intent(context, ChooseTradeActivity.class);
        intent.putExtra("selected_trade", selectedTrade);
        intent.putExtra("first", !changed);
        context.startActivity(intent);
    }
}
