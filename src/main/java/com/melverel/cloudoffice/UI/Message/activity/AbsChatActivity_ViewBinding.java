package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.InterceptClickRelative;

/**
 * Wires views of an AbsChatActivity and routes clicks to its handlers; unbind releases them again.
 */
public class AbsChatActivity_ViewBinding implements Unbinder {
  private AbsChatActivity target;

  private View backLayoutView;

  private View informHeaderView;

  private View replyContentLayoutView;

  private View replyDeleteView;

  private View informDelView;

  @UiThread
  public AbsChatActivity_ViewBinding(final AbsChatActivity target, View source) {
    // MethodBeat.i and MethodBeat.o bracket each method with the same number, so an early exit
    // must call o before leaving.
    MethodBeat.i(55935);
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout; the quoted text names the field
    // in that error.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.mUnreadCount = Utils.findRequiredViewAsType(source, R.id.unread_count, "field 'mUnreadCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'mBackLayout' and method 'onBackLayoutClick'");
    target.mBackLayout = Utils.castView(view, R.id.back_layout, "field 'mBackLayout'", RelativeLayout.class);
    // The raw view is kept so unbind can detach its listener even though the field holds a cast
    // copy.
    backLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before reaching the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(55704);
        target.onBackLayoutClick();
        MethodBeat.o(55704);
      }
    });
    target.mTitleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
    target.uploadBar = Utils.findRequiredView(source, R.id.upload_bar, "field 'uploadBar'");
    target.previewImgLayout = Utils.findRequiredView(source, R.id.preview_img_layout, "field 'previewImgLayout'");
    target.preImg = Utils.findRequiredViewAsType(source, R.id.pre_img, "field 'preImg'", ImageView.class);
    target.previewMaskLayout = Utils.findRequiredView(source, R.id.preview_mask_layout, "field 'previewMaskLayout'");
    // This view only carries a click handler in the binding message, yet it is also stored on the
    // target.
    view = Utils.findRequiredView(source, R.id.inform_header, "method 'onInformHeaderClick'");
    target.informHeader = view;
    informHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(56269);
        target.onInformHeaderClick();
        MethodBeat.o(56269);
      }
    });
    // Optional lookups leave the field null when the layout lacks the id, so callers must
    // null-check these two.
    target.informTitleTv = Utils.findOptionalViewAsType(source, R.id.inform_title, "field 'informTitleTv'", TextView.class);
    target.informIcon = Utils.findOptionalViewAsType(source, R.id.inform_icon, "field 'informIcon'", ImageView.class);
    target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'mMainContainer'", InterceptClickRelative.class);
    target.sub_title = Utils.findRequiredViewAsType(source, R.id.sub_title_, "field 'sub_title'", TextView.class);
    target.toUserName = Utils.findRequiredViewAsType(source, R.id.to_user_name, "field 'toUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reply_content_layout, "field 'replyContentLayout' and method 'replyContentClick'");
    target.replyContentLayout = Utils.castView(view, R.id.reply_content_layout, "field 'replyContentLayout'", RelativeLayout.class);
    replyContentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(55613);
        target.replyContentClick();
        MethodBeat.o(55613);
      }
    });
    view = Utils.findRequiredView(source, R.id.reply_delete, "field 'replyDelete' and method 'replyClick'");
    target.replyDelete = Utils.castView(view, R.id.reply_delete, "field 'replyDelete'", ImageView.class);
    replyDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(56471);
        target.replyClick();
        MethodBeat.o(56471);
      }
    });
    target.replyContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContent'", TextView.class);
    // Bound for its click only; no target field receives this view.
    view = Utils.findRequiredView(source, R.id.inform_del, "method 'onInformDelClick'");
    informDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(55859);
        target.onInformDelClick();
        MethodBeat.o(55859);
      }
    });
    MethodBeat.o(55935);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(55936);
    AbsChatActivity target = this.target;
    // A second unbind fails loudly; MethodBeat.o runs before the throw to keep the trace pair
    // balanced.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(55936);
      throw exception;
    }
    // Cleared first so the guard above catches any later call.
    this.target = null;

    target.logo = null;
    target.mUnreadCount = null;
    target.mBackLayout = null;
    target.mTitleLayout = null;
    target.uploadBar = null;
    target.previewImgLayout = null;
    target.preImg = null;
    target.previewMaskLayout = null;
    target.informHeader = null;
    target.informTitleTv = null;
    target.informIcon = null;
    target.mMainContainer = null;
    target.sub_title = null;
    target.toUserName = null;
    target.replyContentLayout = null;
    target.replyDelete = null;
    target.replyContent = null;

    // Detaching listeners drops their references to the target, which would otherwise outlive the
    // activity through the views.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    informHeaderView.setOnClickListener(null);
    informHeaderView = null;
    replyContentLayoutView.setOnClickListener(null);
    replyContentLayoutView = null;
    replyDeleteView.setOnClickListener(null);
    replyDeleteView = null;
    informDelView.setOnClickListener(null);
    informDelView = null;

    MethodBeat.o(55936);
  }
}
