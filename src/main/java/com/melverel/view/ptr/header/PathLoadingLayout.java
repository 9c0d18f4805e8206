package com.melverel.view.ptr.header;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.PtrUiHandler;
import com.melverel.view.ptr.PtrResources;
import com.melverel.view.ptr.a.PtrIndicator;

/**
 * Pull to Refresh
 */
public class PathLoadingLayout extends FrameLayout implements PtrUiHandler {

    private PathLoadingView pathLoadingView;
    private TextView loadingTextView;
    private Drawable backgroundDrawable;

    private int headerHeight = 64;
    private int bottomSpaceHeight = 16;
    private int loadingTextHeight;

    private int loadingTextColor = 0xFF000000;
    private CharSequence loadingText;

    public PathLoadingView getPathLoadingView() {
        return pathLoadingView;
    }

    public PathLoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, PtrResources.PtrAttrs.PathLoadingLayoutStyle);
    }

    public PathLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(30740);
        initAttributes(context, attrs, defStyleAttr);
        MethodBeat.o(30740);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        MethodBeat.i(30741);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Defaults are stored in dp and turned into pixels before the styled attributes are read,
        // so an XML value overrides the scaled default, not the raw number.
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, headerHeight, metrics);
        bottomSpaceHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomSpaceHeight, metrics);
        int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, metrics);
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 21, metrics);

        TypedArray a = context.obtainStyledAttributes(attrs, PtrResources.PtrStyleable.PathLoadingLayout, defStyleAttr, 0);
        headerHeight = a.getDimensionPixelSize(PtrResources.PtrStyleable.PathLoadingLayout_path_loading_layout_height, headerHeight);
        bottomSpaceHeight = a.getDimensionPixelSize(PtrResources.PtrStyleable.PathLoadingLayout_path_loading_layout_bottom_space_height, bottomSpaceHeight);
        backgroundDrawable = a.getDrawable(PtrResources.PtrStyleable.PathLoadingLayout_path_loading_layout_background);

        w = a.getDimensionPixelSize(PtrResources.PtrStyleable.PathLoadingLayout_path_loading_width, w);
        h = a.getDimensionPixelSize(PtrResources.PtrStyleable.PathLoadingLayout_path_loading_height, h);
        loadingText = a.getText(PtrResources.PtrStyleable.PathLoadingLayout_path_loading_text);
        loadingTextColor = a.getColor(PtrResources.PtrStyleable.PathLoadingLayout_path_loading_text_color, loadingTextColor);
        a.recycle();

        setBackgroundDrawable(backgroundDrawable);

        // The loader and the text are both bottom-aligned and centred, so they overlap;
        // onUIPositionChange lifts the loader above the text with translationY.
        pathLoadingView = new PathLoadingView(context, attrs);
        LayoutParams params = new LayoutParams(w, h);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        addView(pathLoadingView, params);

        loadingTextView = new TextView(context);
        loadingTextView.setText(loadingText);
        loadingTextView.setTextColor(loadingTextColor);
        loadingTextView.setTextSize(12);
        // The bottom padding keeps the text bottomSpaceHeight above the header edge, and
        // loadingTextHeight includes that padding.
        loadingTextView.setPadding(0, 0, 0, bottomSpaceHeight);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        addView(loadingTextView, params);

        // Without text the view is GONE, so its measured height, and with it loadingTextHeight, is
        // 0.
        loadingTextView.setVisibility(hasLoadingText() ? View.VISIBLE : View.GONE);
        MethodBeat.o(30741);
    }

    public int getOffsetToKeepHeaderWhileLoading() {
        MethodBeat.i(30742);
        // Distance the frame keeps open while refreshing: loader height, measured text height, and
        // bottom space twice with text (its padding plus a gap) or four times without. With a 30px
        // loader, 20px text and 16px space that gives 30+20+32 = 82.
        int offset = pathLoadingView.getPathLoadingHeight() + loadingTextHeight + bottomSpaceHeight * (hasLoadingText() ? 2 : 4);
        MethodBeat.o(30742);
        return offset;
    }

    private boolean hasLoadingText() {
        MethodBeat.i(30743);
        boolean hasText = !TextUtils.isEmpty(loadingText);
        MethodBeat.o(30743);
        return hasText;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(30744);
        // Height is always forced to headerHeight whatever the parent offers, so the header height
        // comes only from the attribute or the 64dp default.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(headerHeight ,MeasureSpec.EXACTLY));
        MethodBeat.o(30744);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        MethodBeat.i(30745);
        super.onLayout(changed, left, top, right, bottom);
        // Cached here because onUIPositionChange and getOffsetToKeepHeaderWhileLoading need it;
        // before the first layout it stays 0.
        loadingTextHeight = loadingTextView.getHeight();
        MethodBeat.o(30745);
    }

    @Override
    public void onUIRefreshBegin(PtrFrame frame) {
        MethodBeat.i(30746);
        pathLoadingView.resetLoading();
        MethodBeat.o(30746);
    }

    @Override
    public void onUIReset(PtrFrame frame) {
        MethodBeat.i(30747);
        pathLoadingView.setPercent(0);
        pathLoadingView.setSize(0);
        // The text goes fully transparent on reset and fades back in as the header is pulled.
        loadingTextView.setTextColor(ColorUtils.setAlphaComponent(loadingTextColor, 0));
        pathLoadingView.resetLoading();
        MethodBeat.o(30747);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrame frame) {
    }

    @Override
    public void onUIRefreshComplete(PtrFrame frame) {
        MethodBeat.i(30748);
        pathLoadingView.completeLoading();
        MethodBeat.o(30748);
    }

    @Override
    public void onUIPositionChange(PtrFrame frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        MethodBeat.i(30749);
        // While refreshing the loader runs its own animation, so pull movement must not change its
        // percent or position.
        if (frame.isRefreshing()) {
            MethodBeat.o(30749);
            return;
        }
        if (hasLoadingText()) {
            // The text fades in only after the pull exceeds the text height: alpha is 255 times
            // the share of offsetToRefresh passed beyond that point, clamped to 0..255.
            final int h = ptrIndicator.getCurrentPos() - loadingTextHeight;
            if (h >= 0) {
                float percent = Math.min(1f, h * 1f / ptrIndicator.getCurrentPosition());
                int alpha = Math.min(255, Math.max(0, (int) (255 * percent)));
                loadingTextView.setTextColor(ColorUtils.setAlphaComponent(loadingTextColor, alpha));
            }
        }
        // The loader starts growing once the pull passes the text and half the loader height;
        // below that it is held at 0 percent.
        final int height = ptrIndicator.getCurrentPos() - pathLoadingView.getPathLoadingHeight() / 2 - loadingTextHeight;
        if (height < 0) {
            pathLoadingView.setPercent(0);
            MethodBeat.o(30749);
            return;
        }
        // Progress is scaled over what is left of offsetToRefresh after that start point and
        // capped at 1. With offset 100, text 20 and half-loader 15, a pull of 50 gives 15/65,
        // about 0.23. A zero divisor gives infinity or NaN rather than an exception.
        float percent = Math.min(1f, height * 1f / (ptrIndicator.getCurrentPosition() - loadingTextHeight - pathLoadingView.getPathLoadingHeight() / 2));
        float pathLoadingPercent = Math.min(100, percent * 100);
        pathLoadingView.setSize((int) (percent * 100));
        pathLoadingView.setPercent(pathLoadingPercent);

        // Only the bottom space is scaled by percent; the text height is always added, so the
        // loader always sits above the text.
        float translationY = loadingTextHeight + (hasLoadingText() ? bottomSpaceHeight : bottomSpaceHeight * 2) * percent;
        pathLoadingView.setTranslationY(-translationY);
        MethodBeat.o(30749);
    }

}
