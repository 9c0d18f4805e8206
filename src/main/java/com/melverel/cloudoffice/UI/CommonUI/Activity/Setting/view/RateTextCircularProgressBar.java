package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.cache.CacheCleanEvent;

import de.greenrobot.event.EventBus;

/**
 * Draws a percentage label over a CircularProgressBar. Each progress notification from the bar
 * updates the label and is re-sent as a CacheCleanEvent.
 */
public class RateTextCircularProgressBar extends FrameLayout implements CircularProgressBar.ProgressChangeListener {

    private TextView rateText;
    private CircularProgressBar progressBar;
    private Context context;

    public RateTextCircularProgressBar(Context context) {
        super(context);
        MethodBeat.i(73752);
        this.context = context;
        initViews();
        MethodBeat.o(73752);
    }

    public RateTextCircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(73753);
        this.context = context;
        initViews();
        MethodBeat.o(73753);
    }

    /**
     * Both children share one MATCH_PARENT layout. The text is added second, so it draws on top of
     * the ring.
     */
    private void initViews() {
        MethodBeat.i(73754);

        progressBar = new CircularProgressBar(context);
        this.addView(progressBar);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(lp);

        rateText = new TextView(getContext());
        this.addView(rateText);
        rateText.setLayoutParams(lp);

        rateText.setGravity(Gravity.CENTER);
        rateText.setTextColor(getResources().getColor(R.color.nk));
        rateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);

        // Only CircularProgressBar.setSecondProgress calls this listener, so the label follows the
        // second progress rather than the main one.
        progressBar.setOnProgressChangeListener(this);

        MethodBeat.o(73754);
    }

    public void setMax(int max) {
        MethodBeat.i(73755);
        progressBar.setMax(max);
        MethodBeat.o(73755);
    }

    /**
     * The int widens to float. This sets the main progress, which does not update the label.
     */
    public void setProgress(int progress) {
        MethodBeat.i(73756);
        progressBar.setProgress(progress);
        MethodBeat.o(73756);
    }

    public CircularProgressBar getCircularProgressBar() {
        return progressBar;
    }

    public void setTextSize(float size) {
        MethodBeat.i(73757);
        rateText.setTextSize(size);
        MethodBeat.o(73757);
    }

    public void setTextColor(int color) {
        MethodBeat.i(73758);
        rateText.setTextColor(color);
        MethodBeat.o(73758);
    }

    @Override
    public void onProgressChanged(int max, int progress, float normalizedProgress) {
        MethodBeat.i(73759);
        String rate = String.valueOf((int) (normalizedProgress * 100));
        rateText.setText(rate + "%");

        // Only "rate_of_space" is set, so the event carries deleteSuccess and memoryFailed as
        // false and cacheSize as 0.
        Bundle bundle = new Bundle();
        bundle.putString("rate_of_space", rate);
        CacheCleanEvent event = new CacheCleanEvent(bundle);
        EventBus.getDefault().post(event);

        MethodBeat.o(73759);
    }
}
