package com.melverel.cloudoffice.UI.circle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.view.ViewPagerFixed;
import com.melverel.cloudoffice.View.ImageRedCircleView;

/**
 * Binds PostGalleryActivity's view fields and click handlers to the inflated layout, and unbind()
 * releases them; every id must be present or construction fails.
 */
public class PostGalleryActivity_ViewBinding implements Unbinder {

    private PostGalleryActivity target;

    private View manageView;

    private View starView;

    private View commentCountView;

    private View replyView;

    private View shortcutView;

    private View moreView;

    @UiThread
    public PostGalleryActivity_ViewBinding(PostGalleryActivity postGalleryActivity, View view) {
        // MethodBeat.i/o pairs bracket each method body with the same number, so every exit path,
        // including the throw in unbind(), calls o() before leaving.
        MethodBeat.i(85252);
        this.target = postGalleryActivity;
        postGalleryActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.vp_gallery, "field 'mViewPager'", ViewPagerFixed.class);
        // One lookup serves both the field and the click handler, so the description names both
        // for the error message if the id is absent.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_manage, "field 'ivManage' and method 'onManageClick'");
        postGalleryActivity.ivManage = Utils.castView(findRequiredView, R.id.iv_manage, "field 'ivManage'", TextView.class);
        this.manageView = findRequiredView;
        // DebouncingOnClickListener drops a click that arrives while an earlier one from the same
        // family of listeners is still being handled, so rapid double taps call onManageClick
        // once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(85154);
                postGalleryActivity.onManageClick();
                MethodBeat.o(85154);
            }
        });
        postGalleryActivity.mTitleTv = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        postGalleryActivity.mPositionTv = Utils.findRequiredViewAsType(view, R.id.tv_position, "field 'mPositionTv'", TextView.class);
        postGalleryActivity.mDescTv = Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'mDescTv'", TextView.class);
        // mReplyBtn is bound as a field only; no click listener is attached to it here.
        postGalleryActivity.mReplyBtn = Utils.findRequiredViewAsType(view, R.id.iv_reply_btn, "field 'mReplyBtn'", ImageView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_star_btn, "field 'mStarBtn' and method 'onClickStar'");
        postGalleryActivity.mStarBtn = Utils.castView(findRequiredView2, R.id.iv_star_btn, "field 'mStarBtn'", ImageView.class);
        this.starView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(85270);
                postGalleryActivity.onClickStar();
                MethodBeat.o(85270);
            }
        });
        postGalleryActivity.mImageCountTv = Utils.findRequiredViewAsType(view, R.id.tv_pick_image_count, "field 'mImageCountTv'", ImageRedCircleView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_comment_count, "field 'mCommentCountIv' and method 'onClickCommentCountBtn'");
        postGalleryActivity.mCommentCountIv = Utils.castView(findRequiredView3, R.id.iv_comment_count, "field 'mCommentCountIv'", ImageView.class);
        this.commentCountView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(85092);
                postGalleryActivity.onClickCommentCountBtn();
                MethodBeat.o(85092);
            }
        });
        postGalleryActivity.mBottomInfoBar = Utils.findRequiredView(view, R.id.info_footer, "field 'mBottomInfoBar'");
        postGalleryActivity.mTopBar = Utils.findRequiredView(view, R.id.top_bar, "field 'mTopBar'");
        View findRequiredView4 = Utils.findRequiredView(view, R.id.et_reply, "field 'mReplyTv' and method 'onClickReply'");
        postGalleryActivity.mReplyTv = Utils.castView(findRequiredView4, R.id.et_reply, "field 'mReplyTv'", TextView.class);
        this.replyView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(85477);
                postGalleryActivity.onClickReply();
                MethodBeat.o(85477);
            }
        });
        // iv_shortcut and iv_more_btn have no field on the activity; the view is kept only here so
        // unbind() can detach its listener.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.iv_shortcut, "method 'onClickShortcut'");
        this.shortcutView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(85170);
                postGalleryActivity.onClickShortcut();
                MethodBeat.o(85170);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.iv_more_btn, "method 'onClickMore'");
        this.moreView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(85409);
                // Unlike the other handlers, onClickMore receives the clicked view.
                postGalleryActivity.onClickMore(view2);
                MethodBeat.o(85409);
            }
        });
        MethodBeat.o(85252);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Calling unbind() a second time finds target null and throws IllegalStateException.
        MethodBeat.i(85253);
        PostGalleryActivity postGalleryActivity = this.target;
        if (postGalleryActivity != null) {
            // target is cleared first so a failure while clearing cannot leave the binding able to
            // run again.
            this.target = null;
            postGalleryActivity.mViewPager = null;
            postGalleryActivity.ivManage = null;
            postGalleryActivity.mTitleTv = null;
            postGalleryActivity.mPositionTv = null;
            postGalleryActivity.mDescTv = null;
            postGalleryActivity.mReplyBtn = null;
            postGalleryActivity.mStarBtn = null;
            postGalleryActivity.mImageCountTv = null;
            postGalleryActivity.mCommentCountIv = null;
            postGalleryActivity.mBottomInfoBar = null;
            postGalleryActivity.mTopBar = null;
            postGalleryActivity.mReplyTv = null;
            // Listeners are detached before the references are dropped so the anonymous listeners,
            // which hold the activity, stop pinning it to the views.
            this.manageView.setOnClickListener(null);
            this.manageView = null;
            this.starView.setOnClickListener(null);
            this.starView = null;
            this.commentCountView.setOnClickListener(null);
            this.commentCountView = null;
            this.replyView.setOnClickListener(null);
            this.replyView = null;
            this.shortcutView.setOnClickListener(null);
            this.shortcutView = null;
            this.moreView.setOnClickListener(null);
            this.moreView = null;
            MethodBeat.o(85253);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(85253);
        throw illegalStateException;
    }
}
