package com.melverel.cloudoffice.UI.Task.View;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.Logger;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Find-in-page bar for a WebView: sends the search, shows the "n/total" count and marks matches on
 * the result bar.
 */
public class FindInPageBar extends ViewGroup {
    WebView webView;
    FindResultBar resultBar;
    AppCompatEditText searchInput;
    TextView countText;
    private ViewGroup rootContainer;
    private ViewGroup findBarView;
    private Handler handler;

    ImageButton previousButton;
    ImageButton nextButton;

    FindBarCloseListener closeListener;
    String keyword;

    SimpleFindBarListener simpleListener;

    Map<Integer, Boolean> matchFlags;
    Map<Integer, Float> matchPositions;
    int remainingCount;

    public void setKey(String key) {
        MethodBeat.i(83732);
        keyword = key;
        searchInput.setText(key);
        MethodBeat.o(83732);
    }

    public void setWebView(WebView webView) {
        MethodBeat.i(83733);
        if(webView==null){
            Logger.debug("webView is null");
            MethodBeat.o(83733);
            return;
        }

        // Only the first non-null WebView is kept; later calls are ignored so the find listener is
        // registered once.
        if (this.webView == null) {
            this.webView = webView;

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                webView.setFindListener((activeMatchOrdinal, numberOfMatches, isDoneCounting) -> {
                    updateFindResult(activeMatchOrdinal, numberOfMatches, isDoneCounting);
                });
            }
        }
        MethodBeat.o(83733);
    }

    /**
     * Called by the WebView find listener with a zero-based active ordinal.
     */
    private void updateFindResult(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
        MethodBeat.i(83745);
        countText.setVisibility(VISIBLE);
        if (numberOfMatches > 0) {
            //更新web上的查找数据
            String result = activeMatchOrdinal + 1 + "/"
                    + numberOfMatches;

            countText.setText(result);

            // remainingCount throttles segment rebuilds: segments are redrawn only once it reaches
            // zero.
            if (remainingCount > 0) {
                remainingCount--;
            }

            if (remainingCount == 0) {
                matchFlags.clear();
                matchPositions.clear();
                //更新滚动条上的数据
                for (int i = 0; i < numberOfMatches; i++) {
                    matchFlags.put(i, false);
                    // Position ratio per match, e.g. with 4 matches index 0 gives 5/1 = 5.0 and
                    // index 3 gives 5/4 = 1.25.
                    float ratio = (float)(numberOfMatches+1) / (float)(i + 1);
                    matchPositions.put(i, ratio);
                    if (i == activeMatchOrdinal) { // 当前位置
                        matchFlags.put(i, true);
                    }
                }

                resultBar.updateSegments(matchFlags, matchPositions, numberOfMatches, keyword, isDoneCounting);
            }

        } else {
            // With no matches a non-empty keyword shows the count in red, while an empty keyword
            // hides the count.
            if(TextUtils.isEmpty(keyword)){
                clearFindResult();
            }else{
                String result = activeMatchOrdinal + "/"
                        + numberOfMatches;
                SpannableString resultStr = new SpannableString(result);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                resultStr.setSpan(colorSpan, 0, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                countText.setText(resultStr);
            }
            resultBar.clearSegments();
        }
        MethodBeat.o(83745);
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        MethodBeat.i(83734);
        super.onWindowFocusChanged(hasWindowFocus);
        handler.post(()->sendAccessibilityEvents());
        MethodBeat.o(83734);
    }

    private void sendAccessibilityEvents() {
        MethodBeat.i(83744);
        searchInput.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
        searchInput.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        MethodBeat.o(83744);
    }

    @Override
    public void setOnKeyListener(OnKeyListener onKeyListener) {
        MethodBeat.i(83735);
        super.setOnKeyListener(onKeyListener);
        MethodBeat.o(83735);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MethodBeat.i(83736);
        Log.e("LB"," onKeyPreIme ");
        if (event.getAction() == KeyEvent.KEYCODE_BACK) {
            close();
            MethodBeat.o(83736);
            return false;
        }
        boolean result = super.onKeyDown(keyCode, event);
        MethodBeat.o(83736);
        return result;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        MethodBeat.i(83737);
        Log.e("LB"," onKeyPreIme ");
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            close();
            MethodBeat.o(83737);
            return true;
        }
        boolean result = super.onKeyPreIme(keyCode, event);
        MethodBeat.o(83737);
        return result;
    }

    private void setButtonEnable(boolean enable) {
        MethodBeat.i(83738);
        previousButton.setEnabled(enable);
        nextButton.setEnabled(enable);
        MethodBeat.o(83738);
    }

    private void clearFindResult() {
        MethodBeat.i(83739);
        countText.setText("");
        keyword = "";
        countText.setVisibility(GONE);
        MethodBeat.o(83739);
    }

    private void animateClose() {
        MethodBeat.i(83740);
        // Searching for an empty string clears the highlights in the WebView before the bar is
        // removed.
        findText("");
        clearFindResult();
        searchInput.setText("");
        KeyboardUtils.hideSoftInput(searchInput);

        resultBar.animate()
                .translationX(1.0f)
                .setDuration(200L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        MethodBeat.i(83748);
                        // The bar view is removed only after the slide animation ends.
                        rootContainer.removeView(findBarView);
                        MethodBeat.o(83748);
                    }
                });
        MethodBeat.o(83740);
    }

    protected FindInPageBar() {
        super(null);
    }

    public void close() {
        MethodBeat.i(83741);
        if (closeListener != null) {
            closeListener.onClose();
        }
        animateClose();
        MethodBeat.o(83741);
    }


    public static class FindBarHandle {
        private FindInPageBar findBar;
        public void close() {
            MethodBeat.i(83770);
            if (findBar != null) {
                findBar.close();
            }
            MethodBeat.o(83770);
        }
        public boolean isShowing() {
            MethodBeat.i(83771);
            boolean showing;
            if (findBar == null) {
                showing = false;
            } else {
                showing = findBar.isFindBarAttached();
            }
            MethodBeat.o(83771);
            return showing;
        }
    }

    public void findText(String text) {
        MethodBeat.i(83742);
        if (webView == null) {
            Log.e("LB","  mWeBvIew is null");
            MethodBeat.o(83742);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.findAllAsync(text);
        } else {
            webView.findAll(text);
        }
        try {
            // The hidden setFindIsUp method is called by reflection; if it is absent any failure
            // is ignored.
            Method findIsUp = WebView.class.getMethod("setFindIsUp", boolean.class);
            findIsUp.invoke(webView, true);
        } catch (Throwable tr) {
        }

        MethodBeat.o(83742);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public boolean isFindBarAttached() {
        MethodBeat.i(83743);
        // The bar counts as attached while its root layout id can be found in the root container.
        boolean result = rootContainer.findViewById(R.id.findboo_root_layout) != null;
        MethodBeat.o(83743);
        return result;
    }


    public static class SimpleFindBarListener implements FindBarCloseListener {
        @Override
        public void onClose() {

        }
    }

    public void setListener(FindBarCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setSimpleListener(SimpleFindBarListener simpleListener) {
        this.simpleListener = simpleListener;
    }

    public interface FindBarCloseListener {
        void onClose();
    }


}
