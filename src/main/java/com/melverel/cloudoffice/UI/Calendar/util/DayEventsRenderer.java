package com.melverel.cloudoffice.UI.Calendar.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarListEvent;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent2;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Renders one day's events into a container, reusing child views whose tag matches the row kind
 * instead of inflating new ones on each refresh.
 */
public class DayEventsRenderer {
    /**
     * SimpleDateFormat is not thread safe; this shared instance is only used from the static
     * formatter, which is expected to run on the UI thread.
     */
    private static final SimpleDateFormat TIME_FORMAT;

    static {
        MethodBeat.i(42355);
        TIME_FORMAT = new SimpleDateFormat("HH:mm");
        MethodBeat.o(42355);
    }

    private LinearLayoutCompat container;
    private LayoutInflater inflater;
    private CalendarListEvent dayData;
    private Context context;
    private EventActionListener listener;

    // 接口定义
    public interface EventActionListener {
        void onEventClick(CalendarEvent2 event);
        void onEventLongClick(CalendarEvent2 event);
    }

    public DayEventsRenderer(LinearLayoutCompat container, EventActionListener listener) {
       MethodBeat.i(42342);
        this.container = container;
        this.listener = listener;
        this.context = container.getContext();
        this.inflater = LayoutInflater.from(context);
       MethodBeat.o(42342);
    }

    public void setData(CalendarListEvent dayData) {
        MethodBeat.i(42343);
        this.dayData = dayData;
        // A null day or an empty event list both show the single empty row; getEvents() must not
        // return null when dayData is set.
        if (this.dayData == null || this.dayData.getEvents().size() == 0) {
            showEmptyView();
        } else {
            showEvents();
        }
        MethodBeat.o(42343);
    }

    /**
     * Re-runs setData with the last data, so a null day set earlier shows the empty view again.
     */
    public void refresh() {
        MethodBeat.i(42344);
        setData(dayData);
        MethodBeat.o(42344);
    }

    private void showEmptyView() {
        MethodBeat.i(42345);
        // The lookup runs before removeAll so an existing empty row is reused rather than inflated
        // again.
        View emptyView = getTaggedView("tag_empty");
        container.removeAllViews();
        container.addView(emptyView);
        MethodBeat.o(42345);
    }

    private void showEvents() {
        MethodBeat.i(42346);
        List<View> views = new ArrayList<>();

        for (CalendarEvent2 event : dayData.getEvents()) {
            // Status 1 marks a to-do item, rendered with the theme colour; any other status uses
            // the normal timed row.
            if (event.getStatus() == 1) {
                // 待办事件
                View todoView = getTaggedView("tag_todo");
                TextView tvContent = findCachedView(todoView, R.id.calendar_one_day_todo_content);
                View imgRepeat = findCachedView(todoView, R.id.calendar_one_day_image);
                TextView tvTodo = findCachedView(todoView, R.id.calendar_one_day_todo_tip);

                int color = ThemeDrawableUtils.themePrimaryColor(context);
                ThemeDrawableUtils.setViewBackground(tvTodo,
                        ThemeDrawableUtils.createStateListDrawable(context,
                                0, 0, 0, 0, 2, 1, color, color));
                tvTodo.setTextColor(color);
                tvContent.setTextColor(color);
                tvContent.setText(event.getCategory());
                imgRepeat.setVisibility(event.isRepeated() ? View.VISIBLE : View.GONE);

                setEventListeners(todoView, event, listener);
                // Detaching the view from the container here stops the next lookup from finding it
                // again for another event in the same pass.
                container.removeView(todoView);
                views.add(todoView);
            } else {
                // 普通事件
                View normalView = getTaggedView("tag_normal");
                TextView tvTime = findCachedView(normalView, R.id.calendar_one_day_time);
                TextView tvContent = findCachedView(normalView, R.id.calendar_one_day_content);
                View ivTag = findCachedView(normalView, R.id.calendar_one_day_image);

                tvTime.setText(formatTimeRange(dayData.getCalendarDay(), event));
                tvContent.setText(event.getCategory());
                ivTag.setVisibility(event.isRepeated() ? View.VISIBLE : View.GONE);
                tvContent.setTextColor(event.isExpired() ?
                        context.getResources().getColor(R.color.bu) :
                        context.getResources().getColor(R.color.bx));

                setEventListeners(normalView, event, listener);
                container.removeView(normalView);
                views.add(normalView);
            }
        }

        // 复用布局
        container.removeAllViews();
        for (View view : views) {
            container.addView(view);
        }
        MethodBeat.o(42346);
    }

    /**
     * Returns a matching child of the container if there is one, otherwise a freshly inflated view
     * that is not yet attached.
     */
    private View getTaggedView(String tag) {
        MethodBeat.i(42347);
        View view = findChildByTag(tag);
        if (view == null) {
            view = createViewForTag(tag);
        }
        MethodBeat.o(42347);
        return view;
    }

