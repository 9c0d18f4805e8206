package com.melverel.cloudoffice.UI.News.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Footer with a progress bar. The layout must contain progress_text and progress_more, which are
 * looked up after inflation.
 */
public class ClassicLoadMoreFooterView extends SwipeLoadMoreFooterLayout {
    private TextView progressText;
    private ProgressBar progressBar;

    public ClassicLoadMoreFooterView(Context context) {
        this(context, null);
    }

    public ClassicLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicLoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        MethodBeat.i(72935);
        super.onFinishInflate();
        // Views are only found once inflation finishes; the methods below assume both exist.
        progressText = (TextView) findViewById(R.id.progress_text);
        progressBar = (ProgressBar) findViewById(R.id.progress_more);
        MethodBeat.o(72935);
    }

    @Override
    public void onMove(int offset, boolean upDirection) {
        MethodBeat.i(72936);
        // Hides the bar when upDirection is false; the up direction leaves it unchanged.
        if (!upDirection) {
            progressBar.setVisibility(GONE);
        }
        MethodBeat.o(72936);
    }

    @Override
    public void onLoadMore() {
        MethodBeat.i(72937);
        progressBar.setVisibility(VISIBLE);
        MethodBeat.o(72937);
    }

    @Override
    public void onComplete() {
        MethodBeat.i(72938);
        progressBar.setVisibility(GONE);
        MethodBeat.o(72938);
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onReset() {

    }
}
