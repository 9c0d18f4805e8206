package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.dynamicview.DynamicListLayout;
import com.melverel.cloudoffice.View.dynamicview.DynamicListView;
import com.melverel.view.ptr.header.PathLoadingView;

/**
 * Binds the chat fragment's message list, its wrapper, the unread count label, the history tip and
 * the loading view; all are required.
 */
public class AbsChatFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
  private AbsChatFragment target;

  @UiThread
  public AbsChatFragment_ViewBinding(AbsChatFragment target, View source) {
    super(target, source);
    MethodBeat.i(59479);

    this.target = target;

    target.messageDetailList = Utils.findRequiredViewAsType(source, R.id.user_message_detail_list, "field 'messageDetailList'", DynamicListView.class);
    target.dynamicListLayout = Utils.findRequiredViewAsType(source, R.id.user_message_detail_list_wraper, "field 'dynamicListLayout'", DynamicListLayout.class);
    target.unreadMsgTv = Utils.findRequiredViewAsType(source, R.id.unread_msg_count, "field 'unreadMsgTv'", TextView.class);
    target.layout_tip_load_history = Utils.findRequiredViewAsType(
        source, R.id.layout_tip_load_history, "field 'layout_tip_load_history'", LinearLayout.class);
      target.path_loading_view = Utils.findRequiredViewAsType(
              source, R.id.path_loading_view, "field 'path_loading_view'", PathLoadingView.class);
      MethodBeat.o(59479);
  }

  /**
   * Releases the view references after the fragment's view is destroyed; calling this a second
   * time throws IllegalStateException.
   */
  @Override
  public void unbind() {
    MethodBeat.i(59480);
    AbsChatFragment target = this.target;
    if (target == null) {
      MethodBeat.o(59480);
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.messageDetailList = null;
    target.dynamicListLayout = null;
    target.unreadMsgTv = null;
    target.layout_tip_load_history = null;
      target.path_loading_view = null;

    super.unbind();
    MethodBeat.o(59480);
  }
}
