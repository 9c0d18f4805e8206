package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the views and click handlers of AbsContactInviteRecordListFragment to the inflated layout,
 * on top of the bindings made by ContactBaseFragmentV2_ViewBinding.
 */
public class AbsContactInviteRecordListFragment_ViewBinding extends ContactBaseFragmentV2_ViewBinding {
    private AbsContactInviteRecordListFragment fragment;
    /**
     * The four clickable layouts are kept here so unbind() can detach their listeners; otherwise
     * each listener would keep holding the fragment.
     */
    private View styleLayoutView;
    private View peopleLayoutView;
    private View groupLayoutView;
    private View timeLayoutView;

    @UiThread
    public AbsContactInviteRecordListFragment_ViewBinding(final AbsContactInviteRecordListFragment fragment, View source) {
        // The superclass binds its own fields first, so this class only adds the fragment-specific
        // views.
        super(fragment, source);
        MethodBeat.i(65331);
        this.fragment = fragment;
        View view;
        fragment.tvStyle = Utils.findOptionalViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
        fragment.ivStyle = Utils.findOptionalViewAsType(source, R.id.iv_style, "field 'ivStyle'", ImageView.class);
        // layout_style is required because a click method is attached to it; a layout without this
        // id fails here instead of silently losing the click.
        view = Utils.findRequiredView(source, R.id.layout_style, "method 'onPositionClick'");
        // Assigned as a plain View with no cast, unlike the other three layouts, which are cast to
        // LinearLayout.
        fragment.layoutStyle = view;
        styleLayoutView = view;
        // DebouncingOnClickListener drops a second click that arrives in the same frame, so a fast
        // double tap calls onPositionClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(65080);
                fragment.onPositionClick();
                MethodBeat.o(65080);
            }
        });
        fragment.tvPeople = Utils.findOptionalViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
        fragment.ivPeople = Utils.findOptionalViewAsType(source, R.id.iv_people, "field 'ivPeople'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_people, "method 'choosePeople'");
        fragment.layoutPeople = Utils.castView(view, R.id.layout_people, "field 'layoutPeople'", LinearLayout.class);
        peopleLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(64934);
                fragment.choosePeople();
                MethodBeat.o(64934);
            }
        });
        fragment.tvGroup = Utils.findOptionalViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
        fragment.ivGroup = Utils.findOptionalViewAsType(source, R.id.iv_group, "field 'ivGroup'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_group, "method 'onGroupClick'");
        fragment.layoutGroup = Utils.castView(view, R.id.layout_group, "field 'layoutGroup'", LinearLayout.class);
        groupLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(65316);
                fragment.onGroupClick();
                MethodBeat.o(65316);
            }
        });
        fragment.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        fragment.ivTime = Utils.findOptionalViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_time, "method 'onTimeClick'");
        fragment.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
        timeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(65029);
                fragment.onTimeClick();
                MethodBeat.o(65029);
            }
        });
        // Optional lookups leave the field null when the layout has no matching id, so the
        // fragment must null-check these before use.
        fragment.categoryLayout = Utils.findOptionalViewAsType(source, R.id.category_layout, "field 'categoryLayout'", FrameLayout.class);
        fragment.mNewsCountTv = Utils.findRequiredViewAsType(source, R.id.tv_news_count, "field 'mNewsCountTv'", TextView.class);
        fragment.ll_news_count = Utils.findRequiredViewAsType(source, R.id.ll_news_count, "field 'll_news_count'", LinearLayout.class);
        fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        fragment.autoScrollBackLayout = Utils.findOptionalViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
        fragment.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", ListViewExtensionFooter.class);
        // A direct findViewById with no required check, so mEmptyView is null when the layout has
        // no android.R.id.empty.
        fragment.mEmptyView = source.findViewById(android.R.id.empty);
        fragment.contact_invite_record_time = Utils.findOptionalViewAsType(source, R.id.contact_invite_record_time, "field 'contact_invite_record_time'", TextView.class);
        MethodBeat.o(65331);
    }

    /**
     * Clears every field set by the constructor, detaches the four click listeners, then lets the
     * superclass clear its bindings.
     */
    @Override
    public void unbind() {
        MethodBeat.i(65332);
        AbsContactInviteRecordListFragment fragment = this.fragment;
        // A second unbind() throws, because fragment is nulled on the first call.
        if (fragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // The trace probe is closed before throwing so its i/o pair stays matched on this path
            // too.
            MethodBeat.o(65332);
            throw illegalStateException;
        } else {
            this.fragment = null;
            fragment.tvStyle = null;
            fragment.ivStyle = null;
            fragment.layoutStyle = null;
            fragment.tvPeople = null;
            fragment.ivPeople = null;
            fragment.layoutPeople = null;
            fragment.tvGroup = null;
            fragment.ivGroup = null;
            fragment.layoutGroup = null;
            fragment.tvTime = null;
            fragment.ivTime = null;
            fragment.layoutTime = null;
            fragment.categoryLayout = null;
            fragment.mNewsCountTv = null;
            fragment.ll_news_count = null;
            fragment.mRefreshLayout = null;
            fragment.autoScrollBackLayout = null;
            fragment.mListView = null;
            fragment.mEmptyView = null;
            fragment.contact_invite_record_time = null;
            // The listeners are removed before the references are dropped; after that, a click on
            // a still-attached view no longer reaches the unbound fragment.
            this.styleLayoutView.setOnClickListener(null);
            this.styleLayoutView = null;
            this.peopleLayoutView.setOnClickListener(null);
            this.peopleLayoutView = null;
            this.groupLayoutView.setOnClickListener(null);
            this.groupLayoutView = null;
            this.timeLayoutView.setOnClickListener(null);
            this.timeLayoutView = null;
            // The superclass is unbound last, after this class's own fields and listeners are
            // released.
            super.unbind();
            MethodBeat.o(65332);
            return;
        }
    }
}
