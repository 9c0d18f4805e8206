package com.melverel.cloudoffice.UI.Calendar.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Calendar.attachment.CalendarFileItem;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Task.Model.AttachFile;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.AvatarUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 日程实体类
 */
public class CalendarEvent3 extends ApiResponse implements Parcelable {

    public String calendarId;
    public String content;
    public String location;
    public String address;
    public double latitude;
    public double longitude;
    public String image;
    public String attachmentStr;
    public ArrayList<AttachFile> attachment;
    public long createTime;
    public long startTime;
    public long endTime;
    public int remindType;
    public int remindTime;
    public int repeatType;
    private List<CalendarUser> actionUsers;
    private List<CalendarUser> followUsers;
    private List<CalendarUser> followCates;
    private List<CalendarUser> inviteUsers;
    private List<CalendarUser> refuseUsers;
    private List<ScheduleTypeList.ScheduleType> types;
    public CalendarUser assignUser;
    public String gid;
    public String groupName;
    public String groupAvatarTime;

    /**
     * 是否全天
     */
    public int allDay;

    /**
     * 1 正常 , 2 协同待办  9 协同已办
     */
    public int recState;
    /**
     * 1 可以取消关注
     */
    public int canCancle;
    /**
     * 1 可以编辑
     */
    public int canEdit;

    /**
     * 1 可以关注
     */
    public int canAttend;
    public boolean isBirthday = false;
    public String remark;
    public String url;
    public CalendarUser sourceUser;
    public CalendarUser userInfo;
    public int calState;
    public ArrayList<UnionSchedule> unionSchs;
    public ArrayList<PaperItem> paperList;
    public String calUrl;

    /**
     * 1可以添加协同
     */
    public int canUnion;

    /**
     * 1农历; 0公历
     */
    public int isLunar;
    public int snaps;

    public String subject;

    public RepeatRule repeatChoice;

    public RemindChoice remindChoice;

    public ArrayList<ScheduleTag> tagList = new ArrayList<>();

    private boolean canEditTag;
    private int multi;

    public ArrayList<OfficeLocation> mLocationList = new ArrayList<>();

    public boolean mCancleCalendar;
    public boolean mActionCalendar;
    //面试日程是否可用于协同创建日程
    public int can_union_resume;
    //面试日程是否可用于新建周期面试
    public int can_union_examination;
    //是否为面试日程
    public int is_interview_calendar;

    public String groupAvatarUrl;

    public String has_resume;

    public int star;

    public CalendarEvent3() {
    }

