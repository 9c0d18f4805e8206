/*
 * Shows one text field per question of the task passed in "key_task", prefilled with any saved
 * answer, plus a submit menu item. submit copies the trimmed answers back into the questions and
 * sends them through TaskApi. onSubmitted posts an EmptyEvent and closes the screen on success, or
 * shows the error otherwise.
 */
package com.melverel.cloudoffice.UI.Task.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskQuestion;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskApi;
import com.melverel.cloudoffice.UI.Task.event.EmptyEvent;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 报名参加活动: 逐条回答活动的问题后提交, 成功后刷新详情页并关闭.
 */
public class JoinActivity extends BaseActivity {

    private static final int MENU_SUBMIT = 1;

    private TaskDetail task;
    /**
     * Index i holds the field for task.questions.get(i), and submit depends on that order.
     */
    private final List<EditText> answerViews = new ArrayList<>();
    private TaskApi taskApi;
    /**
     * True while a submission is in flight, so repeated taps on submit send only one request.
     */
    private boolean submitting;

    public static void start(Context context, TaskDetail task) {
        Intent intent = new Intent(context, JoinActivity.class);
        intent.putExtra("key_task", task);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getTitleResId() {
        // No resource title is used; onCreate sets the title from the task's subject.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        task = getIntent().getParcelableExtra("key_task");
        taskApi = new TaskApi(this);
        // The "key_task" extra is required, because everything below reads task.
        setTitle(task.subject);

        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        form.setPadding(padding, padding, padding, padding);
        for (TaskQuestion question : task.questions) {
            TextView label = new TextView(this);
            label.setText(question.getQuestion());
            form.addView(label);
            EditText answer = new EditText(this);
            answer.setText(question.getAnswer());
            form.addView(answer);
            answerViews.add(answer);
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(form);
        setContentView(scrollView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SUBMIT, Menu.NONE, android.R.string.ok)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SUBMIT) {
            submit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void submit() {
        if (submitting) {
            return;
        }
        ArrayList<TaskQuestion> answers = new ArrayList<>();
        for (int i = 0; i < task.questions.size(); i++) {
            TaskQuestion question = task.questions.get(i);
            // The answers are written into the task's own question objects, so the edited text
            // also stays in task.
            question.setAnswer(answerViews.get(i).getText().toString().trim());
            answers.add(question);
        }
        submitting = true;
        taskApi.submitAnswers(task.gid, task.schId, answers, this::onSubmitted);
    }

    private void onSubmitted(TaskResult result) {
        // Cleared on every result, success or not, so a failed submission can be retried.
        submitting = false;
        // Skips all UI work when the activity is already closing.
        if (isFinishing()) {
            return;
        }
        if (result.isState()) {
            // The event carries no data; subscribers learn only that something changed.
            EventBus.getDefault().post(new EmptyEvent());
            finish();
        } else {
            ToastUtils.showError(this, result.code, result.getMessage());
        }
    }
}
