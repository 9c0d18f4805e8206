package com.melverel.cloudoffice.UI.Task.api.impl;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Task.Model.TaskCountResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetailResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskUserListResult;
import com.melverel.cloudoffice.UI.Task.api2.TaskRecordApi;
import com.melverel.cloudoffice.UI.Task.presenter.TaskInfo;
import com.melverel.cloudoffice.UI.Task.request2.TaskAllowRequest;
import com.melverel.cloudoffice.UI.Task.request2.TaskBidGetRequest;
import com.melverel.cloudoffice.UI.Task.request2.TaskBidRequest;
import com.melverel.cloudoffice.UI.Task.request2.TaskDetailRequest2;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.a.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class TaskCreateRemoteRepository implements TaskRecordApi {



    /**
     * Builds nested form keys of the form form[section][name]. Filter fields are added first, then
     * data fields, then taskInfo extras, and the result is sent to gid's domain.
     */
    @Override
    public Observable<TaskCountResult> createTaskWithAttachments(Context context, String gid, String filter_role, int filter_status, String filter_type,
                                                                 int filter_level, String searchUid, String timeType,
                                                                 String filter_start_time, String filter_to_time, String filterTags, String filter_keyword,
                                                                 String filter_sch_ids,
                                                                 String data_action,
                                                                 JSONArray data_action_uids, JSONArray data_action_cates,
                                                                 JSONArray data_follow_uids,
                                                                 JSONArray data_follow_cates,
                                                                 JSONArray tags,
                                                                 String data_create_uid,
                                                                 String data_manage_uid,
                                                                 String data_remark,
                                                                 TaskInfo taskInfo,
                                                                 String lati_longi) {
        RequestParams params = new RequestParams();

        String role = "role";
        String status = "status";
        String type = "type";
        String level = "level";
        String search_uid = "search_uid";
        String time_type = "timeType";
        String start_time = "start_time";
        String to_time = "to_time";
        String tags2 = "tags";
        String keyword = "keyword";
        String sch_ids = "sch_ids";

        // Keys are assembled from these pieces. For example, form + filter + "][" + role + end
        // gives "form[filter][role]".
        String form = "form[";
        String end = "]";
        String filter = "filter";
        String data = "data";
        String action = "action";
        String action_uids = "action_uids";
        String action_cates = "action_cates";
        String follow_uids = "follow_uids";
        String follow_cates = "follow_cates";
        JSONArray arr;
        int length;

        if (!TextUtils.isEmpty(filter_role)) {
            params.put(form + filter + "][" + role + end, filter_role);
        }

        // A negative status means "no filter", so the key is left out. Zero is still sent.
        if (filter_status >= 0) {
            params.putInt(form + filter + "][" + status + end, filter_status);
        }

        if (!TextUtils.isEmpty(filter_type)) {
            params.put(form + filter + "][" + type + end, filter_type);
        }

        // Same rule as status: only values of 0 or more are sent.
        if (filter_level >= 0) {
            params.putInt(form + filter + "][" + level + end, filter_level);
        }

        if (!TextUtils.isEmpty(searchUid)) {
            params.put(form + filter + "][" + search_uid + end, searchUid);
        }

        if (!TextUtils.isEmpty(timeType)) {
            params.put(form + filter + "][" + time_type + end, timeType);
        }

        if (!TextUtils.isEmpty(filter_start_time)) {
            params.put(form + filter + "][" + start_time + end, filter_start_time);
        }

        if (!TextUtils.isEmpty(filter_to_time)) {
            params.put(form + filter + "][" + to_time + end, filter_to_time);
        }

        if (!TextUtils.isEmpty(filterTags)) {
            params.put(form + filter + "][" + tags2 + end, filterTags);
        }

        if (!TextUtils.isEmpty(filter_keyword)) {
            params.put(form + filter + "][" + keyword + end, filter_keyword);
        }


        // sch_ids is always sent, even when null or empty.
        params.put(form + filter + "][" + sch_ids + end, filter_sch_ids);

        // The action is read below. "reset" and "replace" change which data keys are written.
        params.put(form + action + end, data_action);
        arr = data_action_uids;
        // Each element gets its own indexed key, for example form[data][action_uids][0],
        // form[data][action_uids][1].
        if (arr != null && (length = arr.length()) > 0) {
            for (int j = 0; j < length; j++) { // & 循环赋值
                params.put(form + data + "][" + action_uids + "][" + j + "]", arr.optString(j));
            }
        } else {
            // An empty array on "reset" with no tags sends an empty form[data][action_uids] to
            // clear the list.
            if ("reset".equals(data_action) && tags == null) {
                params.put(form + data + "][" + action_uids + end, "");
            }
        }

        arr = data_action_cates;
        if (arr != null && (length = arr.length()) > 0) {
            for (int j = 0; j < length; j++) { // & 循环赋值
                params.put(form + data + "][" + action_cates + "][" + j + "]", arr.optString(j));
            }
        } else {
            // Same clearing rule as action_uids: only on "reset" with tags null.
            if ("reset".equals(data_action) && tags == null) {
                params.put(form + data + "][" + action_cates + end, "");
            }
        }

        arr = data_follow_uids;
        if (arr != null && (length = arr.length()) > 0) {
            for (int j = 0; j < length; j++) { // & 循环赋值
                params.put(form + data + "][" + follow_uids + "][" + j + "]", arr.optString(j));
            }
        } else {
            // Follow lists are cleared on "reset" unless filter_type is "2". Tags do not matter
            // here.
            if (!String.valueOf(2).equals(filter_type) && "reset".equals(data_action)) {
                params.put(form + data + "][" + follow_uids + end, "");
            }
        }

        arr = data_follow_cates;
        if (arr != null && (length = arr.length()) > 0) {
            for (int j = 0; j < length; j++) { // & 循环赋值
                params.put(form + data + "][" + follow_cates + "][" + j + "]", arr.optString(j));
            }
        } else {
            if (!String.valueOf(2).equals(filter_type) && "reset".equals(data_action)) {
                params.put(form + data + "][" + follow_cates + end, "");
            }
        }

        arr = tags;
        if (arr != null && (length = arr.length()) > 0) {
            // "replace" sends only the first two tag elements, as [0][0] and [0][1]. optString
            // yields "" if only one element exists.
            if ("replace".equals(data_action)) {
                params.put(form + data + "][" + tags2 + "][0][0]", arr.optString(0));
                params.put(form + data + "][" + tags2 + "][0][1]", arr.optString(1));
            } else {
                for (int i = 0; i < length; i++) { // & 循环赋值
                    params.put(form + data + "][" + tags2 + "][" + i + "]", arr.optString(i));
                }
            }
        }
        // 位置信息
        if (!TextUtils.isEmpty(lati_longi)) {
            // Key is form[data][pos], written out directly rather than through end.
            params.put(form + data + "][pos]", lati_longi);
        }

        if (!TextUtils.isEmpty(data_create_uid)) {
            params.put(form + data + "][create_uid" + end, data_create_uid);
        }

        if (!TextUtils.isEmpty(data_manage_uid)) {
            params.put(form + data + "][manage_uid" + end, data_manage_uid);
        }

        if (!TextUtils.isEmpty(data_remark)) {
            params.put(form + data + "][remark" + end, data_remark);
        }

        if (taskInfo != null) {
            // Marks the form as html whenever taskInfo is present.
            params.putInt("form[html]", 1);
            try {
                JSONObject jsonObject = new JSONObject(taskInfo.extraJson);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String val = jsonObject.optString(key);
                    // Top-level remark, start_time and planned_time keys from extraJson are moved
                    // under form[data]. Other keys are copied as they are.
                    if ("form[remark]".equals(key)) {
                        key = "form[data][remark]";
                    }
                    if ("form[start_time]".equals(key)) {
                        key = "form[data][start_time]";
                    }
                    if ("form[planned_time]".equals(key)) {
                        key = "form[data][planned_time]";
                    }
                    params.put(key, val);
                }

            } catch (JSONException e) {
                Logger.error(e);
            }

            // sha1 is sent whenever taskInfo is present, even if outputText is empty.
            params.put("form[data][sha1]", taskInfo.outputText.toString());

            if (!TextUtils.isEmpty(taskInfo.sourceId)) {
                params.put("pid", taskInfo.sourceId);
            }

            // Attachment pick codes are sent only when the joined id string is non-empty.
            String ids = taskInfo.getJoinedIds();
            if (!TextUtils.isEmpty(ids)) {
                params.put("form[data][reply][pickcodes]", ids);
            }
            //参数添加地理位置信息
            if (taskInfo.location != null) {
                //定位位置
                params.put("form[data][reply][location]", taskInfo.location.name);
                //地理地址
                params.put("form[data][reply][address]", taskInfo.location.address);
                //经度
                params.put("form[data][reply][longitude]", taskInfo.location.longitude);
                //纬度
                params.put("form[data][reply][latitude]", taskInfo.location.latitude);
                //地图id
                params.put("form[data][reply][mid]", taskInfo.location.mid);
            }

            // 上传语音
            if (taskInfo.getFirstMessage() != null) {
                // Only the first voice message is uploaded, at index 0. If the file is missing,
                // the voice part is skipped and the request still goes out.
                try {
                    params.putFile("form[data][reply][voice][0][file]", new File(taskInfo.getFirstMessage().path));
                    params.putInt("form[data][reply][voice][0][duration]", taskInfo.getFirstMessage().duration);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }


        TaskDetailRequest2 request = new TaskDetailRequest2(params, context);
        request.toTestDomain(gid);
        return request.toObservable();
    }

    /**
     * Sends the same filter keys as createTaskWithAttachments. It always adds form[data][delete]=1
     * and always includes device and sys_version.
     */
    @Override
    public Observable<TaskCountResult> createTask(Context context, String gid, String filter_role, int filter_status, String filter_type, int filter_level, String searchUid, String timeType, String filter_start_time, String filter_to_time, String filterTags, String filter_keyword, String filter_sch_ids, String action, String device, String sysVersion) {
        RequestParams params = new RequestParams();

        String role = "role";
        String status = "status";
        String type = "type";
        String level = "level";
        String search_uid = "search_uid";
        String time_type = "timeType";
        String start_time = "start_time";
        String to_time = "to_time";
        String tags2 = "tags";
        String keyword = "keyword";
        String sch_ids = "sch_ids";

        String form = "form[";
        String end = "]";
        String filter = "filter";
        String data = "data";


        if (!TextUtils.isEmpty(filter_role)) {
            params.put(form + filter + "][" + role + end, filter_role);
        }

        if (filter_status >= 0) {
            params.putInt(form + filter + "][" + status + end, filter_status);
        }

        if (!TextUtils.isEmpty(filter_type)) {
            params.put(form + filter + "][" + type + end, filter_type);
        }

        if (filter_level >= 0) {
            params.putInt(form + filter + "][" + level + end, filter_level);
        }

        if (!TextUtils.isEmpty(searchUid)) {
            params.put(form + filter + "][" + search_uid + end, searchUid);
        }

        if (!TextUtils.isEmpty(timeType)) {
            params.put(form + filter + "][" + time_type + end, timeType);
        }

        if (!TextUtils.isEmpty(filter_start_time)) {
            params.put(form + filter + "][" + start_time + end, filter_start_time);
        }

        if (!TextUtils.isEmpty(filter_to_time)) {
            params.put(form + filter + "][" + to_time + end, filter_to_time);
        }

        if (!TextUtils.isEmpty(filterTags)) {
            params.put(form + filter + "][" + tags2 + end, filterTags);
        }

        if (!TextUtils.isEmpty(filter_keyword)) {
            params.put(form + filter + "][" + keyword + end, filter_keyword);
        }


        // Always sent, with the same rule as in createTaskWithAttachments.
        params.put(form + filter + "][" + sch_ids + end, filter_sch_ids);

        // 操作
        params.put(form + "action" + end, action);
        // The delete flag is fixed to 1 for every call.
        params.putInt(form + data + "][delete]", 1);
        // 删除设备类型
        params.put("device", device);
        // 删除系统版本
        params.put("sys_version", sysVersion);

        TaskDetailRequest2 request = new TaskDetailRequest2(params, context);
        request.toTestDomain(gid);
        return request.toObservable();
    }

    @Override
    public Observable<TaskUserListResult> updateTaskAttachments(Context context, String gid, JSONArray allowList, boolean allowActivty) {
        // Starts with empty params. The allow list and auth flag are set on the request itself.
        RequestParams params = new RequestParams();

        TaskAllowRequest allowRequest = new TaskAllowRequest(params, context);
        allowRequest.toTestDomain(gid);
        allowRequest.setAllowList(allowList);
        allowRequest.setNeedAuth(allowActivty);
        return allowRequest.toObservable();
    }

    @Override
    public Observable<TaskDetailResult> getCommentList(Context context, String gid, int bid) {
        // Only bid is set on the request, via setBid.
        RequestParams params = new RequestParams();

        TaskBidGetRequest bidRequest = new TaskBidGetRequest(params, context);
        bidRequest.toTestDomain(gid);
        bidRequest.setBid(bid);
        return bidRequest.toObservable();
    }

    @Override
    public Observable<TaskCountResult> getTaskTemplate(Context context, String gid, int bid) {
        RequestParams params = new RequestParams();

        TaskBidRequest bidRequest = new TaskBidRequest(params, context);
        bidRequest.toTestDomain(gid);
        bidRequest.setBid(bid);
        return bidRequest.toObservable();
    }

}
