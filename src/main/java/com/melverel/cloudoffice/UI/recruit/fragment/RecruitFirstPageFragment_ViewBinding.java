package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.view.RecruitListViewExtensionFooter;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.CustomViewPager;
import com.melverel.cloudoffice.View.NotifyingScrollView;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.View.RedCircleView;

/**
 * Binds the views of RecruitFirstPageFragment and clears them again. Every view is required, so a
 * missing id makes binding fail right away, not later.
 */
public class RecruitFirstPageFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecruitFirstPageFragment target;

    @UiThread
    public RecruitFirstPageFragment_ViewBinding(RecruitFirstPageFragment target, View source) {
        super(target, source);
        MethodBeat.i(40674);
        this.target = target;

        target.mFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'mFace'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'mGroup'", TextView.class);
        target.mSendCount = Utils.findRequiredViewAsType(source, R.id.tv_send_count, "field 'mSendCount'", TextView.class);
        target.mSendTitle = Utils.findRequiredViewAsType(source, R.id.tv_send_title, "field 'mSendTitle'", TextView.class);
        target.mMatchingCount = Utils.findRequiredViewAsType(source, R.id.tv_matching_count, "field 'mMatchingCount'", TextView.class);
        target.mMatchingTitle = Utils.findRequiredViewAsType(source, R.id.tv_matching_title, "field 'mMatchingTitle'", TextView.class);
        target.mProgressCount = Utils.findRequiredViewAsType(source, R.id.tv_progress_count, "field 'mProgressCount'", TextView.class);
        target.mProgressTitle = Utils.findRequiredViewAsType(source, R.id.tv_progress_title, "field 'mProgressTitle'", TextView.class);
        target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'mPageIndicator'", PagerSlidingTabStripWithRedDot.class);
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", CustomViewPager.class);
        target.mRecruitDynamic = Utils.findRequiredViewAsType(source, R.id.tv_recruit_dynamic, "field 'mRecruitDynamic'", TextView.class);
        target.mRecruitDynamicTime = Utils.findRequiredViewAsType(source, R.id.tv_recruit_dynamic_time, "field 'mRecruitDynamicTime'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", RecruitListViewExtensionFooter.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", CommonEmptyView.class);
        target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
        target.llMatching = Utils.findRequiredViewAsType(source, R.id.ll_matching, "field 'llMatching'", LinearLayout.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
        target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
        target.rootScrollView = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'rootScrollView'", NotifyingScrollView.class);
        target.mRedCircleView = Utils.findRequiredViewAsType(source, R.id.red_circle, "field 'mRedCircleView'", RedCircleView.class);
        MethodBeat.o(40674);
    }

    @Override
    public void unbind() {
        MethodBeat.i(40675);
        RecruitFirstPageFragment target = this.target;
        // A binding can be cleared only once, and a second unbind throws. onDestroyView is the
        // only caller shown, and it calls it once per view.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(40675);
            throw illegalStateException;
        }
        // target is cleared before the fields, so a second call takes the throwing path above even
        // though the fields below are being nulled.
        this.target = null;

        target.mFace = null;
        target.mTitle = null;
        target.mGroup = null;
        target.mSendCount = null;
        target.mSendTitle = null;
        target.mMatchingCount = null;
        target.mMatchingTitle = null;
        target.mProgressCount = null;
        target.mProgressTitle = null;
        target.mPageIndicator = null;
        target.mViewPage = null;
        target.mRecruitDynamic = null;
        target.mRecruitDynamicTime = null;
        target.mListView = null;
        target.emptyView = null;
        target.llSend = null;
        target.llMatching = null;
        target.llProgress = null;
        target.ll_info = null;
        target.rootScrollView = null;
        target.mRedCircleView = null;

        // The base fields are cleared last, after all fields of this class, which reverses the
        // order used in the constructor.
        super.unbind();
        MethodBeat.o(40675);
    }
}
