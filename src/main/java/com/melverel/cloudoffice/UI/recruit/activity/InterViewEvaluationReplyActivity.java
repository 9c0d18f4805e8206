package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;
import com.melverel.cloudoffice.UI.recruit.event.SyncEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.JobApplyContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.Comment;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusUpdate;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.JobRemote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.WrappedRecruitCountSource;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.InterviewPresenter2;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

public class InterViewEvaluationReplyActivity extends BaseActivity {
    private String evaluationId;

    @BindView(R.id.trs_content)
    MsgReplyEditText editContent;
    private String groupId;
    private String jobId;
    private InterviewPresenter2 presenter;

    public JobApplyContract.JobApplyViewContract callback;

    public InterViewEvaluationReplyActivity() {
        MethodBeat.i(37428);
        // Only onCommentSuccess reacts; start, error and failure callbacks are empty, so a failed
        // submit leaves the screen open with no message shown.
        callback = new JobApplyContract.JobApplyPresenter() {
            @Override
            public void onStatusUpdate(StatusUpdate statusUpdate) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onCommentSuccess(Comment response) {
                MethodBeat.i(38305);
                ToastUtils.showWithType(InterViewEvaluationReplyActivity.this, InterViewEvaluationReplyActivity.this.getString(R.string.cma), 1);
                // The sync event is posted before finish so other screens can refresh with the new
                // reply.
                SyncEvent.post();
                InterViewEvaluationReplyActivity.this.finish();
                MethodBeat.o(38305);
            }

            @Override
            public void onError(int errorCode, String message) {
            }

            @Override
            public void onFailure(int errorCode, String message) {
            }
        };
        MethodBeat.o(37428);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(37429);
        super.onCreate(savedInstanceState);
        // Ids come from the launching intent on first creation and from the saved state after
        // recreation; onSaveInstanceState writes the same three keys.
        if (savedInstanceState == null) {
            this.jobId = getIntent().getStringExtra("job_id");
            this.evaluationId = getIntent().getStringExtra("evaluation_id");
            this.groupId = getIntent().getStringExtra("gid");
        } else {
            this.jobId = savedInstanceState.getString("job_id");
            this.evaluationId = savedInstanceState.getString("evaluation_id");
            this.groupId = savedInstanceState.getString("gid");
        }
        // The presenter is built here, after the ids are read, and reports back through callback.
        this.presenter = new InterviewPresenter2(this.callback, new WrappedRecruitCountSource(new JobRemote(this)));
        bindContentWatcher();
        // The length filter stops input at 500 characters, matching the 500 check in the text
        // watcher.
        this.editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        MethodBeat.o(37429);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(37430);
        super.onSaveInstanceState(outState);
        outState.putString("job_id", this.jobId);
        outState.putString("evaluation_id", this.evaluationId);
        outState.putString("gid", this.groupId);
        MethodBeat.o(37430);
    }

    /**
     * The jobId and evaluationId passed here must be decimal integer strings, because submitReply
     * parses both with Integer.parseInt and throws NumberFormatException otherwise.
     */
    public static void start(Context context, String jobId, String evaluationId, String groupId) {
        MethodBeat.i(37431);
        Intent intent = new Intent(context, InterViewEvaluationReplyActivity.class);
        intent.putExtra("job_id", jobId);
        intent.putExtra("evaluation_id", evaluationId);
        intent.putExtra("gid", groupId);
        context.startActivity(intent);
        MethodBeat.o(37431);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(37432);
        getMenuInflater().inflate(R.menu.bl, menu);
        // The commit item is enabled only when the trimmed, linkified text is non-empty; the text
        // watcher re-runs this by invalidating the menu on every edit.
        menu.findItem(R.id.action_commit).setEnabled(!TextUtils.isEmpty(getContentText()));
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(37432);
        return onCreateOptionsMenu;
    }

    private String getContentText() {
        MethodBeat.i(37433);
        String text = WebUtils.linkifyBbcode(this.editContent.getText().toString().trim());
        MethodBeat.o(37433);
        return text;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(37434);
        if (item.getItemId() == R.id.action_commit) {
            // Without a network the reply is not sent; a toast is shown and the item falls through
            // to the default handling.
            if (NetworkUtils.isNetworkAvailable(this)) {
                submitReply();
                MethodBeat.o(37434);
                return true;
            }
            ToastUtils.showNoNetwork(this);
        }
        boolean selected = super.onOptionsItemSelected(item);
        MethodBeat.o(37434);
        return selected;
    }

    private void submitReply() {
        MethodBeat.i(37435);
        RequestParams requestParams = new RequestParams();
        requestParams.put("gid", this.groupId);
        // Parsing throws if either id is null or not a number.
        requestParams.putInt("job_id", Integer.parseInt(this.jobId));
        requestParams.putInt("evaluation_id", Integer.parseInt(this.evaluationId));
        // The content is sent untrimmed and without the bbcode linkify used for the enable check,
        // so leading and trailing spaces are kept.
        requestParams.put("content", this.editContent.getText().toString());
        this.presenter.loadInterviews(requestParams);
        MethodBeat.o(37435);
    }

    private void bindContentWatcher() {
        MethodBeat.i(37436);
        this.editContent.addTextChangedListener(new TextWatcher() {
            // Holds the latest text from onTextChanged so afterTextChanged can check its length.
            public CharSequence text;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.text = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodBeat.i(38834);
                // Rebuilding the menu re-evaluates whether the commit item is enabled.
                InterViewEvaluationReplyActivity.this.supportInvalidateOptionsMenu();
                int selectionStart = InterViewEvaluationReplyActivity.this.editContent.getSelectionStart();
                int selectionEnd = InterViewEvaluationReplyActivity.this.editContent.getSelectionEnd();
                // Over 500 characters, the character just before the cursor is deleted and the
                // cursor restored. For example, with the cursor at 501 and no selection,
                // delete(500, 501) removes the 501st character. A cursor at 0 would give a start
                // index of -1.
                if (this.text.length() > 500) {
                    ToastUtils.showWithType(InterViewEvaluationReplyActivity.this, InterViewEvaluationReplyActivity.this.getString(R.string.bga), 3);
                    s.delete(selectionStart - 1, selectionEnd);
                    InterViewEvaluationReplyActivity.this.editContent.setText(s);
                    InterViewEvaluationReplyActivity.this.editContent.setSelection(selectionStart);
                }
                MethodBeat.o(38834);
            }
        });
        MethodBeat.o(37436);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cq;
    }

    @Override
    protected int getTitleResId() {
        return R.string.bg_;
    }
}
