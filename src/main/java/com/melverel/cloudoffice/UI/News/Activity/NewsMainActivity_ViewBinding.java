/*
 * Binds each view field of the news main screen from a source view and wires two click handlers; a
 * lookup fails at once when a view is missing or of the wrong type. The base constructor runs
 * first, so the shared loading layout is bound as well. unbind clears every field, detaches both
 * click listeners through the views it kept, and then calls the base unbind. The one-argument
 * constructor uses the window's decor view as the source.
 */
package com.melverel.cloudoffice.UI.News.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.FloatingActionButton;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.View.RedCircleView;

/**
 * Binds the @BindView fields of the news main screen and its two @OnClick handlers
 * (floating button -> addNews, more-types icon -> showMoreType).
 */
public class NewsMainActivity_ViewBinding extends NewsBaseActivity_ViewBinding {
    /**
     * The activity whose fields are filled. It becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private NewsMainActivity target;
    /**
     * The clickable views are kept apart from the activity's fields, so unbind can still remove
     * their listeners after those fields are nulled.
     */
    private View ivMoreTypeView;
    private View floatingActionButtonView;

    @UiThread
    public NewsMainActivity_ViewBinding(NewsMainActivity target) {
        // The decor view covers the whole window, so every id below is searched across the full
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsMainActivity_ViewBinding(final NewsMainActivity target, View source) {
        // Binding the base first means mLoading is set before any of this screen's fields.
        super(target, source);
        this.target = target;
        // findRequiredView throws when the id is absent, and the quoted text names the field in
        // the message; the AsType variant also throws when the view is not of the given class.
        target.topTabLayout = Utils.findRequiredView(source, R.id.top_layout, "field 'topTabLayout'");
        target.orgLayout = Utils.findRequiredViewAsType(source, R.id.org_layout, "field 'orgLayout'", ConstraintLayout.class);
        target.pagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerSlidingTabStrip'", PagerSlidingTabStripWithRedDot.class);
        target.filterContent = Utils.findRequiredViewAsType(source, R.id.filter_content, "field 'filterContent'", FrameLayout.class);
        target.companyFilterContent = Utils.findRequiredViewAsType(source, R.id.company_filter_content, "field 'companyFilterContent'", FrameLayout.class);
        target.tabBottomLine = Utils.findRequiredView(source, R.id.tab_bottom_line, "field 'tabBottomLine'");
        target.filterLine = Utils.findRequiredView(source, R.id.filter_line, "field 'filterLine'");
        target.filterHintText = Utils.findRequiredView(source, R.id.filter_hint, "field 'filterHintText'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // One lookup serves both the field and the click handler, so the text names both; castView
        // then checks the type for the field alone.
        View moreType = Utils.findRequiredView(source, R.id.iv_more_type, "field 'ivMoreType' and method 'showMoreType'");
        target.ivMoreType = Utils.castView(moreType, R.id.iv_more_type, "field 'ivMoreType'", ImageView.class);
        this.ivMoreTypeView = moreType;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a quick double tap calls showMoreType only once.
        moreType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showMoreType();
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
        target.orgNameStartView = Utils.findRequiredViewAsType(source, R.id.org_name_start_view, "field 'orgNameStartView'", TextView.class);
        target.orgNameEndView = Utils.findRequiredViewAsType(source, R.id.org_name_end_view, "field 'orgNameEndView'", TextView.class);
        target.llMainRootGroup = Utils.findRequiredViewAsType(source, R.id.ll_main_root_group, "field 'llMainRootGroup'", ConstraintLayout.class);
        // Same pattern as the more-types icon: one lookup for the field and the handler, and a
        // quick double tap does not call addNews twice.
        View fab = Utils.findRequiredView(source, R.id.floating_action_button, "field 'floatingActionButton' and method 'addNews'");
        target.floatingActionButton = Utils.castView(fab, R.id.floating_action_button, "field 'floatingActionButton'", FloatingActionButton.class);
        this.floatingActionButtonView = fab;
        fab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addNews();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
        // This view is looked up by the platform id android.R.id.progress, not by an app id.
        target.progress = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progress'", LoadingImageView.class);
        target.newsDetialBackground = Utils.findRequiredViewAsType(source, R.id.news_detial_background, "field 'newsDetialBackground'", LinearLayout.class);
        target.unreadItemCount = Utils.findRequiredViewAsType(source, R.id.unread_item_count, "field 'unreadItemCount'", RedCircleView.class);
    }

    @Override
    public void unbind() {
        NewsMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topTabLayout = null;
        target.orgLayout = null;
        target.pagerSlidingTabStrip = null;
        target.filterContent = null;
        target.companyFilterContent = null;
        target.tabBottomLine = null;
        target.filterLine = null;
        target.filterHintText = null;
        target.viewPager = null;
        target.ivMoreType = null;
        target.toolbarTitle = null;
        target.toolbarTv = null;
        target.orgNameStartView = null;
        target.orgNameEndView = null;
        target.llMainRootGroup = null;
        target.floatingActionButton = null;
        target.toolbar = null;
        target.loadingView = null;
        target.progress = null;
        target.newsDetialBackground = null;
        target.unreadItemCount = null;
        // Listeners are removed through the kept views, because the matching fields on target were
        // nulled above; the kept references are then dropped as well.
        ivMoreTypeView.setOnClickListener(null);
        ivMoreTypeView = null;
        floatingActionButtonView.setOnClickListener(null);
        floatingActionButtonView = null;
        // The base unbind runs last and clears mLoading along with its own target reference.
        super.unbind();
    }
}
