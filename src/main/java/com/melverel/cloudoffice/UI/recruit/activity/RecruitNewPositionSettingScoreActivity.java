/*
 * Asks for a pass score. The launch extras give the paper's question count, its total score and
 * any previous pass score. The screen shows "count / total" above a number field, and the
 * keyboard's Done action runs confirm. A valid score is posted with the question count as a
 * PageListEvent with index 2, and the screen finishes.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverel.cloudoffice.UI.recruit.event.PageListEvent;

/**
 * 设置及格分：输入 0 到试卷总分之间的分数，确定后以 PageListEvent（index 2）交回职位页。
 */
public class RecruitNewPositionSettingScoreActivity extends RecruitBaseActivity {

    private int questionCount;
    private int totalScore;
    private EditText scoreEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        questionCount = intent.getIntExtra("question_count", 0);
        totalScore = intent.getIntExtra("total_score", 0);
        String title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView summary = new TextView(this);
        // For example, 10 questions worth 100 points shows "10 / 100".
        summary.setText(questionCount + " / " + totalScore);
        column.addView(summary);
        scoreEdit = new EditText(this);
        scoreEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        scoreEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        int passScore = intent.getIntExtra("pass_score", 0);
        // A previous pass score of 0 leaves the field empty rather than showing "0".
        if (passScore > 0) {
            scoreEdit.setText(String.valueOf(passScore));
        }
        scoreEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                confirm();
                return true;
            }
            // Other editor actions return false so the keyboard handles them as usual.
            return false;
        });
        column.addView(scoreEdit);
        setContentView(column);
    }

    /**
     * A score above the paper's total, or no score, is not taken.
     */
    private void confirm() {
        String text = scoreEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int score;
        try {
            // Non-numeric text, or a number beyond the int range such as "99999999999", throws
            // here and is ignored without any message.
            score = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return;
        }
        // The range is inclusive. With a total of 100, "0" and "100" are accepted, while "120"
        // shows the total, 100, as the field error and the screen stays open.
        if (score < 0 || score > totalScore) {
            scoreEdit.setError(String.valueOf(totalScore));
            return;
        }
        PageListEvent.post(score, questionCount, 2);
        finish();
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    public static void start(Context context, String title, int passScore, int questionCount, int totalScore) {
        Intent intent = new Intent(context, RecruitNewPositionSettingScoreActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("pass_score", passScore);
        intent.putExtra("question_count", questionCount);
        intent.putExtra("total_score", totalScore);
        context.startActivity(intent);
    }
}
