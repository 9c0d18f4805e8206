package com.melverel.cloudoffice.View.dynamicview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Wraps an inflated layout centred to fill this view; show and hide toggle only that inner
 * content, not this view.
 */
public class LoadingView extends LinearLayout {
    private View contentView;

    public LoadingView(Context context) {
        super(context);
        MethodBeat.i(93354);
        this.initView(context);
        MethodBeat.o(93354);
    }

    private void initView(Context context) {
        MethodBeat.i(93355);
        // Inflated without a parent, so the layout parameters come from the addView call below.
        this.contentView = LayoutInflater.from(context).inflate(R.layout.apf, (ViewGroup) null);
        this.setGravity(Gravity.CENTER);
        this.addView(this.contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        MethodBeat.o(93355);
    }

    public void show() {
        MethodBeat.i(93356);
        this.contentView.setVisibility(View.VISIBLE);
        MethodBeat.o(93356);
    }

    public void hide() {
        MethodBeat.i(93357);
        this.contentView.setVisibility(View.GONE);
        MethodBeat.o(93357);
    }
}
