/*
 * Hosts the save fragment for a new or edited position in a FrameLayout created in code. start
 * packs the edit flag, job id, score value and examination info into extras, and onCreate hands
 * them to RecruitAddNewPositionSaveFragment.newInstance.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.melverel.cloudoffice.UI.recruit.fragment.RecruitAddNewPositionSaveFragment;

/**
 * 保存职位：最后一步，设置项从 SessionCache 的 "new_position_setting" 读取（由保存页完成）。
 */
public class RecruitNewPositionSaveActivity extends RecruitBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The container is built in code, so it needs a generated id for the fragment transaction
        // to target.
        container.setId(View.generateViewId());
        setContentView(container);
        // Runs only on first creation. After recreation the fragment manager brings the fragment
        // back, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            getSupportFragmentManager().beginTransaction().add(container.getId(),
                    RecruitAddNewPositionSaveFragment.newInstance(intent.getBooleanExtra("is_edit", false), intent.getIntExtra("job_id", 0),
                            intent.getStringExtra("job_score"), intent.getStringExtra("exam_switch_info")),
                    "RecruitAddNewPositionSaveFragment").commitAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    public static void start(Context context, boolean isEdit, int jobId, String scoreValue, String examination) {
        Intent intent = new Intent(context, RecruitNewPositionSaveActivity.class);
        intent.putExtra("is_edit", isEdit);
        intent.putExtra("job_id", jobId);
        intent.putExtra("job_score", scoreValue);
        intent.putExtra("exam_switch_info", examination);
        context.startActivity(intent);
    }
}
