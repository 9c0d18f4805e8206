package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BindableViewHolder;
import com.melverel.cloudoffice.Base.SolidListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarRemindOption;

import java.util.List;

/**
 * 日历—选择提醒或重复的列表Adapter
 * 选项类型：0、1 为可选项，2 为分组标题
 */
public class CalendarRemindAdapter extends SolidListAdapter<CalendarRemindOption> {

    /**
     * The value -1 means nothing is selected yet. getSelectedRemind and getSelectedRepeat return
     * null until some option's value matches.
     */
    private int selectedRemindValue = -1;
    private int selectedRepeatValue = -1;

    public CalendarRemindAdapter(Context context, List<CalendarRemindOption> items) {
        super(context);
        MethodBeat.i(43816);
        if (items != null) {
            this.items.addAll(items);
        }
        MethodBeat.o(43816);
    }

    public void setSelectedRemindValue(int value) {
        MethodBeat.i(43817);
        if (selectedRemindValue != value) {
            selectedRemindValue = value;
            notifyDataSetChanged();
        }
        MethodBeat.o(43817);
    }

    public void setSelectedRepeatValue(int value) {
        MethodBeat.i(43818);
        if (selectedRepeatValue != value) {
            selectedRepeatValue = value;
            notifyDataSetChanged();
        }
        MethodBeat.o(43818);
    }

    /**
     * Only options of type 0 (remind) and type 1 (repeat) are selectable. Group headers (type 2)
     * are ignored. A remind choice and a repeat choice are kept apart, so both can be selected at
     * once.
     */
    public void selectItem(int position) {
        MethodBeat.i(43819);
        CalendarRemindOption calendarRemindOption = getItem(position);
        switch (calendarRemindOption.type) {
            case 0:
                if (selectedRemindValue != calendarRemindOption.value) {
                    selectedRemindValue = calendarRemindOption.value;
                    notifyDataSetChanged();
                }
                break;
            case 1:
                if (selectedRepeatValue != calendarRemindOption.value) {
                    selectedRepeatValue = calendarRemindOption.value;
                    notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
        MethodBeat.o(43819);
    }

    /**
     * Returns the first type-0 option whose value matches, or null if none matches.
     */
    public CalendarRemindOption getSelectedRemind() {
        MethodBeat.i(43820);
        for (CalendarRemindOption calendarRemindOption : getItems()) {
            if (calendarRemindOption.type == 0
                    && calendarRemindOption.value == selectedRemindValue) {
                MethodBeat.o(43820);
                return calendarRemindOption;
            }
        }
        MethodBeat.o(43820);
        return null;
    }

    public CalendarRemindOption getSelectedRepeat() {
        MethodBeat.i(43821);
        for (CalendarRemindOption calendarRemindOption : getItems()) {
            if (calendarRemindOption.type == 1
                    && calendarRemindOption.value == selectedRepeatValue) {
                MethodBeat.o(43821);
                return calendarRemindOption;
            }
        }
        MethodBeat.o(43821);
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        MethodBeat.i(43822);
        CalendarRemindOption calendarRemindOption = getItem(position);
        int itemViewType = calendarRemindOption.type;
        MethodBeat.o(43822);
        return itemViewType;
    }

    /**
     * Types 0 and 1 share one row layout; type 2 uses the header layout.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        MethodBeat.i(43823);
        int layoutId;
        switch (viewType) {
            case 0:
            case 1:
                layoutId = R.layout.a8j;
                break;
            case 2:
                layoutId = R.layout.a8i;
                break;
            default:
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException("type=" + viewType + " error");
                MethodBeat.o(43823);
                throw illegalArgumentException;
        }
        MethodBeat.o(43823);
        return layoutId;
    }

    @Override
    public BindableViewHolder createHolder(View view, int viewType) {
        MethodBeat.i(43824);
        BindableViewHolder holder;
        switch (viewType) {
            case 0:
            case 1:
                holder = new ItemViewHolder(view);
                break;
            case 2:
                holder = new HeaderViewHolder(view);
                break;
            default:
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException("type=" + viewType + " error");
                MethodBeat.o(43824);
                throw illegalArgumentException;
        }
        MethodBeat.o(43824);
        return holder;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    protected class ItemViewHolder extends BindableViewHolder {
        @BindView(R.id.text)
        TextView text;

        @BindView(R.id.check)
        View check;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(43709);
            CalendarRemindOption calendarRemindOption = getItem(position);
            text.setText(calendarRemindOption.message);
            // The check mark compares against the selection of its own type only, so a remind and
            // a repeat with equal values do not check each other.
            check.setSelected((calendarRemindOption.type == 0 && calendarRemindOption.value == selectedRemindValue)
                    || (calendarRemindOption.type == 1 && calendarRemindOption.value == selectedRepeatValue));
            MethodBeat.o(43709);
        }
    }

    protected class HeaderViewHolder extends BindableViewHolder {
        @BindView(R.id.text)
        TextView text;

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            MethodBeat.i(43800);
            CalendarRemindOption calendarRemindOption = getItem(position);
            text.setText(calendarRemindOption.message);
            MethodBeat.o(43800);
        }
    }
}
