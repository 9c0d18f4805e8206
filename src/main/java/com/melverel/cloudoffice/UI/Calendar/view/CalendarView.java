package com.melverel.cloudoffice.UI.Calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarCountEvent;
import com.melverel.cloudoffice.Util.dimens.DensityUtil;
import com.melverel.cloudoffice.Util.locale.LocaleManager;

/**
 * Calendar icon that shows today's month and day with a count badge.
 */
public class CalendarView extends RelativeLayout {

    private TextView monthView,dayView,countView;
    public CalendarView(Context context) {
        super(context);
        MethodBeat.i(45711);
        initView(context);
        MethodBeat.o(45711);
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(45712);
        initView(context);
        MethodBeat.o(45712);
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(45713);
        initView(context);
        MethodBeat.o(45713);
    }

    private void initView(Context context) {
        MethodBeat.i(45714);
        // Lets children such as the badge draw outside their bounds.
        setClipChildren(false);
        View root = LayoutInflater.from(context).inflate(R.layout.a4v,this,true);
        monthView = (TextView) root.findViewById(R.id.tv_month);
        dayView = (TextView) root.findViewById(R.id.tv_day);
        countView = (TextView) root.findViewById(R.id.tv_count);
        // Starts with the badge hidden and the date filled in.
        setCalendarCount(0);
        MethodBeat.o(45714);
    }


    @Override
    protected void onDetachedFromWindow() {
        MethodBeat.i(45715);
        super.onDetachedFromWindow();
        MethodBeat.o(45715);
    }

    public void onEventMainThread(CalendarCountEvent event){
        MethodBeat.i(45716);
        int count = event.getCount();
        setCalendarCount(count);
        MethodBeat.o(45716);
    }

    private void updateDate(){
        MethodBeat.i(45717);
        CalendarDay day = CalendarDay.today();
        // getMonth() is shown plus one, so 0 displays as 1. The month suffix is left out for
        // English.
        monthView.setText((day.getMonth()+1)+(LocaleManager.getInstance(getContext()).isEnglishLocale()?"":"月"));
        dayView.setText(day.getDay()+"");
        MethodBeat.o(45717);
    }

    public void setCalendarCount(int count){
        MethodBeat.i(45718);
        // The badge is capped at 99 so it never needs three digits.
        if(count > 99){//最多显示99
            count = 99;
        }
        // The date is refreshed on every count update, so it follows day changes.
        updateDate();
        countView.setText(String.valueOf(count));
        // Zero or negative counts hide the badge.
        countView.setVisibility(count > 0?VISIBLE:GONE);
        RelativeLayout.LayoutParams params = (LayoutParams) countView.getLayoutParams();
        // Two-digit counts get a 19 dp wide badge and single digits 16 dp.
        params.width = DensityUtil.dp2px(getContext(),count >= 10 ? 19.0F : 16.0F);
        countView.setLayoutParams(params);
        MethodBeat.o(45718);
    }
}
