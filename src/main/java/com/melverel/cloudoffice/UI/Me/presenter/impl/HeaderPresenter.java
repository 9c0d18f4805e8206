package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.presenter.ActionCallback;
import com.melverel.cloudoffice.UI.Me.view2.BaseMeView;
import com.melverel.cloudoffice.Util.DateFormatUtil;

import java.util.Calendar;

/**
 * Sets a time-of-day background and shows the current date with weekday.
 */
public class HeaderPresenter implements ActionCallback {
    private BaseMeView view;

    public HeaderPresenter(BaseMeView v) {
        view = v;
    }

    @Override
    public void run() {
        MethodBeat.i(74780);
        updateBackground();
        view.showError(DateFormatUtil.getInstance().formatCurrentDateWithWeekday());
        MethodBeat.o(74780);
    }

    private void updateBackground() {
        MethodBeat.i(74781);
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY runs 0 to 23, so the three ranges below cover every hour: 4 to 11, 12 to 19,
        // and 20 to 3. For example, 3:59 still counts as night.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= 4 && hour < 12) {
            //早晨4点至中午12点
            view.getView().setBackgroundResource(R.drawable.xq);
        } else if (hour >= 12 && hour < 20) {
            //中午12点到晚上八点
            view.getView().setBackgroundResource(R.drawable.xs);
        } else {
            //晚上八点至凌晨四点
            view.getView().setBackgroundResource(R.drawable.xr);
        }
        MethodBeat.o(74781);
    }
}
