package com.melverel.cloudoffice.UI.Me.view;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class ScreenWidthDialog extends Dialog {
    protected Context context;

    public ScreenWidthDialog(Context context) {
        this(context, R.style.uw);
        // Set after the delegated constructor returns, so the two-argument constructor leaves this
        // field null.
        this.context = context;
    }

    public ScreenWidthDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        MethodBeat.i(78050);
        // Screen width minus a 30dp margin on each side
        int width = getContext().getResources().getDisplayMetrics().widthPixels
                - androidwheelview.dusunboy.github.com.library.util.DensityUtil.dip2px(getContext(), 30.0F) * 2;
        if (getWindow() != null)
            getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        super.show();
        MethodBeat.o(78050);
    }
}
