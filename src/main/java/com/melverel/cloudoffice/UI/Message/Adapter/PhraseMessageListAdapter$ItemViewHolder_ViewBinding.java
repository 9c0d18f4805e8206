package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Looks up the holder's views by id when the holder is constructed.
 */
public class PhraseMessageListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PhraseMessageListAdapter.ItemViewHolder target;

  @UiThread
  public PhraseMessageListAdapter$ItemViewHolder_ViewBinding(PhraseMessageListAdapter.ItemViewHolder target, View source) {
    MethodBeat.i(57601);
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.add_phrase = Utils.findRequiredViewAsType(source, R.id.add_phrase, "field 'add_phrase'", TextView.class);
    // The divider is looked up as a plain View, so it can be any view type in the layout.
    target.view = Utils.findRequiredView(source, R.id.cut_line_phrase, "field 'view'");
    target.ll_add_phrase = Utils.findRequiredViewAsType(source, R.id.ll_add_phrase, "field 'll_add_phrase'", LinearLayout.class);
    MethodBeat.o(57601);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(57602);
    PhraseMessageListAdapter.ItemViewHolder target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) {
      IllegalStateException e =  new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(57602);
      throw e;
    }
    // The target is cleared before the fields, which makes any later unbind fail at the check
    // above.
    this.target = null;

    target.tvName = null;
    target.add_phrase = null;
    target.view = null;
    target.ll_add_phrase = null;
    MethodBeat.o(57602);
  }
}
