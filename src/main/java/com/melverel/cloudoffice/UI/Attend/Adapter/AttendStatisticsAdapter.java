package com.melverel.cloudoffice.UI.Attend.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.Fragment.AttendByMonthDetailCheckingInFragment;
import com.melverel.cloudoffice.UI.Attend.model.AttendRecord2;
import com.melverel.cloudoffice.UI.Attend.model.AttendStatusText;
import com.melverel.cloudoffice.UI.Attend.model.BaseResponse;
import com.melverel.cloudoffice.UI.Attend.model.ScheduleItem;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailsActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskPublishActivity;
import com.melverel.cloudoffice.Util.locale.LocaleManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Shows a month's attendance as a mixed list: ScheduleItem rows use the apply layout and
 * AttendRecord2 rows use the check layout.
 */
public class AttendStatisticsAdapter extends RecyclerView.Adapter {

    private static final int VIEW_TYPE_APPLY = 1;
    private static final int VIEW_TYPE_CHECK = 2;
    private boolean repairVisible;

    private LayoutInflater inflater;
    private Context context;
    private List<BaseResponse> items;
    /**
     * Holds the item bound just before the current one. It is used only to pick the top margin, so
     * it reflects bind order rather than adapter order, and scrolling back can give a different
     * margin.
     */
    private BaseResponse lastItem;
    private AttendByMonthDetailCheckingInFragment.PositionListener positionListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((StatisticsHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public AttendStatisticsAdapter(Context context, List<BaseResponse> items, boolean repairVisible) {
        this.repairVisible = repairVisible;
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Returns null for any view type other than the two constants. getItemViewType yields the
     * default type for other BaseResponse subclasses, so such items would reach here and fail.
     */
    public StatisticsHolder createHolder(ViewGroup parent, int viewType) {
        StatisticsHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_APPLY:
                View view = inflater.inflate(R.layout.ap6, parent, false);
                holder = new ApplyHolder(view);
                break;
            case VIEW_TYPE_CHECK:
                View view1 = inflater.inflate(R.layout.ap7, parent, false);
                holder = new CheckingHolder(view1);
                break;
        }
        return holder;
    }

    public void bindHolder(StatisticsHolder holder, int position) {
        BaseResponse item = items.get(position);
        // The margin is only ever set, never reset to 0. A recycled holder can keep a margin from
        // an earlier bind.
        if (getTopMargin(item, lastItem) != 0) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            lp.topMargin = getTopMargin(item, lastItem);
        }
        if (item instanceof ScheduleItem && holder instanceof ApplyHolder) {
            ScheduleItem scheduleItem = (ScheduleItem) item;
            ApplyHolder applyHolder = (ApplyHolder) holder;
            setStateStyle(applyHolder.staticsApplyState, scheduleItem.getAttendCheckStatus());
            setBracketText(applyHolder.staticsApplyType, scheduleItem.getType());
            applyHolder.staticsApplySubscribe.setText(scheduleItem.getSubject());
            // Throttles clicks to one per 3000 ms, so a double tap opens only one detail screen.
            // Each bind adds a fresh subscription to the same view.
            RxView.clicks(applyHolder.itemView).throttleFirst(3000L, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> onScheduleClick(scheduleItem, aVoid));
        } else if (item instanceof AttendRecord2 && holder instanceof CheckingHolder) {
            AttendRecord2 record = (AttendRecord2) item;
            CheckingHolder ch = (CheckingHolder) holder;
            // Status 4 is the only one drawn as a missed punch with the repair button. Every other
            // status shows its text and hides the button.
            if (record.getAttendStatus() != 4) {
                ch.tvTitleState.setText(AttendStatusText.getStatusText(record.getAttendStatus()));
                ch.tvTimeState.setTextColor(ContextCompat.getColor(context, R.color.ba));
                setStateColor(ch.tvTitleState, record.getAttendStatus());
                // getStateLabel returns null for an atype other than 1 or 2. "%s" then appends the
                // text "null".
                ch.tvTimeState.setText(String.format("%s%s", formatTime(record.getAtime()), getStateLabel(record.getAtype(), true)));
                ch.btnRepairAttend.setVisibility(View.GONE);
                ch.tvTitleState.setVisibility(View.VISIBLE);
            } else {
                ch.tvTitleState.setVisibility(View.GONE);
                ch.tvTimeState.setTextColor(ContextCompat.getColor(context, R.color.a5));
                ch.tvTimeState.setText(String.format("%s%s", formatTime(record.getAtime()), "未打卡"));
                // The position is captured here for the repair click. It is stale if items are
                // inserted or removed without a rebind.
                bindCheckingButton(ch, record, position);
            }
        }
        lastItem = item;
    }

    private void onScheduleClick(ScheduleItem scheduleItem, Void aVoid) {
        TaskDetailsActivity.launch(context, scheduleItem.getPayload(), scheduleItem.getApplyId() + "", 3);
    }

    private void bindCheckingButton(CheckingHolder ch, AttendRecord2 record, int position) {
        // Visibility is driven by repairVisible alone. The text, colour and click below are still
        // set when the button is hidden.
        ch.btnRepairAttend.setVisibility(repairVisible ? View.VISIBLE : View.GONE);
        // A non-zero apply id means a repair request already exists, so the button opens it
        // instead of publishing a new one.
        if (record.getApplyId() != 0) {
            ch.btnRepairAttend.setText(context.getString(R.string.u8));
            ch.btnRepairAttend.setTextColor(ContextCompat.getColor(context, R.color.a4));
            ch.btnRepairAttend.setBackgroundResource(R.drawable.lx);
            RxView.clicks(ch.btnRepairAttend).throttleFirst(3000L, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> onRecordClick(record, aVoid));
        } else {
            ch.btnRepairAttend.setText(context.getString(R.string.um));
            ch.btnRepairAttend.setTextColor(ContextCompat.getColor(context, R.color.q6));
            ch.btnRepairAttend.setBackgroundResource(R.drawable.m3);
            RxView.clicks(ch.btnRepairAttend).throttleFirst(3000L, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> openRepairPublish(position, aVoid));
        }
    }

    private void onRecordClick(AttendRecord2 record, Void aVoid) {
        TaskDetailsActivity.launch(context, record.getPayload(), record.getApplyId() + "", 3);
    }

    /**
     * The position is reported after the publish screen is launched. The listener is optional, so
     * nothing is reported when none is set.
     */
    private void openRepairPublish(int pos, Void aVoid) {
        TaskPublishActivity.launch(context, 3, 1);
        if (positionListener != null) {
            positionListener.setPosition(pos);
        }
    }

    /**
     * Returns 0 for the first bound item and for consecutive schedule items. It returns 10 between
     * records whose non-null order ids differ, 0 after any other record, and 30 when a schedule
     * row follows a non-schedule row or a non-schedule row follows a schedule row.
     */
    private int getTopMargin(BaseResponse item, BaseResponse last) {
        if (last == null) {
            return 0;
        }
        if (last instanceof ScheduleItem && item instanceof ScheduleItem
                || last instanceof AttendRecord2) {
            if (last instanceof AttendRecord2 && item instanceof AttendRecord2) {
                if ((((AttendRecord2) last).getOrderId() != null && ((AttendRecord2) item).getOrderId() != null)
                        && !((AttendRecord2) last).getOrderId().equals(((AttendRecord2) item).getOrderId())) {
                    return 10;
                }
            }
            return 0;
        } else {
            return 30;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        BaseResponse item = items.get(position);
        if (item instanceof ScheduleItem) {
            return VIEW_TYPE_APPLY;
        } else if (item instanceof AttendRecord2) {
            return VIEW_TYPE_CHECK;
        }
        // Any other item type gets the default view type (0), which createHolder does not handle.
        return super.getItemViewType(position);
    }

    static class StatisticsHolder extends RecyclerView.ViewHolder {

        StatisticsHolder(View itemView) {
            super(itemView);
        }
    }

    static class ApplyHolder extends StatisticsHolder {

        @BindView(R.id.statics_apply_state)
        TextView staticsApplyState;
        @BindView(R.id.statics_apply_type)
        TextView staticsApplyType;
        @BindView(R.id.statics_apply_subscribe)
        TextView staticsApplySubscribe;

        ApplyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class CheckingHolder extends StatisticsHolder {

        @BindView(R.id.tv_time_state)
        TextView tvTimeState;
        @BindView(R.id.btn_repair_attend)
        TextView btnRepairAttend;
        @BindView(R.id.tv_title_state)
        TextView tvTitleState;

        CheckingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * atime is in epoch seconds. Times are always shown in Asia/Shanghai regardless of the device
     * zone; for example, 3600 formats as "09:00".
     */
    private String formatTime(int atime) {
        SimpleDateFormat sf = new SimpleDateFormat("HH:mm", LocaleManager.getInstance(context).getSelectedLocale());
        sf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        // The conversion to double and back cannot lose precision for an int, and the multiply
        // happens in double, so an int overflow is avoided.
        long totalMilliseconds = Math.round((double) atime * 1000);
        return sf.format(new Date(totalMilliseconds));
    }

    private String getStateLabel(int type, boolean isFirst) {
        switch (type) {
            case 1:
                return isFirst ? context.getString(R.string.vp) : context.getString(R.string.vy);
            case 2:
                return isFirst ? context.getString(R.string.vs) : context.getString(R.string.us);
        }
        return null;
    }

    /**
     * Unlisted states, including 0 and 2, keep the default text, colour and drawable.
     */
    private void setStateStyle(TextView staticsApplyState, int state) {
        int textResId = R.string.tq;
        int colorResId = R.color.hv;
        int drawableResId = R.drawable.t7;
        switch (state) {
            case 1:
                textResId = R.string.cht;
                colorResId = R.color.j7;
                break;

            case 3:
                textResId = R.string.tu;
                colorResId = R.color.jc;
                drawableResId = R.drawable.t8;
                break;
            case 4:
                textResId = R.string.cz1;
                colorResId = R.color.hs;
                drawableResId = R.drawable.t4;
                break;
            case 0:
            case 2:
            default:
                break;
        }
        staticsApplyState.setText(textResId);
        staticsApplyState.setTextColor(ContextCompat.getColor(context, colorResId));
        staticsApplyState.setBackgroundResource(drawableResId);
    }

    /**
     * Statuses 1 to 4, 6 to 8, and all others each map to one of three colours.
     */
    private void setStateColor(TextView tvStatus, int attendStatus) {
        int colorId;
        switch (attendStatus) {
            case 1:
            case 2:
            case 3:
            case 4:
                colorId = R.color.a5;
                break;
            case 6:
            case 7:
            case 8:
                colorId = R.color.a7;
                break;
            case 0:
            case 5:
            default:
                colorId = R.color.a6;
                break;
        }
        tvStatus.setTextColor(ContextCompat.getColor(context, colorId));
    }

    private void setBracketText(TextView textView, String text) {
        textView.setText("[" + text + "]");
    }

    public void setPositionListener(AttendByMonthDetailCheckingInFragment.PositionListener positionListener) {
        this.positionListener = positionListener;
    }
}
