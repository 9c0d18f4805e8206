package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Upload.log.UploadLog;
import com.melverel.cloudoffice.UI.Calendar.model.RawResult;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Task.presenter.TaskInfo;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.Md5Util;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class ReplyPostRequest extends CalendarRequest<RawResult> {

    public ReplyPostRequest(Context context, String calendarId) {
        super(context, calendarId);
    }

    @Override
    public Object parseResponse(int code, String json) {
        MethodBeat.i(43546);
        RawResult rawResult = new RawResult(json);
        onResult((RawResult) rawResult.parse(json));
        MethodBeat.o(43546);
        return null;
    }

    @Override
    public void onFailure(int code, String msg) {
        MethodBeat.i(43547);
        RawResult rawResult = new RawResult(code, msg);
        onResult(rawResult);
        MethodBeat.o(43547);
    }

    @Override
    public String detach() {
        MethodBeat.i(43548);
        String s = buildCalendarUrl(R.string.i2);
        MethodBeat.o(43548);
        return s;
    }

    public void buildReplyParams(String eventId, String userId, long startTime, String content, String reply_uid, String replyId, String image, OfficeLocation officeLocation, MsgVoice msgVoice, TaskInfo info) {
        MethodBeat.i(43549);
        params.put("", eventId);
        if ("-2".equals(eventId)) {
            params.put("holiday_id", userId);
        } else {
            params.put("user_id", userId);
        }
        params.putLong("start_time", startTime);
        params.put("content", content);
        if (!TextUtils.isEmpty(reply_uid)) {
            params.put("reply_uid", reply_uid);
        }
        if (!TextUtils.isEmpty(replyId)) {
            params.put("reply_id", replyId);
        }
        if (image != null) {
            params.put("image", image);
        }
        if (officeLocation != null) {
            params.put("location", officeLocation.getLocation());
            params.put("longitude", String.valueOf(officeLocation.getLongitude()));
            params.put("latitude", String.valueOf(officeLocation.getLatitude()));
            params.put("mid", officeLocation.getMid());
            params.put("address", officeLocation.getAddress());
        }

        if (msgVoice != null) {
            try {
                File f = new File(msgVoice.getPath());
                params.putFile("voice[0][file]", f, "application/octet-stream;audio/amr", Md5Util.md5(f.getAbsolutePath()));
                params.putInt("voice[0][duration]", msgVoice.getDuration());
            } catch (Exception e) {
                Logger.error(e);
                UploadLog.logMessage(getClass().getName() + e.toString() + "\n msgVoice=" + msgVoice.toString());
            }
        }

        if (info != null) {
            Set<String> pick_code_set = new HashSet<>();
            if (info.tagIds != null && info.tagIds.size() > 0) {
                pick_code_set.addAll(info.tagIds);
            }
            if (info.followerIds != null && info.followerIds.size() > 0) {
                pick_code_set.addAll(info.followerIds);
            }
            if (info.memberIds != null && info.memberIds.size() > 0) {
                pick_code_set.addAll(info.memberIds);
            }
            params.put("pick_codes", TextUtils.join(",", pick_code_set));
        }

        executeRequest(HttpMethod.Post);
        MethodBeat.o(43549);
    }
}
