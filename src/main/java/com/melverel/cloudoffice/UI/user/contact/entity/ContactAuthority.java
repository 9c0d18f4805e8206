package com.melverel.cloudoffice.UI.user.contact.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import org.json.JSONObject;

/**
 * One row per user and gid, persisted by ActiveAndroid in table contact_authority. Module
 * permissions are packed as bits into the single int column authority, while appform, key_cross,
 * activity and vote keep raw integers.
 */
@Table(name = "contact_authority")
public class ContactAuthority extends Model {
    /**
     * Accepts only the fifteen module bits below and throws IllegalArgumentException for anything
     * else. ARCHITECT (1) and MODULE_SMS (1 << 7) are rejected even though setters exist for them.
     */
    public static void validateModule(int module) {
        MethodBeat.i(63262);
        switch (module) {
            case MODULE_ATTENDANCE:
            case MODULE_CALENDAR:
            case MODULE_CRM:
            case MODULE_TRANSPORT:
            case MODULE_MEMBER:
            case MODULE_SCHEDULE:
            case MODULE_APP_FORM:
            case MODULE_RECRUITMENT:
            case MODULE_INFORMATION:
            case MODULE_TOP:
            case MODULE_DELETE:
            case MODULE_RELATION:
            case MODULE_PERSONAL_STATISTICS:
            case MODULE_WAGE:
            case MODULE_KEY_CROSS:
                MethodBeat.o(63262);
                break;
            default:
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException("对应模块不存在！！！");
                MethodBeat.o(63262);
                throw illegalArgumentException;

        }
    }

    /**
     * Maps a module name, ignoring case, to its bit, for example "resume" gives 1 << 15 = 32768. A
     * null name throws NullPointerException.
     */
    public static int toModuleCode(String name) {
        MethodBeat.i(63263);
        if (name.equalsIgnoreCase("attendance")) {
            MethodBeat.o(63263);
            return MODULE_ATTENDANCE;
        } else if (name.equalsIgnoreCase("calendar")) {
            MethodBeat.o(63263);
            return MODULE_CALENDAR;
        } else if (name.equalsIgnoreCase("customer")) {
            MethodBeat.o(63263);
            return MODULE_CRM;
        } else if (name.equalsIgnoreCase("files")) {
            MethodBeat.o(63263);
            return MODULE_TRANSPORT;
        } else if (name.equalsIgnoreCase("member")) {
            MethodBeat.o(63263);
            return MODULE_MEMBER;
        } else if (name.equalsIgnoreCase("schedules")) {
            MethodBeat.o(63263);
            return MODULE_SCHEDULE;
        } else if (name.equalsIgnoreCase("top")) {
            MethodBeat.o(63263);
            return MODULE_TOP;
        } else if (name.equalsIgnoreCase("delete")) {
            MethodBeat.o(63263);
            return MODULE_DELETE;
        } else if (name.equalsIgnoreCase("appform")) {
            MethodBeat.o(63263);
            return MODULE_APP_FORM;
        } else if (name.equalsIgnoreCase("information")) {
            MethodBeat.o(63263);
            return MODULE_INFORMATION;
        } else if (name.equalsIgnoreCase("relation")) {
            MethodBeat.o(63263);
            return MODULE_RELATION;
        } else if (name.equalsIgnoreCase("statistic")) {
            MethodBeat.o(63263);
            return MODULE_PERSONAL_STATISTICS;
        } else if (name.equalsIgnoreCase("wage")) {
            MethodBeat.o(63263);
            return MODULE_WAGE;
        } else if (name.equalsIgnoreCase("resume")) {
            MethodBeat.o(63263);
            return MODULE_RECRUITMENT;
        } else if (name.equalsIgnoreCase("key_cross")) {
            MethodBeat.o(63263);
            return MODULE_KEY_CROSS;
        }
        // An unknown name shows a toast and returns -1 instead of throwing. -1 has every bit set,
        // so callers must check for it before masking with it.
        ToastUtils.show(YYWCloudOfficeApplication.getInstance(), "对应模块不存在！！！");
        MethodBeat.o(63263);
        return -1;
    }

    /**
     * The inverse of toModuleCode, and the names must stay identical in both. Unknown codes,
     * including ARCHITECT and MODULE_SMS, throw.
     */
    public static String toModuleName(int module) {
        MethodBeat.i(63264);
        switch (module) {
            case MODULE_ATTENDANCE:
                MethodBeat.o(63264);
                return "attendance";
            case MODULE_CALENDAR:
                MethodBeat.o(63264);
                return "calendar";
            case MODULE_CRM:
                MethodBeat.o(63264);
                return "customer";
            case MODULE_TRANSPORT:
                MethodBeat.o(63264);
                return "files";
            case MODULE_MEMBER:
                MethodBeat.o(63264);
                return "member";
            case MODULE_SCHEDULE:
                MethodBeat.o(63264);
                return "schedules";
            case MODULE_INFORMATION:
                MethodBeat.o(63264);
                return "information";
            case MODULE_RELATION:
                MethodBeat.o(63264);
                return "relation";
            case MODULE_PERSONAL_STATISTICS:
                MethodBeat.o(63264);
                return "statistic";
            case MODULE_WAGE:
                MethodBeat.o(63264);
                return "wage";
            case MODULE_TOP:
                MethodBeat.o(63264);
                return "top";
            case MODULE_DELETE:
                MethodBeat.o(63264);
                return "delete";
            case MODULE_APP_FORM:
                MethodBeat.o(63264);
                return "appform";
            case MODULE_RECRUITMENT:
                MethodBeat.o(63264);
                return "resume";
            case MODULE_KEY_CROSS:
                MethodBeat.o(63264);
                return "key_cross";
        }
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("对应模块不存在！！！");
        MethodBeat.o(63264);
        throw illegalArgumentException;

    }

