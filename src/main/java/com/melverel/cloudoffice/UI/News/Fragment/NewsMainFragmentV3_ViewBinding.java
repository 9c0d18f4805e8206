package com.melverel.cloudoffice.UI.News.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.FloatingActionButton;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Binds the main news fragment's views and the click handlers for the more-types icon and the
 * floating button.
 */
public class NewsMainFragmentV3_ViewBinding extends NewsBaseFragment_ViewBinding {
    private NewsMainFragmentV3 target;
    private View ivMoreTypeView;
    private View floatingActionButtonView;

    @UiThread
    public NewsMainFragmentV3_ViewBinding(NewsMainFragmentV3 newsMainFragmentV3, View view) {
        super(newsMainFragmentV3, view);
        MethodBeat.i(72299);
        this.target = newsMainFragmentV3;
        newsMainFragmentV3.newsDetialBackground = Utils.findRequiredViewAsType(view, R.id.news_detial_background, "field 'newsDetialBackground'", LinearLayout.class);
        newsMainFragmentV3.tabBottomLine = Utils.findRequiredView(view, R.id.tab_bottom_line, "field 'tabBottomLine'");
        newsMainFragmentV3.pagerSlidingTabStrip = Utils.findRequiredViewAsType(view, R.id.pager_indicator, "field 'pagerSlidingTabStrip'", PagerSlidingTabStripWithRedDot.class);
        newsMainFragmentV3.filterHint = Utils.findRequiredViewAsType(view, R.id.filter_hint, "field 'filterHint'", TextView.class);
        newsMainFragmentV3.filterLine = Utils.findRequiredView(view, R.id.filter_line, "field 'filterLine'");
        // The same view serves as field and click target; keeping it in ivMoreTypeView lets unbind
        // remove the listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_more_type, "field 'ivMoreType' and method 'showMoreType'");
        newsMainFragmentV3.ivMoreType = Utils.castView(findRequiredView, R.id.iv_more_type, "field 'ivMoreType'", ImageView.class);
        this.ivMoreTypeView = findRequiredView;
        // DebouncingOnClickListener drops rapid repeat taps so the filter screen is not opened
        // twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(72245);
                newsMainFragmentV3.showMoreType();
                MethodBeat.o(72245);
            }
        });
        newsMainFragmentV3.topTabLayout = Utils.findRequiredView(view, R.id.top_layout, "field 'topTabLayout'");
        newsMainFragmentV3.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.floating_action_button, "field 'floatingActionButton' and method 'addNews'");
        newsMainFragmentV3.floatingActionButton = Utils.castView(findRequiredView2, R.id.floating_action_button, "field 'floatingActionButton'", FloatingActionButton.class);
        this.floatingActionButtonView = findRequiredView2;
        // Debounced as well, so a double tap does not open the editor twice.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(72095);
                newsMainFragmentV3.addNews();
                MethodBeat.o(72095);
            }
        });
        newsMainFragmentV3.progress = Utils.findRequiredViewAsType(view, android.R.id.progress, "field 'progress'", LoadingImageView.class);
        newsMainFragmentV3.loadingView = Utils.findRequiredViewAsType(view, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
        newsMainFragmentV3.filterContent = Utils.findRequiredViewAsType(view, R.id.filter_content, "field 'filterContent'", FrameLayout.class);
        MethodBeat.o(72299);
    }

    @Override
    public void unbind() {
        MethodBeat.i(72300);
        NewsMainFragmentV3 newsMainFragmentV3 = this.target;
        // A null target means bindings were already cleared; a second unbind throws rather than
        // passing silently.
        if (newsMainFragmentV3 == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(72300);
            throw illegalStateException;
        }
        this.target = null;
        newsMainFragmentV3.newsDetialBackground = null;
        newsMainFragmentV3.tabBottomLine = null;
        newsMainFragmentV3.pagerSlidingTabStrip = null;
        newsMainFragmentV3.filterHint = null;
        newsMainFragmentV3.filterLine = null;
        newsMainFragmentV3.ivMoreType = null;
        newsMainFragmentV3.topTabLayout = null;
        newsMainFragmentV3.viewPager = null;
        newsMainFragmentV3.floatingActionButton = null;
        newsMainFragmentV3.progress = null;
        newsMainFragmentV3.loadingView = null;
        newsMainFragmentV3.filterContent = null;
        // Listeners are removed before the views are dropped so the anonymous listeners stop
        // holding the fragment.
        this.ivMoreTypeView.setOnClickListener(null);
        this.ivMoreTypeView = null;
        this.floatingActionButtonView.setOnClickListener(null);
        this.floatingActionButtonView = null;
        // The base binding is cleared last, after this class's fields and listeners.
        super.unbind();
        MethodBeat.o(72300);
    }
}
