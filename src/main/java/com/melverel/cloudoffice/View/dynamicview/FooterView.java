package com.melverel.cloudoffice.View.dynamicview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Footer made of a wrapper, a RelativeLayout content area and a TextView; margin and height
 * changes apply to the content area.
 */
public class FooterView extends LinearLayout {
    private Context context;
    private LinearLayout wrapper;
    private View contentLayout;
    private TextView textView;

    public FooterView(Context context) {
        super(context);
        MethodBeat.i(93405);
        this.initView(context);
        MethodBeat.o(93405);
    }

    public void setState(int state) {
        MethodBeat.i(93406);
        // Every state hides the text; the state value is not used.
        this.textView.setVisibility(View.GONE);
        MethodBeat.o(93406);
    }

    public void setBottomMargin(int height) {
        MethodBeat.i(93407);
        // Negative heights are ignored and the current margin stays.
        if (height < 0) {
            MethodBeat.o(93407);
        } else {
            // The cast holds because initView gives contentLayout LinearLayout params, since its
            // parent is the wrapper LinearLayout.
            LayoutParams params = (LayoutParams) this.contentLayout.getLayoutParams();
            params.bottomMargin = height;
            this.contentLayout.setLayoutParams(params);
            MethodBeat.o(93407);
        }
    }

    public int getBottomMargin() {
        MethodBeat.i(93408);
        LayoutParams params = (LayoutParams) this.contentLayout.getLayoutParams();
        int bottomMargin = params.bottomMargin;
        MethodBeat.o(93408);
        return bottomMargin;
    }

    public void collapseContent() {
        MethodBeat.i(93409);
        LayoutParams params = (LayoutParams) this.contentLayout.getLayoutParams();
        params.height = 0;
        this.contentLayout.setLayoutParams(params);
        MethodBeat.o(93409);
    }

    public void expandContent() {
        MethodBeat.i(93410);
        LayoutParams params = (LayoutParams) this.contentLayout.getLayoutParams();
        // Expands to 1 dp, not to wrap content; at density 2.0 that is 2 px.
        params.height = this.dpToPx(this.getContext(), 1.0F);
        this.contentLayout.setLayoutParams(params);
        MethodBeat.o(93410);
    }

    public int dpToPx(Context context, float dp) {
        MethodBeat.i(93411);
        float d = context.getResources().getDisplayMetrics().density;
        // Truncates toward zero, so 1 dp at density 1.5 gives 1 px.
        int value = (int) (dp * d);
        MethodBeat.o(93411);
        return value;
    }

    private void initView(Context context) {
        MethodBeat.i(93412);
        this.context = context;
        this.wrapper = new LinearLayout(this.context);
        this.addView(this.wrapper);
        this.wrapper.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.contentLayout = new RelativeLayout(this.context);
        this.contentLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.textView = new TextView(this.context);
        this.wrapper.addView(this.contentLayout);
        ((ViewGroup) this.contentLayout).addView(this.textView);
        MethodBeat.o(93412);
    }
}
