package com.melverel.cloudoffice.UI.Me.entity;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarDateFormatter;
import com.melverel.cloudoffice.Util.DateTimeUtil;

import java.util.Date;

import org.json.JSONObject;

public class ServiceRecord {
    private long time;
    private String year;
    private String monthDay;
    private String title;
    private long serviceStart;
    private long serviceEnd;
    private String proxy;
    private String tel;

    public void parseJson(JSONObject json) {
        MethodBeat.i(76626);
        // The server sends seconds; times are stored in milliseconds, so 1500000000 becomes
        // 1500000000000.
        setTime(json.optLong("time") * 1000L);
        String string = CalendarDateFormatter.formatFullDate(new Date(getTime()));
        // Assumes the formatted date starts with a four-character year and one separator
        // character. For example, "2017-07-14" splits into "2017" and "07-14".
        setYear(string.substring(0, 4));
        setMonthDay(string.substring(5));
        setTitle(json.optString("title"));
        // Service start and end also arrive in seconds and are stored in milliseconds.
        setServiceStart(json.optLong("service_stime") * 1000L);
        setServiceEnd(json.optLong("service_etime") * 1000L);
        setProxy(json.optString("proxy"));
        setTel(json.optString("tel"));
        MethodBeat.o(76626);
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getYear() {
        return year;
    }

    public void setMonthDay(String monthDay) {
        this.monthDay = monthDay;
    }

    public String getMonthDay() {
        return monthDay;
    }

    /**
     * The csa string resource is filled with the start day and then the end day.
     */
    public String formatRange(Context context) {
        MethodBeat.i(76627);
        String str = context.getString(R.string.csa,
                DateTimeUtil.dayFormat.format(getServiceStart()), DateTimeUtil.dayFormat.format(getServiceEnd()));
        MethodBeat.o(76627);
        return str;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getServiceStart() {
        return serviceStart;
    }

    public void setServiceStart(long serviceStart) {
        this.serviceStart = serviceStart;
    }

    public long getServiceEnd() {
        return serviceEnd;
    }

    public void setServiceEnd(long serviceEnd) {
        this.serviceEnd = serviceEnd;
    }

    public String getProxy() {
        return proxy;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
