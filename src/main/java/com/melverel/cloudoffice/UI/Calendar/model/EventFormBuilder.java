package com.melverel.cloudoffice.UI.Calendar.model;

import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.CalendarYearRange;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.Md5Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 生成 RequestParams 表单数据的构造类
 */

public abstract class EventFormBuilder {
    protected int calendarType;

    protected String content;
    protected String subject;
    protected String userId;
    protected ArrayList<OfficeLocation> maps = new ArrayList<>();
    protected List<String> typeIds;
    protected List<String> followUids;
    protected List<String> inviteUids;

    protected RepeatRule repeatSetting;
    protected RemindChoice alarmSetting;
    protected int remindType;
    protected int allDay;
    protected String busId;
    protected String resumeId;
    protected List<String> followCates;
    protected String image;
    protected int lunar;
    protected int multi;
    protected List<String> allUids = new ArrayList<>();
    protected List<String> allCates = new ArrayList<>();

    protected String pickCodes;
    protected MsgVoice voice;

    public EventFormBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public EventFormBuilder setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public EventFormBuilder setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public EventFormBuilder setAlarm(RemindChoice alarmSetting) {
        this.alarmSetting = alarmSetting;
        return this;
    }

    public EventFormBuilder setRepeat(RepeatRule repeatSetting) {
        this.repeatSetting = repeatSetting;
        return this;
    }

    public EventFormBuilder addTypeId(String s) {
        if (typeIds == null) {
            typeIds = new ArrayList<>();
        }
        typeIds.add(s);
        return this;
    }


    public EventFormBuilder addFollowUids(List<String> uids) {
        if (uids != null && uids.size() > 0) {
            if (followUids == null) {
                followUids = new ArrayList<>(uids.size());
            }
            followUids.addAll(uids);
        }
        return this;
    }

    public EventFormBuilder addFollowUid(String uid) {
        if (followUids == null) {
            followUids = new ArrayList<>();
        }
        followUids.add(uid);
        return this;
    }

    public EventFormBuilder addInviteUids(List<String> uids) {
        if (uids != null && uids.size() > 0) {
            if (inviteUids == null) {
                inviteUids = new ArrayList<>(uids.size());
            }
            inviteUids.addAll(uids);
        }
        return this;
    }

    public EventFormBuilder setAllDay(int allDay) {
        this.allDay = allDay;
        return this;
    }

    public EventFormBuilder addFollowCates(List<String> cids) {
        if (cids != null && cids.size() > 0) {
            if (followCates == null) {
                followCates = new ArrayList<>(cids.size());
            }
            followCates.addAll(cids);
        }
        return this;
    }

    public EventFormBuilder setBusId(String busId) {
        this.busId = busId;
        return this;
    }

    public EventFormBuilder setResumeId(String resumeId) {
        this.resumeId = resumeId;
        return this;
    }

    /**
     * Replaces the current locations; null or empty clears them.
     */
    public EventFormBuilder setMaps(ArrayList<OfficeLocation> locations) {
        maps.clear();
        if (locations != null && !locations.isEmpty()) {
            maps.addAll(locations);
        }
        return this;
    }

    public EventFormBuilder setImage(String image) {
        this.image = image;
        return this;
    }

    public EventFormBuilder setLunar(boolean lunar) {
        this.lunar = lunar ? 1 : 0;
        return this;
    }

    public EventFormBuilder setMulti(boolean multi) {
        this.multi = multi ? 1 : 0;
        return this;
    }

    /**
     * Stored as gid_uid, for example gid "5" and uid "9" give "5_9".
     */
    public EventFormBuilder addAllUid(String gid, String uid) {
        allUids.add(gid + "_" + uid);
        return this;
    }

    public EventFormBuilder addAllUids(List<String> uids) {
        if (uids != null && !uids.isEmpty()) {
            allUids.addAll(uids);
        }
        return this;
    }

    /**
     * Stored as gid_cid in the same form as addAllUid.
     */
    public EventFormBuilder addAllCate(String gid, String cid) {
        allCates.add(gid + "_" + cid);
        return this;
    }

    public EventFormBuilder addAllCates(List<String> cids) {
        if (cids != null && !cids.isEmpty()) {
            allCates.addAll(cids);
        }
        return this;
    }

    public EventFormBuilder setVoice(MsgVoice voice) {
        this.voice = voice;
        return this;
    }

