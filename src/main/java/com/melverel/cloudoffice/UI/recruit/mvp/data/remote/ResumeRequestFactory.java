package com.melverel.cloudoffice.UI.recruit.mvp.data.remote;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ApplyOffer;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EmptyResult2;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitApplyInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.request.OfferActionRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.OfferChangeRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeApplyRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeChangeRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeUrlRequest2;
import com.melverel.cloudoffice.Util.AccountUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * Each request takes the application instance and the session uid when it is built, not when this
 * object is created.
 */
public class ResumeRequestFactory {
    public ResumeRequestFactory() {

    }

    public Observable<RecruitApplyInfo> fetchResume(String resume_id) {
        return new OfferActionRequest(YYWCloudOfficeApplication.getInstance(), AccountUtil.getSessionUid(),
                resume_id).toObservable();
    }


    /**
     * 将简历表单JSON字符串中的非空字段写入请求并提交
     */
    public Observable<ApplyOffer> submitResumeFromJson(String jsonString, String gid, String resumeId,
                                                String reamkd, String remarkd2) {
        // The request is built before parsing, so it is sent with at least the constructor fields
        // even when the JSON is bad.
        ResumeChangeRequest req = new ResumeChangeRequest(YYWCloudOfficeApplication.getInstance(), AccountUtil.getSessionUid(),
                gid, resumeId, reamkd, remarkd2);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            // An empty object adds no fields, and only the constructor fields are sent.
            if (jsonObject.length() > 0) {
                Iterator keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    // Keys whose value reads as an empty string are left out, so blank form fields
                    // do not overwrite stored values.
                    if (jsonObject.optString(key) == null || "".equals(jsonObject.optString(key))) {
                        continue;
                    }
                    // Only Integer, Double and String values are copied. Booleans, nested objects,
                    // arrays and numbers too big for int fall through and are dropped. Example:
                    // {"name":"A","age":30,"tags":[]} sends name and age only.
                    if (jsonObject.opt(key) instanceof Integer) {
                        req.putParam(key, jsonObject.optInt(key));
                    } else if (jsonObject.opt(key) instanceof Double) {
                        req.putParam(key, jsonObject.optDouble(key));
                    } else if (jsonObject.opt(key) instanceof String) {
                        req.putParam(key, jsonObject.optString(key));
                    }
                }
            }
            return req.toObservable();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return req.toObservable();
    }

    /**
     * 提交举报表单
     */
    public Observable<EmptyResult2> submitFormReport(String uploadHostUrl, int report_Type, String code,
                                              String reportUids, String reportCates, String reportFrom,
                                              String reportTo, String pickcode,
                                              String sha1, int bulletin, String chatGroups) {

        ResumeUrlRequest2 req = new ResumeUrlRequest2(YYWCloudOfficeApplication.getInstance());
        // Report fields use form[...] keys so the server reads them as one form.
        req.putInt("form[report_type]", report_Type);

        req.put("form[action_uids]", reportUids);
        req.put("form[action_cates]", reportCates);
        req.put("form[report_from]", reportFrom);

        req.put("form[report_to]", reportTo);

        req.put("form[pickcodes]", pickcode);
        req.put("form[sha1]", sha1);
        // bulletin sits outside form[...] and is sent as a top-level field.
        req.putInt("bulletin", bulletin);
        req.put("form[chat_groups]", chatGroups);
        return req.toObservable();
    }

    /**
     * 修改表单
     */
    public Observable<ApplyOffer> updateResumeFromJson(String jsonString, String gid, String resumeId, String remark, String reamark, boolean onlyAuntPwd) {

        // The same rules as submitResumeFromJson apply here; onlyAuntPwd is passed straight into
        // the request.
        ResumeApplyRequest req = new ResumeApplyRequest(YYWCloudOfficeApplication.getInstance(), AccountUtil.getSessionUid(), gid, resumeId, remark, reamark, onlyAuntPwd);

        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            if (jsonObject.length() > 0) {
                Iterator keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    // Empty-string values are skipped, the same as on submit.
                    if (jsonObject.optString(key) == null || "".equals(jsonObject.optString(key))) {
                        continue;
                    }
                    // Only Integer, Double and String values are copied; any other value type is
                    // dropped.
                    if (jsonObject.opt(key) instanceof Integer) {
                        req.putParam(key, jsonObject.optInt(key));
                    } else if (jsonObject.opt(key) instanceof Double) {
                        req.putParam(key, jsonObject.optDouble(key));
                    } else if (jsonObject.opt(key) instanceof String) {
                        req.putParam(key, jsonObject.optString(key));
                    }
                }
            }

            return req.toObservable();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return req.toObservable();
    }

    public Observable<ApplyOffer> createResumeRecord(String resumeId, int operateType, String creatorUid, String manageUid,
                                              String data, String remarkdata) {
        // All arguments go straight into the request, plus the current session uid.
        return new OfferChangeRequest(YYWCloudOfficeApplication.getInstance(), AccountUtil.getSessionUid(), resumeId,
                operateType, creatorUid, manageUid, data, remarkdata).toObservable();
    }
}
