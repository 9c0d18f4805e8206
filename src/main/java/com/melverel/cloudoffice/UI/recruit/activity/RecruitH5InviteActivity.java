/*
 * Shows the interview invitation web page and submits what the user fills in there. initViews2
 * reads the invite, group, resume, candidate, address, time and name from the intent and builds
 * the page address from them. The page calls submitInvite through the JavaScript bridge, which
 * moves to the UI thread and runs submitResume. That method merges the page's JSON fields with the
 * resume, invite and group ids, sends an InterviewPostRequest and closes with RESULT_OK on
 * success.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EmptyResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitJsBridge;
import com.melverel.cloudoffice.UI.recruit.mvp.request.InterviewPostRequest;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 面试邀请页：H5 页面填写面试时间、地址后，把填好的数据（JSON）交回，再提交到服务器。
 */
public class RecruitH5InviteActivity extends RecruitH5BaseActivity {

    /**
     * Filled from the intent in initViews2; they are used both for the page address and for the
     * submitted parameters.
     */
    protected String inviteId;
    protected String resumeId;
    protected String candidateUid;
    protected String inviteAddress;
    protected String inviteTime;
    protected String candidateName;

    public static void launch(Context context, String inviteId, String gid, String resumeId, String candidateUid,
                              String inviteAddress, String inviteTime, String name) {
        Intent intent = new Intent(context, RecruitH5InviteActivity.class);
        intent.putExtra("invite_id", inviteId);
        intent.putExtra("gid", gid);
        intent.putExtra("resume_id", resumeId);
        intent.putExtra("candidate_uid", candidateUid);
        intent.putExtra("invite_address", inviteAddress);
        intent.putExtra("invite_time", inviteTime);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void initViews2() {
        Intent intent = getIntent();
        inviteId = intent.getStringExtra("invite_id");
        gid = intent.getStringExtra("gid");
        resumeId = intent.getStringExtra("resume_id");
        candidateUid = intent.getStringExtra("candidate_uid");
        inviteAddress = intent.getStringExtra("invite_address");
        inviteTime = intent.getStringExtra("invite_time");
        candidateName = intent.getStringExtra("name");
        // Without a group id, the page is addressed by the signed-in user's uid instead.
        String owner = TextUtils.isEmpty(gid) ? AccountUtil.getSessionUid() : gid;
        // Every value is URI-encoded and a null becomes empty, so a time of "10:00 am" is sent as
        // "10%3A00%20am" and no query value reads "null".
        setUrl("https://job.example/m/" + Uri.encode(owner) + "/interview/invite/?resume_id=" + Uri.encode(resumeId == null ? "" : resumeId)
                + "&invite_id=" + Uri.encode(inviteId == null ? "" : inviteId)
                + "&uid=" + Uri.encode(candidateUid == null ? "" : candidateUid)
                + "&address=" + Uri.encode(inviteAddress == null ? "" : inviteAddress)
                + "&time=" + Uri.encode(inviteTime == null ? "" : inviteTime)
                + "&name=" + Uri.encode(candidateName == null ? "" : candidateName));
    }

    @Override
    protected int getTitleResId() {
        return R.string.aq0;
    }

    @Override
    protected RecruitJsBridge createJsInterface() {
        return new RecruitJsBridge() {
            @JavascriptInterface
            public void submitInvite(final String data) {
                // JavascriptInterface methods are called on a WebView background thread, so the
                // work is posted to the UI thread before the request starts.
                runOnUiThread(() -> submitResume(data));
            }
        };
    }

    /**
     * 把页面交回的邀请数据连同简历、邀请标识一并提交；成功后关闭页面。
     */
    protected void submitResume(String data) {
        RequestParams params = new RequestParams();
        // Each top-level key of a JSON object becomes one parameter with its value as a string,
        // e.g. {"time":"10:00","room":2} gives time=10:00 and room=2. Text that is not a JSON
        // object is sent whole as "data".
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    params.put(key, json.optString(key));
                }
            } catch (JSONException e) {
                params.put("data", data);
            }
        }
        // resume_id is always sent, empty when unknown, while invite_id and gid are added only
        // when present; all three are put after the page's fields.
        params.put("resume_id", resumeId == null ? "" : resumeId);
        if (!TextUtils.isEmpty(inviteId)) {
            params.put("invite_id", inviteId);
        }
        if (!TextUtils.isEmpty(gid)) {
            params.put("gid", gid);
        }
        InterviewPostRequest request = new InterviewPostRequest(params, this);
        request.toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    EmptyResult emptyResult = (EmptyResult) result;
                    // A true state reports RESULT_OK to the caller and closes the page; otherwise
                    // the server message, possibly null, is shown and the page stays open.
                    if (emptyResult != null && emptyResult.isState()) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showWithType(this, emptyResult == null ? null : emptyResult.getMessage(), 2);
                    }
                }, throwable -> ToastUtils.showNoNetwork(this));
    }
}
