package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the group row views; root, title, icon and arrow must all exist in the group layout.
 */
public class ContactGroupListAdapter$GroupViewHolder_ViewBinding extends AbsContactGroupListAdapter$BaseViewHolder_ViewBinding {
  private ContactGroupListAdapter.GroupViewHolder target;

  @UiThread
  public ContactGroupListAdapter$GroupViewHolder_ViewBinding(ContactGroupListAdapter.GroupViewHolder target,
      View source) {
    super(target, source);
    MethodBeat.i(64488);
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.cateName = Utils.findRequiredViewAsType(source, android.R.id.title, "field 'cateName'", TextView.class);
    target.cateIcon = Utils.findRequiredViewAsType(source, android.R.id.icon, "field 'cateIcon'", ImageView.class);
    target.arrow = Utils.findRequiredView(source, R.id.arrow_icon, "field 'arrow'");
    MethodBeat.o(64488);
  }

  /**
   * Unbinding twice throws IllegalStateException. Fields are nulled so the holder no longer holds
   * on to the views.
   */
  @Override
  public void unbind() {
    MethodBeat.i(64489);
    ContactGroupListAdapter.GroupViewHolder target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(64489);
      throw e;
    }
    this.target = null;

    target.root = null;
    target.cateName = null;
    target.cateIcon = null;
    target.arrow = null;

    super.unbind();
    MethodBeat.o(64489);
  }
}
