package com.melverel.cloudoffice.UI.Attend.model;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 考勤状态文本
 */
public class AttendStatusText {

    /**
     * 获取状态文本
     */
    public static String getStatusText(int status) {
        MethodBeat.i(69971);
        String text = getStatusTextForDate(status, null);
        MethodBeat.o(69971);
        return text;
    }

    /**
     * 获取状态文本
     */
    public static String getStatusTextForDate(int status, Date date) {
        MethodBeat.i(69972);
        if (status < 0) {
            MethodBeat.o(69972);
            return "";
        }
        if (date != null) {
            //获取昨天日期
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Lowering DAY_OF_MONTH by one rolls back across month boundaries, since Calendar is
            // lenient by default: on the 1st it gives the last day of the previous month.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
            if (date.after(calendar.getTime())) {
                MethodBeat.o(69972);
                return "";
            }
        }
        Context context = YYWCloudOfficeApplication.getInstance().getApplicationContext();
        String text;
        switch (status) {
            case 0:
                text = context.getString(R.string.by1);
                break;
            case 1:
                text = context.getString(R.string.d87);
                break;
            case 2:
                text = context.getString(R.string.d9p);
                break;
            case 3:
                text = context.getString(R.string.biw);
                break;
            case 4:
                text = context.getString(R.string.bya);
                break;
            case 5:
                text = context.getString(R.string.uk);
                break;
            case 6:
                text = context.getString(R.string.c21);
                break;
            case 7:
                text = context.getString(R.string.vz);
                break;
            case 8:
                text = context.getString(R.string.bad);
                break;
            case 9:
                text = context.getString(R.string.cn_);
                break;
            // Statuses above 9 get the same text as status 0.
            default:
                text = context.getString(R.string.by1);
                break;
        }
        MethodBeat.o(69972);
        return text;
    }

}
