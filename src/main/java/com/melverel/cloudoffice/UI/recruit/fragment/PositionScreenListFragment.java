package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.adapter.ColoredPositionAdapter;
import com.melverel.calendar.library.CalendarUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 招聘筛选列表界面
 */

public class PositionScreenListFragment extends RecruitIngFragment {
    /**
     * Stores the given params and at once reloads the list from the first page; passing null is
     * allowed and is what the filter reset does.
     */
    @Override
    public void setParams(RequestParams params) {
        MethodBeat.i(40023);
        this.mParams = params;
        loadData(false);
        MethodBeat.o(40023);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(40024);
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base view setup so the first load finds the views already in place.
        resetFilter();
        MethodBeat.o(40024);
    }

    /**
     * Clears every filter by loading with null params; subclasses override this to skip that
     * initial load.
     */
    protected void resetFilter() {
        MethodBeat.i(40025);
        setParams(null);
        MethodBeat.o(40025);
    }

    /**
     * Drops the keyword when the params hold one, then blanks the adapter highlight
     * and empties the list without reloading.
     */
    public void clearKeyword() {
        MethodBeat.i(40026);
        if (mParams != null && mParams.has("keyword")) {
            mParams.remove("keyword");
        }

        if (mAdapter instanceof ColoredPositionAdapter) {
            ((ColoredPositionAdapter) mAdapter).setKeyword("");
        }
        mAdapter.clearItems();
        MethodBeat.o(40026);
    }



    /**
     * 筛选参数
     */
    public static class ScreenParams {
        /**
         * All fields are optional strings; null or empty means the condition is left out of the
         * request.
         */
        private String type, cateIds, keyword, startTime, endTime, gid;

        protected Calendar calendar;

        public ScreenParams() {
            MethodBeat.i(39928);
            calendar = Calendar.getInstance();
            MethodBeat.o(39928);
        }

        /**
         * Because && binds tighter than ||, type and gid count only when both are set; either one
         * alone does not make a condition.
         */
        public boolean hasCondition() {
            MethodBeat.i(39929);
            boolean f = !TextUtils.isEmpty(cateIds) || !TextUtils.isEmpty(keyword) || !TextUtils.isEmpty(startTime)
                    || !TextUtils.isEmpty(endTime) || !TextUtils.isEmpty(type) && !TextUtils.isEmpty(gid);
            MethodBeat.o(39929);
            return f;
        }

        public ScreenParams setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public ScreenParams setType(String type) {
            this.type = type;
            return this;
        }

        public ScreenParams setCateIds(String cateIds) {
            this.cateIds = cateIds;
            return this;
        }

        public ScreenParams setStartTime(String startTime) {
            this.startTime = startTime;
            return this;
        }

        public ScreenParams setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public ScreenParams setGid(String gid) {
            this.gid = gid;
            return this;
        }

        /**
         * Builds request params from the set fields, skipping null or empty ones.
         */
        public RequestParams build() {
            MethodBeat.i(39930);
            RequestParams p = new RequestParams();
            if (gid != null && !TextUtils.isEmpty(gid)) {
                p.put("gid", gid);
            }
            if (type != null && !type.equals("")) {
                p.put("type", type);
            }
            if (cateIds != null && !"".equals(cateIds)) {
                p.put("cate_ids", cateIds);
            }
            if (startTime != null && !"".equals(startTime)) {
                // An 8-character value is read as yyyyMMdd and turned into epoch seconds at the
                // start of that day, e.g. "20240105" gives the seconds for 5 Jan 00:00 local time;
                // any other length is sent unchanged.
                if (startTime.length() == 8) {
                    Date date = parseDate(startTime);
                    calendar.setTime(date);

                    // The converted value replaces the field, so a second build sees a longer
                    // string and sends it as is instead of converting again.
                    startTime = CalendarUtils.getStartTimeInMillis(calendar) / 1000 + "";
                }
                p.put("start_time", startTime);
            }
            if (endTime != null && !"".equals(endTime)) {
                // Same conversion as the start time, but using the end of the day.
                if (endTime.length() == 8) {
                    Date date = parseDate(endTime);
                    calendar.setTime(date);

                    endTime = CalendarUtils.getEndTimeInMillis(calendar) / 1000 + "";
                }
                p.put("end_time", endTime);
            }
            if (keyword != null && !"".equals(keyword)) {
                p.put("keyword", keyword);
            }


            MethodBeat.o(39930);
            return p;
        }

        /**
         * @param time "yyyyMMdd"
         */
        protected Date parseDate(String time) {
            MethodBeat.i(39931);
            if (time == null || time.length() != 8) {
                MethodBeat.o(39931);
                return null;
            }
            try {
                int year = Integer.valueOf(time.substring(0, 4));
                String sm = time.substring(4, 6);
                int month = sm.startsWith("0") ? Integer.valueOf(sm.substring(1)) : Integer.valueOf(sm);
                String sd = time.substring(6, 8);
                int day = sd.startsWith("0") ? Integer.valueOf(sd.substring(1)) : Integer.valueOf(sd);
                calendar.clear();
                // Calendar months are zero-based, so "03" becomes 2; the calendar is lenient by
                // default, so a day like 32 rolls into the next month.
                calendar.set(year, month - 1, day);

                Date date = calendar.getTime();
                MethodBeat.o(39931);
                return date;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                MethodBeat.o(39931);
                return null;
            }
        }
    }
}
