package com.melverel.cloudoffice.View;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class BaseDialog extends Dialog {

    protected Context context;

    /**
     * Only this constructor sets the context field; it uses the R.style.uw theme.
     */
    public BaseDialog(Context context) {
        this(context, R.style.uw);
        this.context = context;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        MethodBeat.i(93971);
        // The width is screen width minus twice what DensityUtil.dip2px returns for 30f, leaving equal side
        // margins.
        int width = getContext().getResources().getDisplayMetrics().widthPixels - androidwheelview.dusunboy.github.com.library.util.DensityUtil.dip2px(getContext(), 30f) * 2;
        // The window size must be set before super.show() for the first display to use it.
        if (getWindow() != null) {
            getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.show();
        MethodBeat.o(93971);
    }

}
