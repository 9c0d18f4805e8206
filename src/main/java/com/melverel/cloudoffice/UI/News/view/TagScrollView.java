package com.melverel.cloudoffice.UI.News.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.LoadMoreFooter;

/**
 * ScrollView that appends a LoadMoreFooter to tag_content and asks the listener for more data near
 * the bottom.
 */
public class TagScrollView extends ScrollView {

    LoadMoreFooter tagView;
    TagScrollListener scrollListener;
    private boolean hasMore = true;
    LinearLayout tagContent;

    public TagScrollView(Context context) {
        super(context);
    }

    public TagScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 监听器
     *
     */
    public interface TagScrollListener {
        void onRefresh2();

        void onTagScrolled(int scrollY, int oldScrollY);
    }

    public void setScrollListener(TagScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    protected void onFinishInflate() {
        MethodBeat.i(72927);
        super.onFinishInflate();
        if (findViewById(R.id.tag_content) != null) {
            tagContent = (LinearLayout) findViewById(R.id.tag_content);
            // Using the child count as the index places the footer after all inflated children.
            int tagIndex = tagContent.getChildCount();
            createTagView();
            tagContent.addView(tagView, tagIndex);
        }
        MethodBeat.o(72927);
    }


    /**
     * 创建尾部视图容器
     */
    private void createTagView() {
        MethodBeat.i(72928);
        tagView = new LoadMoreFooter(getContext());
        // The footer starts animating as soon as it is created.
        tagView.start();
        MethodBeat.o(72928);
    }

    public void releaseTagView() {
        MethodBeat.i(72929);
        if (tagView != null) {
            tagView.release();
        }
        MethodBeat.o(72929);
    }

    /**
     * 加载动画
     */
    public void startTagView() {
        MethodBeat.i(72930);
        if (tagView != null) {
            tagView.start();
        }
        MethodBeat.o(72930);
    }

    /**
     * 加载中断
     */
    public void stopTagView() {
        MethodBeat.i(72931);
        if (tagView != null) {
            tagView.stop();
        }
        MethodBeat.o(72931);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        MethodBeat.i(72932);
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        int maxScroll = getScrollRange();
        // Fires within one footer height of the bottom. Example: range 1000, footer 80 fires at
        // scrollY >= 920. It fires again on each call while hasMore stays true.
        if (tagView != null && maxScroll - scrollY <= tagView.getHeight() && scrollListener != null) {
            if (isHasMore()) {
                scrollListener.onRefresh2();
                // The animation stops once more data has been requested.
                stopTagView();
            }
        }
        MethodBeat.o(72932);
    }

    private int getScrollRange() {
        MethodBeat.i(72933);
        int scrollRange = 0;
        if (tagContent != null) {
            // The range is content height minus the padded viewport, floored at 0. Example:
            // content 1500, height 600, padding 50+50 gives 1000.
            scrollRange = Math.max(0, tagContent.getHeight()
                    - (getHeight() - getPaddingBottom() - getPaddingTop()));
        }
        MethodBeat.o(72933);
        return scrollRange;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        MethodBeat.i(72934);
        // The listener is notified before super handles the scroll change.
        if (scrollListener != null) {
            scrollListener.onTagScrolled(t, oldt);
        }
        super.onScrollChanged(l, t, oldl, oldt);
        MethodBeat.o(72934);
    }


}
