package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitDetailActivity;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitDetailSource;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeAddRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeAttachmentRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeIdRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeInfoPostRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeInfoRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeInfoSubmitRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeInfoUpdateRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeSalaryRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeStatusListRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeStatusRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.PostScheduleRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.PostTaskRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeDetailRequest2;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitAllowResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeNote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.BaseResponse;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LinkResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetailResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StringResult;
import com.melverel.cloudoffice.Util.HexUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * Each public method builds its own RequestParams and returns the request's observable; the
 * MethodBeat.i and MethodBeat.o calls bracket every non-trivial method with the same id, so a new
 * early return must also call MethodBeat.o.
 */
public class ResumeRemoteDataSource implements RecruitDetailSource {

    private Context context;
    /**
     * Passed to setGroupId on some requests; when the one-argument constructor is used it stays
     * null.
     */
    private String groupId2;

    public ResumeRemoteDataSource(Context context) {
        this.context = context;
    }

    public ResumeRemoteDataSource(Context context, String groupId2) {
        this.context = context;
        this.groupId2 = groupId2;
    }

    @Override
    public Observable<StringResult> loadDetail(RecruitDetailActivity.Annotation2 annotation2) {
        MethodBeat.i(36592);
        RequestParams params = new RequestParams();
        params.put("id", annotation2.phone);
        params.put("content", annotation2.author);
        // A null contactIds or groupIds is sent as an empty string, so the allow_uids and
        // allow_cates keys are always present.
        params.put("allow_uids", annotation2.contactIds == null ? "" : annotation2.contactIds);
        params.put("allow_cates", annotation2.groupIds == null ? "" : annotation2.groupIds);
        ResumeStatusListRequest request = new ResumeStatusListRequest(params, context);
        request.setGroupId(groupId2);
        Observable<StringResult> observable = request.toObservable();
        MethodBeat.o(36592);
        return observable;
    }

