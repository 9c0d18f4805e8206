/*
 * Sends a reply to a circle topic. startWithPid, or start without a floor or user, puts the ids
 * into the intent, and onCreate shows a MsgReplyEditText as the whole content. The reply menu
 * action runs sendReply, which shows a LoadDialog and posts topics/add_reply through
 * CircleReplyLoader. onReplyFinished dismisses the dialog; on success it posts a DetailEvent on
 * EventBus and finishes. A failed response shows its message as a toast, while a null result only
 * closes the dialog and leaves the screen open.
 */
package com.melverel.cloudoffice.UI.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;
import com.melverel.cloudoffice.UI.circle.event.DetailEvent;
import com.melverel.cloudoffice.UI.circle.model.FeedPost;
import com.melverel.cloudoffice.UI.circle.model.Post;
import com.melverel.cloudoffice.UI.circle.request.CircleReplyLoader;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LoadDialog;

import de.greenrobot.event.EventBus;

/**
 * 回复圈子帖子：输入内容后发送；回复某一楼时带上 pid 和被回复的人。成功后通知帖子详情刷新。
 */
public class PostReplyActivity extends BaseActivity {

    MsgReplyEditText editContent;

    private String groupId;
    private String topicId;
    private String pid;
    private String atUser;
    private LoadDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        groupId = intent.getStringExtra("gid");
        topicId = intent.getStringExtra("tid");
        pid = intent.getStringExtra("pid");
        atUser = intent.getStringExtra("at_user");
        editContent = new MsgReplyEditText(this);
        // With an id, the framework can save and restore the typed text when the activity is
        // recreated.
        editContent.setId(R.id.trs_content);
        setContentView(editContent);
        editContent.requestFocus();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, R.id.reply, 0, R.string.cp2).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.reply) {
            sendReply();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Blank text is not sent.
     */
    private void sendReply() {
        String content = editContent.getText().toString();
        // Only the check trims; the untrimmed text is what gets sent, so "  ok " goes out with its
        // spaces, while "   " sends nothing and shows no dialog.
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("c", "topics");
        params.put("m", "add_reply");
        params.put("gid", groupId);
        params.put("tid", topicId);
        params.put("content", content);
        params.put("post_from", "4");
        // pid and at_uids are only added when set, so a reply opened through start goes to the
        // topic itself rather than to a floor.
        if (!TextUtils.isEmpty(pid)) {
            params.put("pid", pid);
        }
        if (!TextUtils.isEmpty(atUser)) {
            params.put("at_uids", atUser);
        }
        // One dialog is created lazily and reused by later sends on the same screen.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.show();
        CircleReplyLoader request = new CircleReplyLoader(params, this);
        request.setCallback(this::onReplyFinished);
        request.executeRequest(HttpMethod.Post);
    }

    private void onReplyFinished(FeedPost result) {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
        // The dialog is dismissed first in every case, but if the screen is already closing, no
        // event or toast follows.
        if (isFinishing()) {
            return;
        }
        if (result != null && result.isState()) {
            // Only gid and tid are filled in, because the event just has to name the topic whose
            // detail should reload.
            Post post = new Post();
            post.gid = groupId;
            post.tid = topicId;
            EventBus.getDefault().post(new DetailEvent(post));
            finish();
        } else if (result != null) {
            ToastUtils.show(this, result.message, 2);
        }
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    public static void start(Context context, String gid, String tid) {
        startWithPid(context, gid, tid, null, null);
    }

    /**
     * Null pid and atUser are stored as extras too; they read back as null, which sendReply treats
     * as empty.
     */
    public static void startWithPid(Context context, String gid, String tid, String pid, String atUser) {
        Intent intent = new Intent(context, PostReplyActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("tid", tid);
        intent.putExtra("pid", pid);
        intent.putExtra("at_user", atUser);
        context.startActivity(intent);
    }
}
