package com.melverel.cloudoffice.UI.CRM.Activity.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Shows a date as a day part and a month part, with the day part optional.
 */
public class DynamicPersonalDateView extends LinearLayout {
    private TextView dayView;
    private TextView monthView;

    public DynamicPersonalDateView(Context context) {
        super(context);
        MethodBeat.i(51300);
        initViews();
        MethodBeat.o(51300);
    }

    public DynamicPersonalDateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(51301);
        initViews();
        MethodBeat.o(51301);
    }

    public DynamicPersonalDateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(51302);
        initViews();
        MethodBeat.o(51302);
    }

    void initViews() {
        MethodBeat.i(51303);

        // Inflated with no parent and then added, so the layout's root parameters are not used.
        addView(LayoutInflater.from(getContext()).inflate(R.layout.zh, null));
        dayView = (TextView) findViewById(R.id.day_view);
        monthView = (TextView) findViewById(R.id.month_view);

        MethodBeat.o(51303);
    }

    /**
     * With showDay, date must have at least 2 characters: "05Mar&x" shows "05" and "Mar". Anything
     * from the first "&" on is dropped. Without showDay, the whole string goes in the month view.
     */
    public void setDate(String date, boolean showDay) {
        MethodBeat.i(51304);

        if (showDay) {
            dayView.setVisibility(VISIBLE);
            final String day = date.substring(0, 2);
            final String dateStr = date.substring(2, date.length()).split("&")[0];
            dayView.setText(day);
            monthView.setText(dateStr);
        } else {
            dayView.setVisibility(INVISIBLE);
            monthView.setText(date);
        }

        MethodBeat.o(51304);
    }
}
