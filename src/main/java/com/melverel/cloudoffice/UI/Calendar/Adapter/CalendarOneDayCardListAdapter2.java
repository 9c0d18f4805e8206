package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent2;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 显示某一天的日程卡片列表
 */
public class CalendarOneDayCardListAdapter2 extends SolidListAdapter<CalendarEvent2> {
    /**
     * The pattern is picked once, when the class loads, so a later change to the weekday setting
     * only shows after the process restarts.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(SettingManager.getInstance().getGlobalSettings().isShowWeekday() ? "yyyy-MM-dd E HH:mm" : "yyyy-MM-dd HH:mm");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private String userId;
    private Calendar calendar;

    private CalendarDay selectedDay; // 选中的日期

    public CalendarOneDayCardListAdapter2(Context context, CalendarDay selectedDay) {
        super(context);
        MethodBeat.i(43618);
        this.selectedDay = selectedDay;
        calendar = Calendar.getInstance();
        userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId();
        MethodBeat.o(43618);
    }


    @Override
    public int getItemLayoutId(int position) {
        return R.layout.a88;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(43619);
        // Status 5 maps to view type 1, yet getViewTypeCount reports one type and createHolder
        // ignores the type, so every row gets the same holder.
        int type = getItem(position).getStatus() == 5 ? 1 : 0;
        MethodBeat.o(43619);
        return type;
    }

    @Override
    public BindableViewHolder createHolder(View view, int viewType) {
        MethodBeat.i(43620);
        ViewHolderAttend holder = new ViewHolderAttend(view);
        MethodBeat.o(43620);
        return holder;
    }

    /**
     * The checks run in a fixed order: pinned, then visible, then deleted, then the time range; an
     * event matching several flags gets the first label.
     */
    private String getTimeLabel(CalendarDay day, CalendarEvent2 event) {
        MethodBeat.i(43621);
        if (event.isPinned()) {
            String label = context.getString(R.string.a39);
            MethodBeat.o(43621);
            return label;
        }
        if (event.isVisible()) {
            String label = context.getString(R.string.a3d);
            MethodBeat.o(43621);
            return label;
        }
        if (event.isDeleted()) {
            // A deleted event shows only its end time, for example "18:30" put into the chosen
            // string resource.
            String time = timeFormat.format(new Date(event.getEndTime()));
            int resId;
            if (event.getStatus() == 3) {
                resId = R.string.a5u;
            } else if (event.isExpired()) {
                resId = R.string.a5v;
            } else {
                resId = R.string.a5t;
            }
            String label = context.getString(resId, time);
            MethodBeat.o(43621);
            return label;
        }
        // When the event starts and ends on the shown day, only hours are printed; 00:00 to 23:59
        // counts as the all-day label.
        if (day.equals(event.getStartDate()) && day.equals(event.getEndDate())) {
            calendar.setTimeInMillis(event.getStartTime());
            String start = timeFormat.format(calendar.getTime());
            calendar.setTimeInMillis(event.getEndTime());
            String end = timeFormat.format(calendar.getTime());
            if ("00:00".equals(start) && "23:59".equals(end)) {
                String label = context.getString(R.string.a39);
                MethodBeat.o(43621);
                return label;
            } else {
                MethodBeat.o(43621);
                return start + "～" + end;
            }
        } else {
            calendar.setTimeInMillis(event.getStartTime());
            String start = dateFormat.format(calendar.getTime());
            calendar.setTimeInMillis(event.getEndTime());
            String end = dateFormat.format(calendar.getTime());
            // The year prefix is dropped only if both ends fall in the shown day's year, so
            // "2024-03-01 09:00" becomes "03-01 09:00".
            String year = "" + day.getYear();
            if (start.startsWith(year) && end.startsWith(year)) {
                start = start.replace(year + "-", "");
                end = end.replace(year + "-", "");
            }
            // Cutting six characters removes " 00:00" or " 23:59", leaving just the date for
            // whole-day spans.
            if (start.endsWith("00:00") && end.endsWith("23:59")) {
                start = start.substring(0, start.length() - 6);
                end = end.substring(0, end.length() - 6);
            }
            MethodBeat.o(43621);
            return start + "～" + end;
        }
    }

