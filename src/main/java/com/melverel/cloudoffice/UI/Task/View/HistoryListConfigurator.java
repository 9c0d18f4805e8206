package com.melverel.cloudoffice.UI.Task.View;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * 历史负责人列表样式设置
 */

public class HistoryListConfigurator extends com.orhanobut.dialogplus.GridHolder {

    public HistoryListConfigurator(int showMode) {
        super(showMode);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        View view = super.getView(inflater, parent);
        View b = getInflatedView();
        // Removes the vertical margins and gives the list weight 1 so it fills the leftover
        // height. It also turns off the scrollbar, fading edge and overscroll glow. Nothing
        // happens when b is null.
        MethodBeat.i(83521);
        if (b != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) b.getLayoutParams();
            layoutParams.topMargin = DisplayUtil.dpToPx(YYWCloudOfficeApplication.getInstance().getApplicationContext(), 0);
            layoutParams.bottomMargin = DisplayUtil.dpToPx(YYWCloudOfficeApplication.getInstance().getApplicationContext(), 0);
            layoutParams.weight = 1;

            b.setVerticalScrollBarEnabled(false);
            b.setFadingEdgeLength(0);
            b.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        MethodBeat.o(83521);
        return view;
    }
}
