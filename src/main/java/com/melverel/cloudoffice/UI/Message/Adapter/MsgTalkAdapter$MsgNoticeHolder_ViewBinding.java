package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

/**
 * Binds the notice row, which extends the abstract base binding rather than the Me base.
 */
public class MsgTalkAdapter$MsgNoticeHolder_ViewBinding<T extends MsgTalkAdapter.MsgNoticeHolder> extends MsgTalkAdapter$AbsBaseViewHolder_ViewBinding<T> {
  public MsgTalkAdapter$MsgNoticeHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    // The field time is bound to R.id.itemtime.
    target.time = Utils.findRequiredViewAsType(source, R.id.itemtime, "field 'time'", TextView.class);
    target.manage = Utils.findRequiredViewAsType(source, R.id.manage, "field 'manage'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read the target before the base unbind runs.
    MsgTalkAdapter.MsgNoticeHolder target = this.target;

    super.unbind();

    target.notice = null;
    target.time = null;
    target.manage = null;
  }
}