    public EventFormBuilder setPickCodes(String pickCodes) {
        this.pickCodes = pickCodes;
        return this;
    }

    /**
     * Optional fields are added only when set, so the server sees an absent key rather than an
     * empty value; subclasses rely on containsKey to tell these apart.
     */
    public RequestParams toForm() {
        RequestParams param = new RequestParams();
        param.put("form[content]", content);
        param.put("form[subject]", subject);
        param.put("form[user_id]", userId);
        param.putInt("form[remind_type]", remindType);
        param.putInt("form[ctype]", calendarType);
        // pickCodes is sent only when it is neither null nor empty.
        if (pickCodes != null && !"".equals(pickCodes)) {
            param.put("form[pick_codes]", pickCodes);
        }

        if (repeatSetting != null) {
            repeatSetting.writeToForm(param);
        }

        if (alarmSetting != null) {
            alarmSetting.writeToForm(param);
        }

        String s = joinIds(typeIds);
        if (!TextUtils.isEmpty(s)) {
            param.put("form[type_ids]", s);
        }

        s = joinIds(followUids);
        if (!TextUtils.isEmpty(s)) {
            param.put("form[follow_uids]", s);
        }

        s = joinIds(inviteUids);
        if (!TextUtils.isEmpty(s)) {
            param.put("form[invite_uids]", s);
        }

        param.putInt("form[allday]", allDay);
        s = joinIds(followCates);
        if (!TextUtils.isEmpty(s)) {
            param.put("form[follow_cates]", s);
        }

        // Each location is sent as an indexed group, for example two locations give
        // form[maps][0][...] and form[maps][1][...]; with none, an empty form[maps] is still sent.
        int size = maps.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                OfficeLocation location = maps.get(i);
                param.put("form[maps][" + i + "][location]", location.getLocation());
                param.put("form[maps][" + i + "][longitude]", String.valueOf(location.getLongitude()));
                param.put("form[maps][" + i + "][latitude]", String.valueOf(location.getLatitude()));
                param.put("form[maps][" + i + "][address]", location.getAddress());
                param.put("form[maps][" + i + "][mid]", location.getMid());
            }
        } else {
            param.put("form[maps]", "");
        }

        if (image != null) {
            param.put("form[image]", image);
        }

        param.putInt("form[is_lunar]", lunar);

        param.putInt("form[multi]", multi);
        // The combined uid and category lists are sent only when multi is on, so entries added
        // while multi is off are kept but never submitted.
        if (multi == 1) {
            s = joinIds(allUids);
            if (!TextUtils.isEmpty(s)) {
                param.put("form[all_uids]", s);
            }
            s = joinIds(allCates);
            if (!TextUtils.isEmpty(s)) {
                param.put("form[all_cates]", s);
            }
        }
        // A failure to attach the voice file is logged and swallowed, so the rest of the form is
        // still returned without the voice fields.
        if (voice != null) {
            try {
                File file = new File(voice.getPath());
                param.putFile("form[voice][0][file]", file, "application/octet-stream;audio/amr", Md5Util.md5(file.getAbsolutePath()));
                param.putInt("form[voice][0][duration]", voice.getDuration());
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        if (CalendarYearRange.isEnabled()) {
            param.putInt("form[is_html]", 1);
        }

        // A non-empty busId also sets bus_type to 1.
        if (!TextUtils.isEmpty(busId)) {
            param.putInt("form[bus_type]", 1);
            param.put("form[bus_id]", busId);
        }

        if (!TextUtils.isEmpty(resumeId)){
            param.put("form[resume_id]",resumeId);
        }

        return param;
    }

    /**
     * Returns null rather than an empty string for a null or empty list, so callers test with
     * TextUtils.isEmpty; for example ["a","b","c"] gives "a,b,c".
     */
    protected String joinIds(List<String> ids) {
        if (ids == null || ids.size() == 0) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        int size = ids.size();
        for (int i = 0; i < size; i++) {
            builder.append(ids.get(i));
            if (i < size - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * The index is 1-based: 1 maps to the first label; 0 or an index past the array end is caught
     * and gives null.
     */
    public static String getRemindLabel(int index) {
        String[] labels = YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.remind_labels);
        index = index - 1;
        try {
            return labels[index];
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getUserId() {
        return userId;
    }
}
