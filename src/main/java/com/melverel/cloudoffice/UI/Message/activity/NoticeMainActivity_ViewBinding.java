package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CustomViewPager;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.view.ptr.SwipeRefreshLayout;

public class NoticeMainActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private NoticeMainActivity target;

    @UiThread
    public NoticeMainActivity_ViewBinding(NoticeMainActivity noticeMainActivity, View view) {
        super(noticeMainActivity, view);
        MethodBeat.i(55251);
        this.target = noticeMainActivity;
        // Each lookup throws if the view is missing from the layout or has another type, so the
        // layout must contain all four ids.
        noticeMainActivity.mTabs = Utils.findRequiredViewAsType(view, R.id.page_indicator, "field 'mTabs'", PagerSlidingTabStripWithRedDot.class);
        noticeMainActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_page, "field 'mViewPager'", CustomViewPager.class);
        noticeMainActivity.fragment_switch_group = Utils.findRequiredView(view, R.id.fragment_switch_group, "field 'fragment_switch_group'");
        noticeMainActivity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        MethodBeat.o(55251);
    }

    @Override
    public void unbind() {
        MethodBeat.i(55252);
        NoticeMainActivity noticeMainActivity = this.target;
        // A null target means unbind already ran; a second call throws instead of silently doing
        // nothing.
        if (noticeMainActivity != null) {
            // The target is dropped before the fields are nulled, so the state reads as cleared
            // even if a later step throws.
            this.target = null;
            noticeMainActivity.mTabs = null;
            noticeMainActivity.mViewPager = null;
            noticeMainActivity.fragment_switch_group = null;
            noticeMainActivity.swipeRefreshLayout = null;
            // The parent's bindings are released only after this class's own fields.
            super.unbind();
            MethodBeat.o(55252);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(55252);
        throw illegalStateException;
    }
}
