package com.melverel.cloudoffice.UI.Task.Activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomReplyView;
import com.melverel.cloudoffice.View.AutofitTextView;

/**
 * Binds the shared views of the task detail screen and wires its touch and click handlers.
 */
public class TaskDetailsActivity_ViewBinding implements Unbinder {
  private TaskDetailsActivity target;

  private View replyMaskView;

  private View closeView;

  private View captureView;

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target, View source) {
    MethodBeat.i(79459);

    this.target = target;

    target.replyView = Utils.findRequiredViewAsType(source, R.id.crv_bottom_reply, "field 'replyView'", CustomReplyView.class);
    target.mToolbarMask = Utils.findRequiredView(source, R.id.mask_toolbar, "field 'mToolbarMask'");
    View view;
    view = Utils.findRequiredView(source, R.id.mask_reply_layout, "field 'mReplyMask' and method 'onTouch'");
    target.mReplyMask = view;
    replyMaskView = view;
    // The touch result is passed back, so when onTouch returns true, the touch does not reach
    // views beneath the mask.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        MethodBeat.i(79821);
        boolean handled = target.onTouch(v, event);
        MethodBeat.o(79821);
        return handled;
      }
    });
    target.mEmptyView = Utils.findRequiredView(source, R.id.stub_empty_view, "field 'mEmptyView'");
    view = Utils.findRequiredView(source, R.id.toolbar_close, "field 'mCloseTv' and method 'onClickCloseStack'");
    // castView checks the type and throws if the view is not a TextView.
    target.mCloseTv = Utils.castView(view, R.id.toolbar_close, "field 'mCloseTv'", TextView.class);
    closeView = view;
    // Close and capture taps are debounced and call handlers that take no view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(79457);
        target.onClickCloseStack();
        MethodBeat.o(79457);
      }
    });
    target.title_divider = Utils.findRequiredView(source, R.id.title_divider, "field 'title_divider'");
    target.mRecorderInfoView = Utils.findRequiredViewAsType(source, R.id.msg_recorder_info_view, "field 'mRecorderInfoView'", RelativeLayout.class);
    target.mRecorderInfoTextView = Utils.findRequiredViewAsType(source, R.id.msg_recorder_info_textview, "field 'mRecorderInfoTextView'", TextView.class);
    target.tv_task_label = Utils.findRequiredViewAsType(source, R.id.tv_task_label, "field 'tv_task_label'", TextView.class);
    target.earpiece_layout = Utils.findRequiredViewAsType(source, R.id.earpiece_layout, "field 'earpiece_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_capture, "field 'mImageCapture' and method 'onClickCapture'");
    target.mImageCapture = Utils.castView(view, R.id.ib_capture, "field 'mImageCapture'", ImageButton.class);
    captureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(79825);
        target.onClickCapture();
        MethodBeat.o(79825);
      }
    });
    // This is the only optional view; it stays null when the layout lacks it, so callers must
    // check for null.
    target.mToolbarSecondTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_second_title, "field 'mToolbarSecondTitle'", AutofitTextView.class);
    MethodBeat.o(79459);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(79460);
    TaskDetailsActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) {IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
    MethodBeat.o(79460);
    throw exception;}

    this.target = null;

    // Fields are nulled so that no views stay reachable from the activity after unbinding.
    target.replyView = null;
    target.mToolbarMask = null;
    target.mReplyMask = null;
    target.mEmptyView = null;
    target.mCloseTv = null;
    target.title_divider = null;
    target.mRecorderInfoView = null;
    target.mRecorderInfoTextView = null;
    target.tv_task_label = null;
    target.earpiece_layout = null;
    target.mImageCapture = null;
    target.mToolbarSecondTitle = null;

    // The held views drop their listeners, which point back at the target.
    replyMaskView.setOnTouchListener(null);
    replyMaskView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    captureView.setOnClickListener(null);
    captureView = null;

    MethodBeat.o(79460);
  }
}
