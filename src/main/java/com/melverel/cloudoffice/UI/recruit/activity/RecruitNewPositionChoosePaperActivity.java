/*
 * Shows the paper currently chosen for a position, taken from the launch extras, as a single
 * tappable text view. A tap clears the name and id and marks the choice as cleared. On back, a
 * cleared choice is posted as a PageListEvent with index 1, an empty name, id 0 and a trailing 0.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.melverel.cloudoffice.UI.recruit.event.PageListEvent;

/**
 * 选择试卷：显示当前选中的试卷；点一下取消选择，取消后以 PageListEvent（index 1）交回职位页。
 */
public class RecruitNewPositionChoosePaperActivity extends RecruitBaseActivity {

    private String paperName;
    private int paperId;
    /**
     * Set only by the tap. If the user leaves without tapping it stays false and back sends
     * nothing.
     */
    private boolean cleared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        paperName = intent.getStringExtra("paper_name");
        // Defaults to 0 when the extra is missing, which is the same value a cleared choice uses.
        paperId = intent.getIntExtra("paper_id", 0);
        TextView paperView = new TextView(this);
        paperView.setText(paperName);
        paperView.setOnClickListener(v -> {
            // Tapping the chosen paper clears the choice.
            paperName = "";
            paperId = 0;
            cleared = true;
            paperView.setText("");
        });
        setContentView(paperView);
    }

    @Override
    public void onBackPressed() {
        // Only a cleared choice is handed back; otherwise the position keeps its paper and total.
        if (cleared) {
            PageListEvent.post(paperName, paperId, 1, 0);
        }
        super.onBackPressed();
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    public static void launchWithPaper(Context context, String title, String paperName, int paperId) {
        Intent intent = new Intent(context, RecruitNewPositionChoosePaperActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("paper_name", paperName);
        intent.putExtra("paper_id", paperId);
        context.startActivity(intent);
    }
}
