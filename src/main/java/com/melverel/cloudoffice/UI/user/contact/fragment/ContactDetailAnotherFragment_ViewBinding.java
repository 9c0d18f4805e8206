package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.NotifyingScrollView;
import com.melverel.cloudoffice.View.ScrollListView;

public class ContactDetailAnotherFragment_ViewBinding extends ContactBaseFragmentV2_ViewBinding {
  private ContactDetailAnotherFragment target;

  private View sendMessageView;
  private View taskListView;
  private View faceView;
  private View saveLocalView;

  @UiThread
  public ContactDetailAnotherFragment_ViewBinding(final ContactDetailAnotherFragment target, View source) {
    super(target, source);
    MethodBeat.i(64981);

    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NotifyingScrollView.class);
    target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", ScrollListView.class);
    target.list_header_divider = Utils.findRequiredView(source, R.id.list_header_divider, "field 'list_header_divider'");
    target.mDetailLayout = Utils.findRequiredView(source, R.id.detail_layout, "field 'mDetailLayout'");
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
    target.mBottomLayout = Utils.findRequiredView(source, R.id.layout_publish_message, "field 'mBottomLayout'");
    View view;
    // One view is bound both as the mSendMessageLayout field and as the onSendMessage click
    // target. Unbinding clears both.
    view = Utils.findRequiredView(source, R.id.publish_message, "field 'mSendMessageLayout' and method 'onSendMessage'");
    target.mSendMessageLayout = view;
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(65657);
        target.onSendMessage();
        MethodBeat.o(65657);
      }
    });
    target.mHeaderLayout = Utils.findRequiredView(source, R.id.contact_detail_header_container, "field 'mHeaderLayout'");
    // The task list view is bound as a raw View for its click listener and cast to TextView for
    // the field. Binding fails if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.task_list_tv, "field 'mTaskListTv' and method 'onGoToTaskList'");
    target.mTaskListTv = Utils.castView(view, R.id.task_list_tv, "field 'mTaskListTv'", TextView.class);
    taskListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(66016);
        target.onGoToTaskList();
        MethodBeat.o(66016);
      }
    });
    // The face view is optional. When the layout lacks it, faceView stays null and unbind skips
    // it.
    view = source.findViewById(R.id.face);
    if (view != null) {
      faceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          MethodBeat.i(65521);
          target.onFaceClick();
          MethodBeat.o(65521);
        }
      });
    }
    // The save-local view has only a click binding and no field, so it is reached only through
    // saveLocalView.
    view = Utils.findRequiredView(source, R.id.contact_save_local, "method 'onSaveClick'");
    saveLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(65920);
        target.onSaveClick();
        MethodBeat.o(65920);
      }
    });
    MethodBeat.o(64981);
  }

  @Override
  public void unbind() {
    MethodBeat.i(64982);
    ContactDetailAnotherFragment target = this.target;
    if (target == null) {
      IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(64982);
      throw localIllegalStateException;
    }
    this.target = null;

    target.mScrollView = null;
    target.mListView = null;
    target.list_header_divider = null;
    target.mDetailLayout = null;
    target.mLoadingView = null;
    target.mBottomLayout = null;
    target.mSendMessageLayout = null;
    target.mHeaderLayout = null;
    target.mTaskListTv = null;

    // Listeners are removed before the references are dropped, so views that outlive the fragment
    // do not call back into it.
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    taskListView.setOnClickListener(null);
    taskListView = null;
    if (faceView != null) {
      faceView.setOnClickListener(null);
      faceView = null;
    }
    saveLocalView.setOnClickListener(null);
    saveLocalView = null;

    // The superclass unbind runs last, after this class has cleared its own fields.
    super.unbind();
    MethodBeat.o(64982);
  }
}