    @Override
    public Observable<LinkResult> loadDraft(String gid, String uid, String resumeId, String data) {
        MethodBeat.i(36593);
        RequestParams params = new RequestParams();

        // Any failure while converting data leaves the request without "img" but still sends it
        // with gid and uid.
        try {
            params.put("gid", gid);
            params.put("uid", uid);
            byte[] rawData = DisplayUtil.toBytes(data);
            // When toBytes returns null, "img" is left out entirely rather than sent empty.
            if (rawData != null) {
                params.put("img", HexUtil.encode(rawData));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //resumeId 为空时走新增请求，否则带上 resume_id 提交
        if (TextUtils.isEmpty(resumeId)) {
            Observable<LinkResult> observable = new ResumeAddRequest(params, context).toObservable();
            MethodBeat.o(36593);
            return observable;
        } else {
            params.put("resume_id", resumeId);
            Observable<LinkResult> observable = new PostTaskRequest(params, context).toObservable();
            MethodBeat.o(36593);
            return observable;
        }
    }

    /**
     * headerUrl is parsed as a JSON object; every top-level key becomes a request parameter, and
     * its value is sent as the string from optString.
     */
    public Observable<ResumeDetailResult> submitResumeInfo(String pid, String resumeId, String headerUrl) {
        MethodBeat.i(36594);
        RequestParams params = new RequestParams();
        params.put("pid", pid);
        params.put("resume_id", resumeId);
        try {
            //把 JSON 中的每个字段加入请求参数
            JSONObject jsonObject = new JSONObject(headerUrl);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // A key named "pid" or "resume_id" in the JSON is put after the fixed values, so
                // whether it replaces them depends on RequestParams.put.
                params.put(key, jsonObject.optString(key));
            }
        } catch (Exception e) {
            // Invalid or null JSON is only logged, and the request is still sent with just pid and
            // resume_id.
            Logger.error(e);
        }
        Observable<ResumeDetailResult> observable = new ResumeInfoSubmitRequest(params, context).toObservable();
        MethodBeat.o(36594);
        return observable;
    }

    @Override
    public Observable<StringResult> loadDetailSummary(RecruitDetailActivity.Annotation2 annotation2) {
        MethodBeat.i(36595);
        RequestParams params = new RequestParams();
        params.put("resume_id", annotation2.recruitId);
        params.put("part_id", annotation2.extra);
        params.put("content", annotation2.author);
        params.put("section_id", annotation2.rootText);
        // isEmpty maps both null and "" to "", so an empty list is sent explicitly rather than
        // omitted.
        params.put("allow_uids", TextUtils.isEmpty(annotation2.contactIds) ? "" : annotation2.contactIds);
        params.put("allow_cates", TextUtils.isEmpty(annotation2.groupIds) ? "" : annotation2.groupIds);
        ResumeStatusRequest request = new ResumeStatusRequest(params, context);
        request.setGroupId(groupId2);
        Observable<StringResult> observable = request.toObservable();
        MethodBeat.o(36595);
        return observable;
    }

    @Override
    public Observable<RecruitAllowResult> loadPageInfo(String resumeId, int second) {
        MethodBeat.i(36596);
        ResumeIdRequest request = new ResumeIdRequest(context, resumeId, second);
        request.setGroupId(groupId2);
        Observable<RecruitAllowResult> observable = request.toObservable();
        MethodBeat.o(36596);
        return observable;
    }

    @Override
    public Observable<ResumeDetailResult> loadMemberSummary(String resumeId, String salary) {
        MethodBeat.i(36597);
        RequestParams params = new RequestParams();
        params.put("resume_id", resumeId);
        params.put("money", salary);
        // The params built above are not passed on; only resumeId and salary reach the request.
        Observable<ResumeDetailResult> observable = new ResumeSalaryRequest(context, resumeId, salary).toObservable();
        MethodBeat.o(36597);
        return observable;
    }

    @Override
    public Observable<ResumeDetailResult> loadMemberDetail(RecruitDetailActivity.Annotation2 annotation2) {
        MethodBeat.i(36598);
        RequestParams params = new RequestParams();
        params.put("resume_id", annotation2.recruitId);
        params.put("content", annotation2.author);
        params.put("salary_recommend", annotation2.tag);
        params.put("allow_uids", TextUtils.isEmpty(annotation2.contactIds) ? "" : annotation2.contactIds);
        params.put("allow_cates", TextUtils.isEmpty(annotation2.groupIds) ? "" : annotation2.groupIds);
        // Unlike loadDetailSummary, this request is not given groupId2.
        Observable<ResumeDetailResult> observable = new ResumeDetailRequest2(params, context).toObservable();
        MethodBeat.o(36598);
        return observable;
    }

    @Override
    public Observable<ResumeDetailResult> loadMember(String resumeId, String userId) {
        MethodBeat.i(36599);
        Observable<ResumeDetailResult> observable = new ResumeAttachmentRequest(context, resumeId, groupId2).toObservable();
        MethodBeat.o(36599);
        return observable;
    }

    /**
     * Null manager_uid, allow_uids and allow_cates become "". Keys from the JSON in data are added
     * after them.
     */
    public Observable<ResumeDetailResult> saveResumeSettings(String resumeId, String data, String allowUids, String allowCates, String managerUid) {
        MethodBeat.i(36600);
        RequestParams params = new RequestParams();
        params.put("resume_id", resumeId);
        params.put("manager_uid", managerUid == null ? "" : managerUid);
        params.put("allow_uids", allowUids == null ? "" : allowUids);
        params.put("allow_cates", allowCates == null ? "" : allowCates);
        try {
            //把 JSON 中的每个字段加入请求参数
            JSONObject jsonObject = new JSONObject(data);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, jsonObject.optString(key));
            }
        } catch (JSONException e) {
            Logger.error(e);
        }
        Observable<ResumeDetailResult> observable = new ResumeInfoPostRequest(params, context).toObservable();
        MethodBeat.o(36600);
        return observable;
    }

    @Override
    public Observable<BaseResponse> loadPost(String resumeId, String allowUids, String allowCates) {
        MethodBeat.i(36601);
        RequestParams params = new RequestParams();
        params.put("resume_id", resumeId);
        params.put("allow_uids", allowUids == null ? "" : allowUids);
        params.put("allow_cates", allowCates == null ? "" : allowCates);
        Observable<BaseResponse> observable = new ResumeInfoRequest(params, context).toObservable();
        MethodBeat.o(36601);
        return observable;
    }

    @Override
    public Observable<BaseResponse> loadPostDetail(String resumeId, String statusNone, String data, String resStart, String allowUids, String allowCates) {
        MethodBeat.i(36602);
        RequestParams params = new RequestParams();
        params.put("resume_id", resumeId);
        params.put("status", statusNone);
        // Here, unlike updateAllow, an empty allowUids or allowCates leaves the key out instead of
        // sending "".
        if (!TextUtils.isEmpty(allowUids)) {
            params.put("allow_uids", allowUids);
        }
        if (!TextUtils.isEmpty(allowCates)) {
            params.put("allow_cates", allowCates);
        }
        // evaluation and manager_uid are passed through as given, with no null handling.
        params.put("evaluation", data);
        params.put("manager_uid", resStart);
        Observable<BaseResponse> observable = new ResumeInfoUpdateRequest(params, context).toObservable();
        MethodBeat.o(36602);
        return observable;
    }

    @Override
    public Observable<ResumeNote> loadTag(String recruitId) {
        MethodBeat.i(36603);
        RequestParams params = new RequestParams();
        params.put("resume_id", recruitId);
        PostScheduleRequest request = new PostScheduleRequest(params, context);
        request.setGroupId(groupId2);
        Observable<ResumeNote> observable = request.toObservable();
        MethodBeat.o(36603);
        return observable;
    }
}