    @Column(name = "user_id")
    private String userId;
    @Column(name = "account")
    private String account;
    @Column(name = "gid")
    private String gid;
    /**
     * Bitmask of the constants at the bottom of the class. For example, attendance plus calendar
     * plus top is 2 | 4 | 4096 = 4102.
     */
    @Column(name = "authority")
    private int authority;

    @Column(name = "appform")
    private int appform;
    /**
     * The Java field is named cross but the column is key_cross. This int is separate from the
     * MODULE_KEY_CROSS bit in authority and is never set by the JSON constructor.
     */
    @Column(name = "key_cross")
    private int cross;
    @Column(name = "activity")
    private int activity;
    @Column(name = "vote")
    private int vote;

    /**
     * Every flag is on only when the JSON value is exactly 1. A missing key or a non-numeric value
     * reads as 0 through optInt and clears the bit.
     */
    public ContactAuthority(JSONObject object) {
        super();
        MethodBeat.i(63265);
        int i = object.optInt("architect");
        setArchitect(i == 1);

        int attend = object.optInt("attendance");
        setAttendance(attend == 1);

        int calend = object.optInt("calendar");
        setCalendar(calend == 1);

        int cust = object.optInt("customer");
        setCustomer(cust == 1);

        int rela = object.optInt("relation");
        setRelation(rela == 1);

        int wag = object.optInt("wage");
        setWage(wag == 1);

        int res = object.optInt("resume");
        setResume(res == 1);

        int fil = object.optInt("files");
        setFiles(fil == 1);

        int mem = object.optInt("member");
        setMember(mem == 1);

        int sch = object.optInt("schedules");
        setSchedules(sch == 1);

        int top = object.optInt("top");
        setTop(top == 1);

        int del = object.optInt("delete");
        setDelete(del == 1);

        // The appform key is read twice: here as a 0/1 bit, and below as a raw int stored in the
        // appform column.
        int apps = object.optInt("appform");
        setAppformEnabled(apps == 1);

        int si = object.optInt("sms");
        setSms(si == 1);

        int inf = object.optInt("information");
        setInformation(inf == 1);

        int tics = object.optInt("statistic");
        setStatistic(tics == 1);

        int apf = object.optInt("appform");
        setAppform(apf);

        int act = object.optInt("activity");
        setActivity(act);

        int v = object.optInt("vote");
        setVote(v);

        // The JSON key is "cross", while toModuleName and toModuleCode use "key_cross".
        int cro = object.optInt("cross");
        setKeyCross(cro == 1);

        MethodBeat.o(63265);
    }

