package com.melverel.cloudoffice.UI.Calendar.model;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Util.Md5Util;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 日程请求类，在父类表单的基础上追加 cal_id、新旧时间、地点、语音等参数
 */

public class EventRequest extends EventFormBuilder {
    public String calId;
    public long oldStartTime;
    public long newStartTime;
    public long oldEndTime;
    public long newEndTime;
    /**
     * Sent as current_future and defaults to 1 unless a caller changes it.
     */
    public int currentFuture = 1;

    private String location;
    private String longitude;
    private String latitude;
    private String mid;
    private String address;
    protected MsgVoice voice2;

    public EventRequest setCalId(String calId) {
        this.calId = calId;
        return this;
    }

    public EventRequest setOldStartTime(long oldStartTime) {
        this.oldStartTime = oldStartTime;
        return this;
    }

    public EventRequest setNewStartTime(long newStartTime) {
        this.newStartTime = newStartTime;
        return this;
    }

    public EventRequest setOldEndTime(long oldEndTime) {
        this.oldEndTime = oldEndTime;
        return this;
    }

    public EventRequest setNewEndTime(long newEndTime) {
        this.newEndTime = newEndTime;
        return this;
    }

    public EventRequest setCurrentFuture(int currentFuture) {
        this.currentFuture = currentFuture;
        return this;
    }

    private String reason;

    public EventRequest setReason(String reason) {
        this.reason = reason;
        return this;
    }


    public EventRequest setLocation(String location) {
        this.location = location;
        return this;
    }

    public EventRequest setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public EventRequest setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public EventRequest setMid(String mid) {
        this.mid = mid;
        return this;
    }

    public EventRequest setAddress(String address) {
        this.address = address;
        return this;
    }

    public EventRequest setVoiceFile(MsgVoice voice) {
        voice2 = voice;
        return this;
    }


    /**
     * Builds on the parent form, then adds the id and the old and new start and end times.
     */
    @Override
    public RequestParams toForm() {
        MethodBeat.i(45619);
        RequestParams param = super.toForm();
        param.put("form[cal_id]", calId);
        param.putLong("form[ost]", oldStartTime);
        param.putLong("form[nst]", newStartTime);
        param.putLong("form[oet]", oldEndTime);
        param.putLong("form[net]", newEndTime);
        param.putInt("form[current_future]", currentFuture);
        // These four keys are forced to an empty string when the parent left them out, so the
        // server always receives them, even for an empty list.
        if (!param.containsKey("form[type_ids]")) {
            param.put("form[type_ids]", "");
        }

        if (!param.containsKey("form[follow_uids]")) {
            param.put("form[follow_uids]", "");
        }

        if (!param.containsKey("form[invite_uids]")) {
            param.put("form[invite_uids]", "");
        }

        if (!param.containsKey("form[follow_cates]")) {
            param.put("form[follow_cates]", "");
        }

        if (!TextUtils.isEmpty(reason)) {
            param.put("form[reason]", reason);
        }

        // is_html is always 1 here, whatever CalendarYearRange reports.
        param.putInt("form[is_html]", 1);
        // These single-location keys have no form[] prefix and sit beside any form[maps] entries
        // from the parent.
        if (!TextUtils.isEmpty(location)) {
            param.put("maps[0][location]", location);
        }

        if (!TextUtils.isEmpty(longitude)) {
            param.put("maps[0][longitude]", longitude);
        }

        if (!TextUtils.isEmpty(latitude)) {
            param.put("maps[0][latitude]", latitude);
        }

        if (!TextUtils.isEmpty(mid)) {
            param.put("maps[0][mid]", mid);
        }

        if (!TextUtils.isEmpty(address)) {
            param.put("maps[0][address]", address);
        }

        // Separate from the parent's voice field and sent under voice[0] without a prefix. Only
        // FileNotFoundException is caught, so other failures propagate.
        if (voice2 != null) {
            try {
                File file = new File(voice2.getPath());
                param.putFile("voice[0][file]", file, "multipart/form-data", Md5Util.md5(file.getAbsolutePath()));
                param.putInt("voice[0][duration]", voice2.getDuration());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        MethodBeat.o(45619);
        return param;
    }
}
