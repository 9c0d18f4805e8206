package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the group record views on top of the shared fields; all four are required in the layout.
 */
public class CollectionMessageListAdapter$GroupViewHolder_ViewBinding extends CollectionMessageListAdapter$AbsChatCollectViewHolder_ViewBinding {
  private CollectionMessageListAdapter.GroupViewHolder target;

  @UiThread
  public CollectionMessageListAdapter$GroupViewHolder_ViewBinding(
      CollectionMessageListAdapter.GroupViewHolder target, View source) {
    super(target, source);
    MethodBeat.i(58380);
    this.target = target;

    target.tv_who_s_chat_record = Utils.findRequiredViewAsType(source, R.id.tv_who_s_chat_record, "field 'tv_who_s_chat_record'", TextView.class);
    target.tv_chat_record_first = Utils.findRequiredViewAsType(source, R.id.tv_chat_record_first, "field 'tv_chat_record_first'", TextView.class);
    target.tv_chat_record_second = Utils.findRequiredViewAsType(source, R.id.tv_chat_record_second, "field 'tv_chat_record_second'", TextView.class);
    target.tv_chat_record_third = Utils.findRequiredViewAsType(source, R.id.tv_chat_record_third, "field 'tv_chat_record_third'", TextView.class);
    MethodBeat.o(58380);
  }

  @Override
  public void unbind() {
    MethodBeat.i(58381);
    // Fields are cleared before the base unbind so a repeated call fails here with this class's
    // target already null.
    CollectionMessageListAdapter.GroupViewHolder target = this.target;
    if (target == null) {
      MethodBeat.o(58381);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_who_s_chat_record = null;
    target.tv_chat_record_first = null;
    target.tv_chat_record_second = null;
    target.tv_chat_record_third = null;

    // Must come last so the shared fields are cleared too, after this class's own state.
    super.unbind();
    MethodBeat.o(58381);
  }
}