    /**
     * ActiveAndroid needs a no-argument constructor to load rows. The authority field starts at 0,
     * meaning no permissions.
     */
    public ContactAuthority() {
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Each setter sets or clears one bit and leaves the other bits in authority unchanged.
     */
    public void setArchitect(boolean architect) {
        if (architect) {
            authority |= ARCHITECT;
        } else {
            authority &= ~ARCHITECT;
        }
    }

    public void setAttendance(boolean attendance) {
        if (attendance) {
            authority |= MODULE_ATTENDANCE;
        } else {
            authority &= ~MODULE_ATTENDANCE;
        }
    }

    public void setCalendar(boolean calendar) {
        if (calendar) {
            authority |= MODULE_CALENDAR;
        } else {
            authority &= ~MODULE_CALENDAR;
        }
    }

    public void setCustomer(boolean customer) {
        if (customer) {
            authority |= MODULE_CRM;
        } else {
            authority &= ~MODULE_CRM;
        }
    }

    public void setRelation(boolean relation) {
        if (relation) {
            authority |= MODULE_RELATION;
        } else {
            authority &= ~MODULE_RELATION;
        }
    }

    public void setFiles(boolean files) {
        if (files) {
            authority |= MODULE_TRANSPORT;
        } else {
            authority &= ~MODULE_TRANSPORT;
        }
    }

    public void setMember(boolean member) {
        if (member) {
            authority |= MODULE_MEMBER;
        } else {
            authority &= ~MODULE_MEMBER;
        }
    }

    public void setSchedules(boolean schedules) {
        if (schedules) {
            authority |= MODULE_SCHEDULE;
        } else {
            authority &= ~MODULE_SCHEDULE;
        }
    }

    public void setTop(boolean top) {
        if (top) {
            authority |= MODULE_TOP;
        } else {
            authority &= ~MODULE_TOP;
        }
    }

    public void setDelete(boolean del) {
        if (del) {
            authority |= MODULE_DELETE;
        } else {
            authority &= ~MODULE_DELETE;
        }
    }

    public void setAppformEnabled(boolean appform) {
        if (appform) {
            authority |= MODULE_APP_FORM;
        } else {
            authority &= ~MODULE_APP_FORM;
        }
    }

    public void setSms(boolean sms) {
        if (sms) {
            authority |= MODULE_SMS;
        } else {
            authority &= ~MODULE_SMS;
        }
    }

    public void setInformation(boolean information) {
        if (information) {
            authority |= MODULE_INFORMATION;
        } else {
            authority &= ~MODULE_INFORMATION;
        }
    }

    public void setStatistic(boolean statistic) {
        if (statistic) {
            authority |= MODULE_PERSONAL_STATISTICS;
        } else {
            authority &= ~MODULE_PERSONAL_STATISTICS;
        }
    }

    public void setWage(boolean wage) {
        if (wage) {
            authority |= MODULE_WAGE;
        } else {
            authority &= ~MODULE_WAGE;
        }
    }

    public void setResume(boolean resume) {
        if (resume) {
            authority |= MODULE_RECRUITMENT;
        } else {
            authority &= ~MODULE_RECRUITMENT;
        }
    }

    /**
     * Each check is true only when its own bit is set. The other bits in authority do not affect
     * the result.
     */
    public boolean isAttendance() {
        return (authority & MODULE_ATTENDANCE) == MODULE_ATTENDANCE;
    }

    public boolean isCalendar() {
        return (authority & MODULE_CALENDAR) == MODULE_CALENDAR;
    }

    public boolean isCustomer() {
        return (authority & MODULE_CRM) == MODULE_CRM;
    }

    public boolean isFiles() {
        return (authority & MODULE_TRANSPORT) == MODULE_TRANSPORT;
    }

    public boolean isMember() {
        return (authority & MODULE_MEMBER) == MODULE_MEMBER;
    }

    public boolean isSchedules() {
        return (authority & MODULE_SCHEDULE) == MODULE_SCHEDULE;
    }

    public boolean isTop() {
        return (authority & MODULE_TOP) == MODULE_TOP;
    }

    public boolean isDelete() {
        return (authority & MODULE_DELETE) == MODULE_DELETE;
    }

    /**
     * Reads the MODULE_APP_FORM bit in authority, not the separate appform column returned by
     * getAppform.
     */
    public boolean isAppform() {
        return (authority & MODULE_APP_FORM) == MODULE_APP_FORM;
    }

    public boolean isInformation() {
        return (authority & MODULE_INFORMATION) == MODULE_INFORMATION;
    }

    public boolean isStatistic() {
        return (authority & MODULE_PERSONAL_STATISTICS) == MODULE_PERSONAL_STATISTICS;
    }

    public boolean isRelation() {
        return (authority & MODULE_RELATION) == MODULE_RELATION;
    }

    public boolean isWage() {
        return (authority & MODULE_WAGE) == MODULE_WAGE;
    }

    public boolean isResume() {
        return (authority & MODULE_RECRUITMENT) == MODULE_RECRUITMENT;
    }

    public void setAppform(int appform) {
        this.appform = appform;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }

    public int getAppform() {
        return appform;
    }

    public void setKeyCross(boolean cross) {
        if (cross) {
            authority |= MODULE_KEY_CROSS;
        } else {
            authority &= ~MODULE_KEY_CROSS;
        }
    }

    /**
     * Each value must be a distinct power of two so the bits do not overlap inside authority. Bits
     * 1 through 16 are in use, so a new module needs 1 << 17 or higher.
     */
    private static final int MODULE_ATTENDANCE = 2;//考勤
    private static final int MODULE_CALENDAR = 4;//日历
    private static final int MODULE_CRM = 8;//客户
    private static final int MODULE_TRANSPORT = 16;//文件
    private static final int MODULE_MEMBER = 32;//成员
    private static final int MODULE_SCHEDULE = 64;//日程
    private static final int MODULE_TOP = 1 << 12;
    private static final int MODULE_DELETE = 1 << 13;
    private static final int MODULE_APP_FORM = 1 << 14;//应用表单

    private static final int MODULE_INFORMATION = 1 << 8;//个人信息
    private static final int MODULE_RECRUITMENT = 1 << 15;//简历
    private static final int MODULE_RELATION = 1 << 9;//人脉
    private static final int MODULE_PERSONAL_STATISTICS = 1 << 10;//个人统计
    private static final int MODULE_WAGE = 1 << 11;//工资
    private static final int MODULE_SMS = 1 << 7;//短信息
    private static final int MODULE_KEY_CROSS = 1 << 16;

    /**
     * Bit 0. This bit is set from "architect" in the JSON, but validateModule and the name maps do
     * not accept it.
     */
    private static final int ARCHITECT = 1;//架构权限

}