    public CalendarEvent3(int state, String msg) {
        super(state, msg);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so any field added, removed or
     * moved in one method must be changed the same way in the other, or every later field is read
     * from the wrong bytes.
     */
    protected CalendarEvent3(Parcel in) {
        this.calendarId = in.readString();
        this.content = in.readString();
        this.location = in.readString();
        this.address = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.image = in.readString();
        this.attachmentStr = in.readString();
        // The attachment list is rebuilt from its raw string here instead of being parcelled, so
        // attachmentStr has to stay in step with attachment.
        this.attachment = CalendarFileItem.parseFileList(this.attachmentStr);
        this.createTime = in.readLong();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.remindType = in.readInt();
        this.remindTime = in.readInt();
        this.repeatType = in.readInt();
        this.recState = in.readInt();
        this.canCancle = in.readInt();
        this.sourceUser = in.readParcelable(CalendarUser.class.getClassLoader());
        this.assignUser = in.readParcelable(CalendarUser.class.getClassLoader());
        // createTypedArrayList gives back null when a null list was written, so these fields can
        // be null after unparcelling; use the getters to avoid that.
        this.followUsers = in.createTypedArrayList(CalendarUser.CREATOR);
        this.actionUsers = in.createTypedArrayList(CalendarUser.CREATOR);
        this.inviteUsers = in.createTypedArrayList(CalendarUser.CREATOR);
        this.refuseUsers = in.createTypedArrayList(CalendarUser.CREATOR);
        this.types = in.createTypedArrayList(ScheduleTypeList.ScheduleType.CREATOR);
        this.gid = in.readString();
        this.groupName = in.readString();
        this.groupAvatarTime = in.readString();
        this.allDay = in.readInt();
        this.followCates = in.createTypedArrayList(CalendarUser.CREATOR);

        this.canAttend = in.readInt();
        this.isBirthday = in.readInt() == 1;
        this.remark = in.readString();
        this.url = in.readString();
        this.userInfo = in.readParcelable(CalendarUser.class.getClassLoader());
        this.calState = in.readInt();
        this.unionSchs = in.createTypedArrayList(UnionSchedule.CREATOR);
        this.paperList = in.createTypedArrayList(PaperItem.CREATOR);
        this.calUrl = in.readString();

        this.canUnion = in.readInt();
        this.isLunar = in.readInt();
        this.snaps = in.readInt();
        this.subject = in.readString();
        this.repeatChoice = in.readParcelable(RepeatRule.class.getClassLoader());
        this.remindChoice = in.readParcelable(RemindChoice.class.getClassLoader());
        // tagList and mLocationList can also come back null here, even though their declarations
        // give them empty lists.
        this.tagList = in.createTypedArrayList(ScheduleTag.CREATOR);
        this.canEditTag = in.readInt() == 1;
        this.multi = in.readInt();
        this.mLocationList = in.createTypedArrayList(OfficeLocation.CREATOR);

        this.mCancleCalendar = in.readInt() == 1;
        this.mActionCalendar = in.readInt() == 1;

        this.can_union_resume = in.readInt();
        this.is_interview_calendar = in.readInt();
        this.canEdit = in.readInt();
        this.can_union_examination = in.readInt();
        this.star = in.readInt();
        this.has_resume = in.readString();
        this.groupAvatarUrl = in.readString();
    }

    /**
     * Creates the list on first use, so callers always get a list they can add to and never null.
     * fromJson relies on this when it fills the list.
     */
    public List<CalendarUser> getFollowUsers() {
        if (followUsers == null) {
            followUsers = new ArrayList<>();
        }
        return followUsers;
    }

    /**
     * Creates the list on first use, so callers never get null.
     */
    public List<CalendarUser> getFollowCates() {
        if (followCates == null) {
            followCates = new ArrayList<>();
        }
        return followCates;
    }

    /**
     * Creates the list on first use, so callers never get null. canUserOperate and getAllUsers
     * read through this getter.
     */
    public List<CalendarUser> getActionUsers() {
        if (actionUsers == null) {
            actionUsers = new ArrayList<>();
        }
        return actionUsers;
    }

    /**
     * Creates the list on first use, so callers never get null.
     */
    public List<CalendarUser> getInviteUsers() {
        if (inviteUsers == null) {
            inviteUsers = new ArrayList<>();
        }
        return inviteUsers;
    }

    /**
     * Creates the list on first use, so callers never get null.
     */
    public List<CalendarUser> getRefuseUsers() {
        if (refuseUsers == null) {
            refuseUsers = new ArrayList<>();
        }
        return refuseUsers;
    }

    /**
     * Creates the list on first use, so callers never get null.
     */
    public List<ScheduleTypeList.ScheduleType> getTypes() {
        if (types == null) {
            types = new ArrayList<>();
        }
        return types;
    }

    /**
     * Only the value 1 counts as editable; 0, which is also what a missing "can_edit" becomes,
     * does not.
     */
    public boolean isEditable() {
        return canEdit == 1;
    }

    /**
     * <p>
     * 转换日程结果json为{@link CalendarEvent3}
     *
     * @param json 接口结果json
     * @return 日程
     */
    public static CalendarEvent3 parseEvent(String json) {
        // A new event is always returned, even when parsing fails. Fields that were not reached
        // keep their defaults: 0, false, null or an empty list.
        CalendarEvent3 event = new CalendarEvent3();

        try {
            JSONObject jsonObject = new JSONObject(json);
            // The common response fields are filled from the top-level object first. After that
            // the variable points to "data", and only "data" is searched from then on.
            CalendarEvent3.fillFromJson(event, jsonObject);
            jsonObject = jsonObject.optJSONObject("data");
            if (jsonObject != null) {
                JSONObject detailJson = jsonObject.optJSONObject("detail");

                if (detailJson != null) {
                    event.calendarId = detailJson.optString("cal_id");
                    event.subject = detailJson.optString("subject");
                    event.content = detailJson.optString("content");
                    event.location = detailJson.optString("location");
                    event.address = detailJson.optString("address");
                    // optDouble gives NaN, not 0, when the key is missing or not a number, so
                    // check coordinates with Double.isNaN before using them.
                    event.latitude = detailJson.optDouble("latitude");
                    event.longitude = detailJson.optDouble("longitude");
                    event.image = detailJson.optString("image");
                    event.createTime = detailJson.optLong("add_time");
                    event.startTime = detailJson.optLong("start_time");
                    event.endTime = detailJson.optLong("end_time");
                    event.remindType = detailJson.optInt("remind_type");
                    event.remindTime = detailJson.optInt("remind_time");
                    event.repeatType = detailJson.optInt("ctype");
                    event.recState = detailJson.optInt("rec_state");
                    event.canCancle = detailJson.optInt("can_cancle");
                    event.canEdit = detailJson.optInt("can_edit");
                    event.allDay = detailJson.optInt("allday");
                    event.canAttend = detailJson.optInt("can_attent");
                    event.isBirthday = detailJson.optInt("is_birthday") == 1;
                    event.remark = detailJson.optString("remark");
                    event.url = detailJson.optString("url");
                    event.calState = detailJson.optInt("state");
                    event.calUrl = detailJson.optString("cal_url");
                    event.canUnion = detailJson.optInt("can_union");
                    event.isLunar = detailJson.optInt("is_lunar");
                    event.snaps = detailJson.optInt("snaps");
                    event.canEditTag = detailJson.optInt("can_edit_toc") == 1;
                    event.multi = detailJson.optInt("multi");
                    event.mCancleCalendar = detailJson.optInt("source_cancle") == 1;
                    event.mActionCalendar = detailJson.optInt("source_action") == 1;
                    event.star = detailJson.optInt("star");
                    // The server sends these two flags as booleans. They are stored as 1 or 0 to
                    // match the other int flags, and a missing key becomes 0.
                    event.can_union_resume = detailJson.optBoolean("can_union_resume", false) ? 1 : 0;
                    event.can_union_examination = detailJson.optBoolean("can_union_examination", false) ? 1 : 0;
                    // The JSON key "has_interview_calendar" fills is_interview_calendar; the two
                    // names differ.
                    event.is_interview_calendar = detailJson.optInt("has_interview_calendar");
                    event.has_resume = detailJson.optString("has_resume");

                    JSONArray mapArray = detailJson.optJSONArray("maps");

                    // Each map entry becomes an OfficeLocation only when both latitude and
                    // longitude are non-empty. Entries without coordinates are dropped and do not
                    // stop the loop.
                    if (mapArray != null && mapArray.length() > 0) {
                        for (int z = 0; z < mapArray.length(); z++) {
                            JSONObject mapJson = mapArray.getJSONObject(z);
                            String latitude = mapJson.optString("latitude");
                            String lognitude = mapJson.optString("longitude");
                            String location = mapJson.optString("location");
                            String address = mapJson.optString("address");
                            String mid = mapJson.optString("mid");
                            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(lognitude)) {
                                OfficeLocation ofiLoca = new OfficeLocation(Double.valueOf(latitude), Double.valueOf(lognitude), location, mid, address);
                                event.mLocationList.add(ofiLoca);
                            }

                        }
                    }
                    // start_time is in seconds and RepeatRule works in milliseconds; for example,
                    // 1500000000 s becomes 1500000000000 ms.
                    RepeatRule repeatChoice = RepeatRule.fromTime(event.startTime * 1000);
                    event.repeatChoice = repeatChoice;
                    repeatChoice.setRepeatType(detailJson.optInt("ctype"));

                    int until = detailJson.optInt("runtil");

                    // A "runtil" of 0 or a missing one leaves the finish time that fromTime set.
                    // The 1000L multiplier makes the product a long, because an int seconds value
                    // times 1000 would overflow int.
                    if (until != 0) {
                        repeatChoice.setRepeatFinishTime(until * 1000L);
                    }

                    JSONObject reReportJson = detailJson.optJSONObject("recurr_rule");
                    if (reReportJson != null) {
                        // The frequency is parsed first, because each setter below is given
                        // repeatMode to know how to read its values.
                        int repeatMode = RepeatRule.parseRepeatMode(reReportJson.optString("rfreq"));
                        repeatChoice.setRepeatMode(repeatMode);
                        repeatChoice.setFrequency(repeatMode, reReportJson.optInt("rinterval"));
                        //byday  周重复模式  星期几
                        if (reReportJson.has("byday")) {
                            String byDay = reReportJson.optString("byday");
                            if (!TextUtils.isEmpty(byDay)) {
                                // "byday" is a comma-separated list, for example "MO,WE". Each
                                // item is turned into a weekday value by RepeatRule.parseWeekday.
                                String[] strdays = byDay.split(",");
                                if (strdays.length > 0) {
                                    List<Integer> days = new ArrayList<>();
                                    for (String day : strdays) {
                                        days.add(RepeatRule.parseWeekday(day));
                                    }
                                    repeatChoice.setRepeatDetails(repeatMode, days);
                                }
                            }
                        }

                        //bymonthday 月重复模式  每月哪天重复一次
                        if (reReportJson.has("bymonthday")) {
                            String bymonthday = reReportJson.optString("bymonthday");
                            if (!TextUtils.isEmpty(bymonthday)) {
                                String[] strdays = bymonthday.split(",");
                                if (strdays.length > 0) {
                                    List<Integer> days = new ArrayList<>();
                                    // Items that are not integers are skipped, so "1,x,15" gives
                                    // [1, 15]. An empty result list is still passed on.
                                    for (String day : strdays) {
                                        try {
                                            days.add(Integer.parseInt(day));
                                        } catch (Exception e) {
                                        }
                                    }
                                    repeatChoice.setRepeatDetails(repeatMode, days);
                                }
                            }
                        }
                        //bymonth 月重复模式  每年哪个月重复一次
                        if (reReportJson.has("bymonth")) {
                            String bymonth = reReportJson.optString("bymonth");
                            if (!TextUtils.isEmpty(bymonth)) {
                                String[] strdays = bymonth.split(",");
                                if (strdays.length > 0) {
                                    List<Integer> days = new ArrayList<>();
                                    // Same rule as for "bymonthday": month numbers that don't
                                    // parse are skipped, and the rest are passed on.
                                    for (String day : strdays) {
                                        try {
                                            days.add(Integer.parseInt(day));
                                        } catch (Exception e) {
                                        }
                                    }
                                    repeatChoice.setRepeatDetails(repeatMode, days);
                                }
                            }
                        }
                    }

                    //解析提醒类型
                    RemindChoice remindChoice = RemindChoice.create();
                    remindChoice.setRemindType(detailJson.optInt("remind_type"));
                    event.remindChoice = remindChoice;
                    JSONObject remindRuleJson = detailJson.optJSONObject("remind_rule");
                    if (remindRuleJson != null) {
                        // Which fields of "remind_rule" are read depends on the remind type. Any
                        // type other than 0 or 1 ignores the rule object.
                        switch (remindChoice.getRemindType()) {
                            case 0:
                                String times = remindRuleJson.optString("times");
                                if (!TextUtils.isEmpty(times)) {
                                    String[] timess = times.split(",");
                                    // Type 0 sends a comma-separated list of times. Each item is
                                    // trimmed, so "10, 20" works, and items that don't parse are
                                    // skipped one by one.
                                    for (String strMillis : timess) {
                                        try {
                                            remindChoice.addRemindTime(Long.parseLong(strMillis.trim()));
                                        } catch (Exception e) {
                                        }

                                    }
                                }
                                break;
                            case 1:
                                // Type 1 sends a time range ("stime" to "etime") plus a single
                                // value.
                                remindChoice.setStartTime(remindRuleJson.optLong("stime"));
                                remindChoice.setEndTime(remindRuleJson.optLong("etime"));
                                remindChoice.setRemindValue(remindRuleJson.optInt("val"));
                                break;
                        }
                    }

                    JSONObject internalJson = detailJson.optJSONObject("user_info");
                    if (internalJson != null) {
                        event.userInfo = new CalendarUser(internalJson);
                    }


                    // The "source_user_id" key holds a full user object, not a bare id.
                    internalJson = detailJson.optJSONObject("source_user_id");
                    if (internalJson != null) {
                        event.sourceUser = new CalendarUser(internalJson);
                    }
                    JSONArray internalArray = detailJson.optJSONArray("follow_uids");
                    if (internalArray != null) {
                        for (int k = 0; k < internalArray.length(); k++) {
                            internalJson = internalArray.optJSONObject(k);
                            if (internalJson != null) {
                                event.getFollowUsers().add(new CalendarUser(internalJson));
                            }
                        }
                    }
                    internalArray = detailJson.optJSONArray("follow_cates");
                    if (internalArray != null) {
                        for (int k = 0; k < internalArray.length(); k++) {
                            internalJson = internalArray.optJSONObject(k);
                            if (internalJson != null) {
                                event.getFollowCates().add(new CalendarUser(internalJson));
                            }
                        }
                    }
                    internalArray = detailJson.optJSONArray("action_uids");
                    if (internalArray != null) {
                        for (int k = 0; k < internalArray.length(); k++) {
                            internalJson = internalArray.optJSONObject(k);
                            if (internalJson != null) {
                                event.getActionUsers().add(new CalendarUser(internalJson));
                            }
                        }
                    }

                    internalArray = detailJson.optJSONArray("invite_uids");
                    if (internalArray != null) {
                        for (int k = 0; k < internalArray.length(); k++) {
                            internalJson = internalArray.optJSONObject(k);
                            if (internalJson != null) {
                                event.getInviteUsers().add(new CalendarUser(internalJson));
                            }
                        }
                    }

                    internalArray = detailJson.optJSONArray("refuse_uids");
                    if (internalArray != null) {
                        for (int k = 0; k < internalArray.length(); k++) {
                            internalJson = internalArray.optJSONObject(k);
                            if (internalJson != null) {
                                event.getRefuseUsers().add(new CalendarUser(internalJson));
                            }
                        }
                    }

                    internalArray = detailJson.optJSONArray("type_info");
                    if (internalArray != null) {
                        for (int k = 0; k < internalArray.length(); k++) {
                            internalJson = internalArray.optJSONObject(k);
                            if (internalJson != null) {
                                event.getTypes().add(new ScheduleTypeList.ScheduleType(internalJson));
                            }
                        }
                    }

                    internalJson = detailJson.optJSONObject("assign_uid");
                    if (internalJson != null) {
                        event.assignUser = new CalendarUser(internalJson);
                    }

                    internalArray = detailJson.optJSONArray("toc_list");

                    // Tags go into the list that the field declaration already created, so there
                    // is no null check here.
                    if (internalArray != null && internalArray.length() > 0) {
                        for (int z = 0; z < internalArray.length(); z++) {
                            JSONObject json1 = internalArray.optJSONObject(z);
                            if (json1 != null) {
                                event.tagList.add(new ScheduleTag(json1.optInt("toc_id"), json1.optString("name")));
                            }

                        }
                    }

                }

                // "gp_info" is read from "data", not from "detail", so the group fields are filled
                // even when "detail" is missing.
                JSONObject group = jsonObject.optJSONObject("gp_info");

                if (group != null) {
                    event.gid = group.optString("gid");
                    event.groupName = group.optString("name");
                    event.groupAvatarTime = group.optString("avatar_time");
                    event.groupAvatarUrl = group.optString("avatar_url");
                }

                // paperList and unionSchs stay null unless the server sends a non-empty array.
                // Callers must check them for null.
                if (detailJson != null && detailJson.has("paper_list")) {
                    JSONArray js = detailJson.optJSONArray("paper_list");
                    if (js != null && js.length() > 0) {
                        event.paperList = new ArrayList<>();
                        int count = js.length();
                        for (int i = 0; i < count; i++) {
                            JSONObject pj = js.optJSONObject(i);
                            if (pj != null) {
                                event.paperList.add(new PaperItem(pj));
                            }
                        }
                    }
                }

                JSONArray unionJsons = detailJson != null ? detailJson.optJSONArray("union") : null;
                if (unionJsons != null && unionJsons.length() > 0) {
                    event.unionSchs = new ArrayList<>();
                    int count = unionJsons.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject jo = unionJsons.optJSONObject(i);
                        if (jo != null) {
                            event.unionSchs.add(new UnionSchedule(jo));
                        }
                    }
                }
                // The raw attachments string is kept because the parcel carries only the string;
                // the list is parsed again from it on unparcel.
                if (detailJson != null && detailJson.has("attachments")) {
                    event.attachmentStr = detailJson.optString("attachments");
                    event.attachment = CalendarFileItem.parseFileList(event.attachmentStr);
                }
            }

        } catch (JSONException e) {
            // Any JSONException ends parsing here, so the event keeps only the fields set before
            // the error.
            e.printStackTrace();
        }
        return event;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.calendarId);
        dest.writeString(this.content);
        dest.writeString(this.location);
        dest.writeString(this.address);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.image);
        dest.writeString(this.attachmentStr);
        dest.writeLong(this.createTime);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.remindType);
        dest.writeInt(this.remindTime);
        dest.writeInt(this.repeatType);
        dest.writeInt(this.recState);
        dest.writeInt(this.canCancle);
        dest.writeParcelable(this.sourceUser, 0);
        dest.writeParcelable(this.assignUser, 0);
        // writeTypedList accepts null, and the reader then gets back null rather than an empty
        // list.
        dest.writeTypedList(this.followUsers);
        dest.writeTypedList(this.actionUsers);
        dest.writeTypedList(this.inviteUsers);
        dest.writeTypedList(this.refuseUsers);
        dest.writeTypedList(this.types);
        dest.writeString(this.gid);
        dest.writeString(this.groupName);
        dest.writeString(this.groupAvatarTime);
        dest.writeInt(this.allDay);
        dest.writeTypedList(this.followCates);

        dest.writeInt(this.canAttend);
        dest.writeInt(this.isBirthday ? 1 : 0);
        dest.writeString(this.remark);
        dest.writeString(this.url);
        dest.writeParcelable(this.userInfo, 0);
        dest.writeInt(this.calState);
        dest.writeTypedList(this.unionSchs);
        dest.writeTypedList(this.paperList);
        dest.writeString(this.calUrl);

        dest.writeInt(this.canUnion);
        dest.writeInt(this.isLunar);
        dest.writeInt(this.snaps);
        dest.writeString(this.subject);
        dest.writeParcelable(this.repeatChoice, 0);
        dest.writeParcelable(this.remindChoice, 0);
        dest.writeTypedList(this.tagList);
        dest.writeInt(this.canEditTag ? 1 : 0);
        dest.writeInt(this.multi);
        dest.writeTypedList(this.mLocationList);

        dest.writeInt(this.mCancleCalendar ? 1 : 0);
        dest.writeInt(this.mActionCalendar ? 1 : 0);

        dest.writeInt(this.can_union_resume);
        dest.writeInt(this.is_interview_calendar);
        dest.writeInt(this.canEdit);
        dest.writeInt(this.can_union_examination);
        dest.writeInt(this.star);
        dest.writeString(this.has_resume);
        dest.writeString(this.groupAvatarUrl);
    }

    public static final Parcelable.Creator<CalendarEvent3> CREATOR = new Parcelable.Creator<CalendarEvent3>() {
        @Override
        public CalendarEvent3 createFromParcel(Parcel source) {
            return new CalendarEvent3(source);
        }

        @Override
        public CalendarEvent3[] newArray(int size) {
            return new CalendarEvent3[size];
        }
    };

    public boolean isCalStateActive() {
        return calState == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isAttendable() {
        return canAttend == 1;
    }

    /** The detail screen's names for the member lists. */
    public List<CalendarUser> getActions() {
        return getActionUsers();
    }

    public List<CalendarUser> getInvites() {
        return getInviteUsers();
    }

    public List<CalendarUser> getRefuses() {
        return getRefuseUsers();
    }

    public List<CalendarUser> getFollowCategories() {
        return getFollowCates();
    }

    public boolean hasFollowUsers() {
        return !getFollowUsers().isEmpty();
    }

    public boolean hasFollowCategories() {
        return !getFollowCates().isEmpty();
    }

    /**
     * True when the event has members to list below the times: action, invited, refused or
     * followed users, or followed categories.
     */
    public boolean hasMoreDetail() {
        return !getActionUsers().isEmpty() || !getInviteUsers().isEmpty() || !getRefuseUsers().isEmpty()
                || hasFollowUsers() || hasFollowCategories();
    }

    /**
     * The default calendar is marked by the id string "-2".
     */
    public boolean isDefaultCalendar() {
        return String.valueOf(-2).equals(calendarId);
    }

    public boolean isBirthdayEvent() {
        return isBirthday;
    }

    public boolean isCancelable() {
        return 1 == canCancle;
    }

    /**
     * 锁定协同状态
     *
     * @return true 锁定
     */
    public boolean isRecLocked() {
        // Only recState 9 counts as locked; 2, a to-do collaboration, does not.
        return recState == 9;
    }

    public boolean isUnionable() {
        return this.canUnion == 1;
    }

    public boolean isLunarCalendar() {
        return this.isLunar == 1;
    }

    /**
     * Any positive count counts as having snaps.
     */
    public boolean hasSnaps() {
        return this.snaps > 0;
    }

    public boolean canEditTags() {
        return this.canEditTag;
    }

    /**
     * Returns null, not an empty group, when there are no tags, so callers must check for null.
     */
    public TopicTagList getTagGroup() {
        if (this.tagList == null || this.tagList.isEmpty()) {
            return null;
        }
        TopicTagList tagGroup = new TopicTagList();

        for (ScheduleTag r : this.tagList) {
            TopicTag topicTag = new TopicTag(r.getId(), r.getName());
            tagGroup.addTag(topicTag);
        }
        return tagGroup;
    }

    /**
     * Returns null, not an empty list, when there are no tags.
     */
    public ArrayList<String> getTagNames() {
        if (this.tagList == null || this.tagList.isEmpty()) {
            return null;
        }
        ArrayList<String> names = new ArrayList<>();
        for (ScheduleTag r : this.tagList) {
            names.add(r.getName());
        }
        return names;
    }

    /**
     * Compares the current account name with the source user's userId. It is false when either of
     * them is missing.
     */
    public boolean isSourceUserSelf() {
        AccountManager2 accountManager2 = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        return this.sourceUser != null && accountManager2 != null && accountManager2.getAccountName().equals(this.sourceUser.userId);
    }

    /**
     * 是否是多人日程
     */
    public boolean isMulti() {
        return multi == 1;
    }

    /**
     * Users are listed in this order: invited, action, refused, followers. Someone who appears in
     * more than one list appears more than once here.
     */
    public List<CalendarUser> getAllUsers() {
        ArrayList<CalendarUser> allUser = new ArrayList<>();
        addUsers(allUser, getInviteUsers());
        addUsers(allUser, getActionUsers());
        addUsers(allUser, getRefuseUsers());
        addUsers(allUser, getFollowUsers());
        return allUser;
    }

    private void addUsers(List<CalendarUser> result, List<CalendarUser> pending) {
        if (pending != null && !pending.isEmpty()) {
            result.addAll(pending);
        }
    }


    /**
     * Returns the unionId of the first union schedule whose schId matches. It returns null for an
     * empty schId, when there are no union schedules, or when nothing matches.
     */
    public String getUnionId(String schId) {
        String unionId = null;
        if (TextUtils.isEmpty(schId))
            return unionId;
        if (unionSchs != null && !unionSchs.isEmpty()) {
            for (UnionSchedule schedule : unionSchs) {
                if (schId.equals(schedule.schId)) {
                    unionId = schedule.unionId;
                    break;
                }
            }
        }
        return unionId;
    }

    /**
     * An action calendar and recState 2 always allow the operation. With recState 9, only a user
     * listed in the action users may operate. Every other state refuses.
     */
    public boolean canUserOperate(String user_id) {

        if (mActionCalendar) {
            return true;
        }
        if (recState == 2) {
            return true;
        }

        //如果日程状态为9，需要判断是否为该日程的参与人
        if (recState == 9) {

            if (TextUtils.isEmpty(user_id))
                return false;
            List<CalendarUser> actionUserList = getActionUsers();
            for (CalendarUser mActionUser : actionUserList) {
                if (user_id.equals(mActionUser.userId)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * A person or a category linked to an event. Category entries fill cateId and cateName, and
     * user entries fill userId and userName.
     */
    public static class CalendarUser implements Parcelable {

        public String userId;
        public String userName;
        public String cateName;
        public String cateId;
        public String gid;
        public String userFace;

        public CalendarUser() {
        }

        public CalendarUser(JSONObject json) {
            this.userId = json.optString("user_id");
            this.userName = json.optString("user_name");
            this.cateName = json.optString("cate_name");
            this.cateId = json.optString("cate_id");
            this.gid = json.optString("gid");
            // userFace stays null when the JSON has no face value. Otherwise the value is turned
            // into a full avatar URL.
            String face = json.optString("user_face");
            if (!TextUtils.isEmpty(face)) {
                this.userFace = AvatarUtils.getAvatarUrl(face);
            }
        }

        /**
         * 是否有分组
         */
        public boolean hasGroup() {
            return !TextUtils.isEmpty(this.gid);
        }

        public boolean hasOwnGid() {
            return hasGroup();
        }

        public CalendarUser asUser(String gid, String userId, String name) {
            return withUser(gid, userId, name);
        }

        public CalendarUser asCate(String gid, String cateId, String cateName) {
            return setCategory(gid, cateId, cateName);
        }

        /**
         * Clears userFace by passing null.
         */
        public CalendarUser withUser(String gid, String userId, String name) {
            return setUserInfo(gid, userId, name, null);
        }

        public CalendarUser setUserInfo(String gid, String uid, String userName, String userFace) {
            this.gid = gid;
            this.userId = uid;
            this.userName = userName;
            this.userFace = userFace;
            return this;
        }

        /**
         * Only the group and category fields are set; the user fields keep whatever values they
         * already had.
         */
        public CalendarUser setCategory(String gid, String cateId, String cateName) {
            this.gid = gid;
            this.cateId = cateId;
            this.cateName = cateName;
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.userId);
            dest.writeString(this.userName);
            dest.writeString(this.cateName);
            dest.writeString(this.cateId);
            dest.writeString(this.gid);
            dest.writeString(this.userFace);
        }

        /**
         * Reads fields in the same order writeToParcel writes them.
         */
        protected CalendarUser(Parcel in) {
            this.userId = in.readString();
            this.userName = in.readString();
            this.cateName = in.readString();
            this.cateId = in.readString();
            this.gid = in.readString();
            this.userFace = in.readString();
        }

        public static final Parcelable.Creator<CalendarUser> CREATOR = new Parcelable.Creator<CalendarUser>() {
            @Override
            public CalendarUser createFromParcel(Parcel source) {
                return new CalendarUser(source);
            }

            @Override
            public CalendarUser[] newArray(int size) {
                return new CalendarUser[size];
            }
        };
    }

    /**
     * 协同日程
     */
    public static class UnionSchedule implements Parcelable {
        public String gid;
        public String subject;
        public String calId;
        public String unionId;
        public String userId;
        public String schType;
        public String schId;

        public UnionSchedule(JSONObject j) {
            this.gid = j.optString("gid");
            this.subject = j.optString("subject");
            this.calId = j.optString("cal_id");
            this.unionId = j.optString("union_id");
            this.userId = j.optString("user_id");
            this.schType = j.optString("sch_type");
            this.schId = j.optString("sch_id");

        }

        public static final Parcelable.Creator<UnionSchedule> CREATOR = new

                Parcelable.Creator<UnionSchedule>() {
                    public UnionSchedule createFromParcel(Parcel in) {
                        return new UnionSchedule(in);
                    }

                    public UnionSchedule[] newArray(int size) {
                        return new UnionSchedule[size];
                    }
                };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.gid);
            dest.writeString(this.subject);
            dest.writeString(this.calId);
            dest.writeString(this.unionId);
            dest.writeString(this.userId);
            dest.writeString(this.schType);
            dest.writeString(this.schId);
        }

        /**
         * Reads fields in the same order writeToParcel writes them.
         */
        protected UnionSchedule(Parcel in) {
            this.gid = in.readString();
            this.subject = in.readString();
            this.calId = in.readString();
            this.unionId = in.readString();
            this.userId = in.readString();
            this.schType = in.readString();
            this.schId = in.readString();
        }
    }

    /**
     * 日程报告
     */
    public static class PaperItem implements Parcelable {

        public int has_report;
        public long create_time;
        public String pname;
        public int paper_id;

        public PaperItem(JSONObject j) {
            this.has_report = j.optInt("has_report");
            this.create_time = j.optLong("create_time");
            this.pname = j.optString("pname");
            this.paper_id = j.optInt("paper_id");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.has_report);
            dest.writeLong(this.create_time);
            dest.writeString(this.pname);
            dest.writeInt(this.paper_id);
        }

        /**
         * Reads fields in the same order writeToParcel writes them.
         */
        protected PaperItem(Parcel in) {
            this.has_report = in.readInt();
            this.create_time = in.readLong();
            this.pname = in.readString();
            this.paper_id = in.readInt();
        }

        public static final Parcelable.Creator<PaperItem> CREATOR = new Parcelable.Creator<PaperItem>() {
            public PaperItem createFromParcel(Parcel in) {
                return new PaperItem(in);
            }

            public PaperItem[] newArray(int size) {
                return new PaperItem[size];
            }
        };
    }
}