    /**
     * Visible comes first here, unlike in getTimeLabel. A pinned event with neither a category nor
     * extra falls through to the later checks.
     */
    private int getIconRes(CalendarEvent2 event) {
        MethodBeat.i(43622);
        if (event.isVisible()) {
            MethodBeat.o(43622);
            return R.drawable.a1l;
        }
        if (event.isPinned()) {
            if (!TextUtils.isEmpty(event.getCategory())) {
                MethodBeat.o(43622);
                return R.drawable.a1i;
            }
            if (event.getExtra() != null) {
                MethodBeat.o(43622);
                return R.drawable.a1m;
            }
        }
        if (event.isDeleted()) {
            if (event.getStatus() == 3) {
                MethodBeat.o(43622);
                return R.drawable.a1j;
            }
            MethodBeat.o(43622);
            return R.drawable.a1k;
        }
        if (event.isExpired()) {
            if (event.getStatus() == 5) {
                MethodBeat.o(43622);
                return R.drawable.a1h;
            }
            MethodBeat.o(43622);
            return R.drawable.a1j;
        }
        if (event.getStatus() == 5) {
            MethodBeat.o(43622);
            return R.drawable.a1g;
        }
        MethodBeat.o(43622);
        return R.drawable.a1k;
    }

    private boolean isCurrentUser(String uid) {
        MethodBeat.i(43623);
        boolean result = uid != null && uid.equals(userId);
        MethodBeat.o(43623);
        return result;
    }

    /**
     * Counts the items whose canEditNow is true; the result is 0 for an empty list.
     */
    public int countFlagged() {
        MethodBeat.i(43624);
        int count = 0;
        for (CalendarEvent2 item : getItems()) {
            if (item.canEditNow()) {
                count++;
            }
        }
        MethodBeat.o(43624);
        return count;
    }

    class ViewHolderAttend extends ViewHolder {
        @BindView(R.id.source_user_name)
        TextView sourceUserName;
        @BindView(R.id.source_user_logo)
        ImageView sourceUserIcon;
        @BindView(R.id.line_top)
        View lineTop;

        public ViewHolderAttend(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(43630);
            super.bindData(position);

            CalendarEvent2 task = getItem(position);
            // The organizer name shows only for events organized by someone else; the user icon
            // stays hidden in both branches.
            if (task.getOrganizer() != null && !isCurrentUser(task.getOrganizer().getUserId())) {
                sourceUserName.setVisibility(View.VISIBLE);
                sourceUserIcon.setVisibility(View.GONE);
                sourceUserName.setText(task.getOrganizer().getUserName());
            } else {
                sourceUserName.setVisibility(View.GONE);
                sourceUserIcon.setVisibility(View.GONE);
            }
            // The top connector line is hidden on the first row only; INVISIBLE keeps its space so
            // rows stay aligned.
            lineTop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            MethodBeat.o(43630);
        }
    }

    class ViewHolder extends BindableViewHolder {
        @BindView(R.id.title)
        TextView titleTv;
        @BindView(R.id.time)
        TextView timeTv;
        @BindView(R.id.icon)
        ImageView iconMark;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(43645);
            CalendarEvent2 cal = getItem(position);
            iconMark.setImageResource(getIconRes(cal));
            // With a category, the second line shows the extra title if there is one, otherwise
            // the time label. Without a category, both lines come from extra; with neither, both
            // lines are cleared.
            if (!TextUtils.isEmpty(cal.getCategory())) {
                titleTv.setText(cal.getCategory());
                if (cal.getExtra() != null) {
                    timeTv.setText(cal.getExtra().getTitle());
                } else {
                    timeTv.setText(getTimeLabel(selectedDay, cal));
                }
            } else {
                if (cal.getExtra() != null) {
                    titleTv.setText(cal.getExtra().getTitle());
                    timeTv.setText(cal.getExtra().getDescription());
                } else {
                    titleTv.setText("");
                    timeTv.setText("");
                }
            }
            // A resource id of 0 clears the right drawable, so recycled rows do not keep the mark.
            int rightIcon = cal.isEditable() ? R.mipmap.fr : 0;
            timeTv.setCompoundDrawablesWithIntrinsicBounds(0,0,rightIcon,0);
            MethodBeat.o(43645);
        }
    }

}
