package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ThemeUtils;

/**
 * List view whose first header's scroll position sets the background alpha of a separate fade view
 * and tells a listener when the header crosses the fade view's height.
 */
public class FadingActionListView extends ListViewExtensionFooter {


    private int fadeColor;
    private int closeColor;
    private int titleColor;
    private View fadeView;
    private View headerView;
    private boolean faded;
    private FadeListener changeBackspaceListener;

    public FadingActionListView(Context context) {
        this(context, null);
    }

    /**
     * 是否褪色
     *
     * @return true 表示已经褪色
     */
    public boolean isFaded() {
        return faded;
    }

    public FadingActionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(92711);
        MethodBeat.o(92711);
    }


    @Override
    public void addHeaderView(View v) {
        MethodBeat.i(92712);

        super.addHeaderView(v);
        headerView = v;
        // Fading is only wired up once a header is added, and only the most recently added header
        // is tracked.
        setOnExtensionScrollListnter(scrollListener);

        MethodBeat.o(92712);
    }

    private OnScrollListener scrollListener = new OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            MethodBeat.i(94377);

            // Child 0 is the topmost visible row. If it is not the tracked header, the header has
            // scrolled away, so the full header height is passed and the alpha clamps to opaque.
            View headerView = view.getChildAt(0);
            if (headerView == null) {
                updateFadeView(0);
            } else if (headerView != FadingActionListView.this.headerView) {
                updateFadeView(FadingActionListView.this.headerView.getHeight());
                FadingActionListView.this.headerView.getHeight();
            } else {
                updateFadeView(-headerView.getTop());
                headerView.getTop();
            }

            // A stored colour of 0 means "unset" and falls back to a theme attribute, so fully
            // transparent black cannot be chosen explicitly.
            int titleColor = FadingActionListView.this.titleColor == 0 ? ThemeUtils.resolveThemeColorAttr(getContext(), R.attr.a7n) : FadingActionListView.this.titleColor;
            int closeColor = FadingActionListView.this.closeColor == 0 ? ThemeUtils.resolveThemeColorAttr(getContext(), R.attr.gz) : FadingActionListView.this.closeColor;

            // The state flips only when the header top passes strictly beyond the fade view
            // height; exactly equal leaves it unchanged. The listener hears only real transitions,
            // and without a listener the flag never changes.
            if (headerView != null && headerView == FadingActionListView.this.headerView
                    && headerView.getTop() < -FadingActionListView.this.fadeView.getHeight()) {
                if (null != changeBackspaceListener && !faded) {
                    faded = true;
                    changeBackspaceListener.onFadeStateChanged(faded);
                    changeBackspaceListener.onColorsChanged(titleColor, closeColor);
                }
            } else if (headerView != null && headerView == FadingActionListView.this.headerView
                    && headerView.getTop() > -FadingActionListView.this.fadeView.getHeight()) {
                if (null != changeBackspaceListener && faded) {
                    faded = false;
                    changeBackspaceListener.onFadeStateChanged(faded);
                    changeBackspaceListener.onColorsChanged(ContextCompat.getColor(getContext(), R.color.ug), ContextCompat.getColor(getContext(), R.color.ug));
                }

            }
            MethodBeat.o(94377);

        }

        private void updateFadeView(int y) {
            MethodBeat.i(94378);

            if (headerView != null && fadeView != null) {

                int resolveThemeColorAttr = fadeColor == 0 ? ThemeUtils.resolveThemeColorAttr(getContext(), R.attr.a74) : fadeColor;
                fadeView.setBackgroundColor(computeFadeColor(y, resolveThemeColorAttr));
            }

            MethodBeat.o(94378);

        }

        // Alpha grows linearly over the header height minus the fade view height. Example: header
        // 300, fade view 100 gives a max of 200, so y=50 gives alpha 63 and y=250 clamps to 255.
        private int computeFadeColor(int y, int resolveThemeColorAttr) {
            MethodBeat.i(94379);

            int maxHeight = headerView.getHeight() - fadeView.getHeight();
            int yy = Math.max(y, 0);
            yy = Math.min(yy, maxHeight);
            int alpha = (int) ((float) yy / maxHeight * 255);

            int color = ColorUtils.setAlphaComponent(resolveThemeColorAttr, alpha);

            MethodBeat.o(94379);

            return color;
        }
    };

    public void setFadeView(View fadeView) {
        this.fadeView = fadeView;
    }

    public int getFadeColor() {
        return fadeColor;
    }

    public void setFadeColor(int fadeColor) {
        this.fadeColor = fadeColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getCloseColor() {
        return closeColor;
    }

    public void setCloseColor(int closeColor) {
        this.closeColor = closeColor;
    }

    public FadeListener getChangeBackspaceListener() {
        return changeBackspaceListener;
    }

    public void setChangeBackspaceListener(FadeListener changeBackspaceListener) {
        this.changeBackspaceListener = changeBackspaceListener;
    }

    public interface FadeListener {
        void onColorsChanged(int titleColor, int backColor);

        void onFadeStateChanged(boolean faded);
    }
}
