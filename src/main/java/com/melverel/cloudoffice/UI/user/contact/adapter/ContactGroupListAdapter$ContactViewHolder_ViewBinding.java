package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Looks up each contact row view by id when the holder is built; a missing view fails at that
 * point rather than later during binding.
 */
public class ContactGroupListAdapter$ContactViewHolder_ViewBinding extends AbsContactGroupListAdapter$BaseViewHolder_ViewBinding {
  private ContactGroupListAdapter.ContactViewHolder target;

  @UiThread
  public ContactGroupListAdapter$ContactViewHolder_ViewBinding(ContactGroupListAdapter.ContactViewHolder target,
      View source) {
    super(target, source);
    MethodBeat.i(64545);
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.name, "field 'userName'", TextView.class);
    target.cateName = Utils.findRequiredViewAsType(source, R.id.cate_name, "field 'cateName'", TextView.class);
    target.face = Utils.findRequiredViewAsType(source, R.id.face, "field 'face'", ImageView.class);
    target.call = Utils.findRequiredView(source, R.id.call, "field 'call'");
    target.chat = Utils.findRequiredView(source, R.id.chat, "field 'chat'");
    MethodBeat.o(64545);
  }

  /**
   * May run once only: a second call throws because target has already been cleared.
   */
  @Override
  public void unbind() {
    MethodBeat.i(64546);
    ContactGroupListAdapter.ContactViewHolder target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(64546);
      throw e;
    }
    // Target is cleared before the fields so that a repeated unbind is detected. The superclass
    // fields are released last.
    this.target = null;

    target.userName = null;
    target.cateName = null;
    target.face = null;
    target.call = null;
    target.chat = null;

    super.unbind();
    MethodBeat.o(64546);
  }
}
