package com.melverel.cloudoffice.UI.diary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;

/**
 * 直接把面板高度写入布局参数
 */
public class DialogKPSwitchPanelRelativeLayout extends cn.dreamtobe.kpswitch.widget.KPSwitchPanelRelativeLayout {
    public DialogKPSwitchPanelRelativeLayout(Context context) {
        super(context);
    }

    public DialogKPSwitchPanelRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogKPSwitchPanelRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called with the panel height. The height is written straight into the layout params; when no
     * params exist yet, new MATCH_PARENT-wide ones are created.
     */
    @Override
    public void refreshHeight(int height) {
        MethodBeat.i(88807);
        CalendarUtils.reportEvent("", " panelHeight " + height);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            params.height = height;
            // Changing params.height in place needs an explicit requestLayout, whereas
            // setLayoutParams requests layout itself.
            requestLayout();
        }
        MethodBeat.o(88807);
    }
}