    private View findChildByTag(String tag) {
        MethodBeat.i(42348);
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = container.getChildAt(i);
            if (tag.equals(child.getTag())) {
                MethodBeat.o(42348);
                return child;
            }
        }
        MethodBeat.o(42348);
        return null;
    }

    private View createViewForTag(String tag) {
        MethodBeat.i(42349);
        View view;
        switch (tag) {
            case "tag_empty":
                view = inflateEmptyView();
                break;
            case "tag_todo":
                view = inflateTodoView();
                break;
            case "tag_normal":
                view = inflateNormalView();
                break;
            // Only the three known tags can be inflated; any other tag throws.
            default:
                RuntimeException e = new RuntimeException("error tag，tag=" + tag);
               MethodBeat.o(42349);
                throw e;
        }
        MethodBeat.o(42349);
        return view;
    }

    private View inflateEmptyView() {
        MethodBeat.i(42350);
        // Inflated with attachToRoot false so the layout params come from the container while the
        // caller decides when to add it.
        View view = inflater.inflate(R.layout.a8a, container, false);
        view.setTag("tag_empty");
       MethodBeat.o(42350);
        return view;
    }

    private View inflateTodoView() {
       MethodBeat.i(42351);
        View view = inflater.inflate(R.layout.a8d, container, false);
        view.setTag("tag_todo");
       MethodBeat.o(42351);
        return view;
    }

    private View inflateNormalView() {
       MethodBeat.i(42352);
        View view = inflater.inflate(R.layout.a8c, container, false);
        view.setTag("tag_normal");
       MethodBeat.o(42352);
        return view;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T findCachedView(View parent, int viewId) {
      MethodBeat.i(42353);
        SparseArray<View> viewHolder = (SparseArray<View>) parent.getTag(R.id.calendar_one_day_holder);
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            parent.setTag(R.id.calendar_one_day_holder, viewHolder);
        }
        View childView = viewHolder.get(viewId);
        if (childView == null) {
            childView = parent.findViewById(viewId);
            viewHolder.put(viewId, childView);
        }
        MethodBeat.o(42353);
        return (T) childView;
    }

    /**
     * On the event's start day the start time is shown, otherwise 00:00; on its end day the end
     * time is shown, otherwise 23:59. A day strictly inside the span shows the all-day string
     * alone. For a 09:30 start on a day it doesn't end on, this gives "09:30\n23:59".
     */
    private static String formatTimeRange(CalendarDay queryDate, CalendarEvent2 event) {
        MethodBeat.i(42354);
        boolean isStartDay = queryDate.equals(event.getStartDate());
        boolean isEndDay = queryDate.equals(event.getEndDate());

        String startTime = "";
        String endTime = "";
        Calendar calendar = Calendar.getInstance();

        if (isStartDay || isEndDay) {
            if (isStartDay) {
                calendar.setTimeInMillis(event.getTimeMillis());
                startTime = TIME_FORMAT.format(calendar.getTime());
            } else {
                startTime = "00:00";
            }

            if (isEndDay) {
                calendar.setTimeInMillis(event.getEndSeconds() * 1000L);
                endTime = TIME_FORMAT.format(calendar.getTime());
            } else {
                endTime = "23:59";
            }
        } else {
            startTime = YYWCloudOfficeApplication.getInstance().getString(R.string.a39);
        }

        // A newline is inserted only when both parts are present, so the all-day case shows no
        // trailing break.
        String result = startTime +
                (TextUtils.isEmpty(startTime) ||
                        TextUtils.isEmpty(endTime) ? "" : "\n") +
                endTime;

        // A span that fills the whole day, such as an event that both starts and ends outside this
        // day, is shown as all-day.
        if (result.equals("00:00\n23:59")) {
            result = YYWCloudOfficeApplication.getInstance().getString(R.string.a39);
        }
        MethodBeat.o(42354);
        return result;
    }

    private void setEventListeners(View view, CalendarEvent2 event, EventActionListener listener) {
        view.setOnClickListener(new EventClickListener(event, listener));
        view.setOnLongClickListener(new EventLongClickListener(event, listener));
    }

    private static class EventClickListener implements View.OnClickListener {
        private CalendarEvent2 event;
        private EventActionListener listener;

        public EventClickListener(CalendarEvent2 event, EventActionListener listener) {
            this.event = event;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
           MethodBeat.i(42404);
            if (this.listener != null) {
                listener.onEventClick(event);
            }
           MethodBeat.o(42404);
        }
    }

    private static class EventLongClickListener implements View.OnLongClickListener {
        private CalendarEvent2 event;
        private EventActionListener listener;

        public EventLongClickListener(CalendarEvent2 event, EventActionListener listener) {
            this.event = event;
            this.listener = listener;
        }

        @Override
        public boolean onLongClick(View v) {
           MethodBeat.i(42380);
            if (this.listener != null) {
                listener.onEventLongClick(event);
              MethodBeat.o(42380);
                // Returning true consumes the long press, so no click follows; without a listener
                // it falls through.
                return true;
            }
           MethodBeat.o(42380);
            return false;
        }
    }
}
