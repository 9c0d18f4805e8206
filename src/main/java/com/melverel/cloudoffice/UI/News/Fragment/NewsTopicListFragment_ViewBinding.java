package com.melverel.cloudoffice.UI.News.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.view.TagScrollView;
import com.melverel.cloudoffice.UI.News.view.TopicTagGroup;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds views and click handlers onto NewsTopicListFragment. Every view is required, so a layout
 * without one of these ids fails while binding.
 */
public class NewsTopicListFragment_ViewBinding extends NewsBaseFragment_ViewBinding {
    private NewsTopicListFragment target;

    private View contentView;

    private View scrollTargetView;

    @UiThread
    public NewsTopicListFragment_ViewBinding(NewsTopicListFragment target, View source) {
        super(target, source);
        MethodBeat.i(72297);

        this.target = target;

        View view;
        // The description string only appears in the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.tag_content, "field 'content' and method 'onContentClick'");
        target.content = Utils.castView(view, R.id.tag_content, "field 'content'", LinearLayout.class);
        contentView = view;
        // The debouncing listener drops rapid repeat taps. Both the content and the scroll view
        // call onContentClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(72288);
                target.onContentClick();
                MethodBeat.o(72288);
            }
        });
        target.addTag = Utils.findRequiredViewAsType(source, R.id.tag_add, "field 'addTag'", TopicTagGroup.class);
        target.last = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'last'", TextView.class);
        target.all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'all'", TextView.class);
        target.lastTag = Utils.findRequiredViewAsType(source, R.id.tag_last, "field 'lastTag'", TopicTagGroup.class);
        target.allTag = Utils.findRequiredViewAsType(source, R.id.tag_all, "field 'allTag'", TopicTagGroup.class);
        target.searchTag = Utils.findRequiredViewAsType(source, R.id.tag_search, "field 'searchTag'", TopicTagGroup.class);
        target.root_layout = Utils.findRequiredView(source, R.id.root_layout, "field 'root_layout'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // The scroll view uses the swipe_target id that the refresh layout requires for its
        // scrolling child.
        view = Utils.findRequiredView(source, R.id.swipe_target, "field 'mScrollVIew' and method 'onContentClick'");
        target.mScrollVIew = Utils.castView(view, R.id.swipe_target, "field 'mScrollVIew'", TagScrollView.class);
        scrollTargetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(72087);
                target.onContentClick();
                MethodBeat.o(72087);
            }
        });
        MethodBeat.o(72297);
    }

    @Override
    public void unbind() {
        MethodBeat.i(72298);

        NewsTopicListFragment target = this.target;
        // A second unbind throws instead of being ignored, so the caller must unbind exactly once.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(72298);
            throw illegalStateException;
        }
        this.target = null;

        target.content = null;
        target.addTag = null;
        target.last = null;
        target.all = null;
        target.lastTag = null;
        target.allTag = null;
        target.searchTag = null;
        target.root_layout = null;
        target.refreshLayout = null;
        target.mScrollVIew = null;

        // The click listeners are cleared so the views no longer reference the fragment after
        // unbinding.
        contentView.setOnClickListener(null);
        contentView = null;
        scrollTargetView.setOnClickListener(null);
        scrollTargetView = null;

        // The superclass unbinds last, after this class's fields are released.
        super.unbind();
        MethodBeat.o(72298);
    }
}
