package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the company header views; the optional lookups leave the fields null when a layout lacks
 * those ids.
 */
public class ContactListNormalShowFragment_ViewBinding extends AbsContactListFragment_ViewBinding {
  private ContactListNormalShowFragment target;

  @UiThread
  public ContactListNormalShowFragment_ViewBinding(ContactListNormalShowFragment target,
      View source) {
    super(target, source);
    MethodBeat.i(65072);
    this.target = target;

    target.mCompanyLayout = source.findViewById(R.id.company_layout);
    target.mGroupIconIv = Utils.findOptionalViewAsType(source, R.id.company_logo, "field 'mGroupIconIv'", ImageView.class);
    target.mGroupNameTv = Utils.findOptionalViewAsType(source, R.id.company_name, "field 'mGroupNameTv'", TextView.class);
    MethodBeat.o(65072);
  }

  @Override
  public void unbind() {
    MethodBeat.i(65073);
    ContactListNormalShowFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) {
      IllegalStateException stateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(65073);
      throw stateException;
    }
    this.target = null;

    // Fields are cleared before super.unbind() so the fragment keeps no references to views.
    target.mCompanyLayout = null;
    target.mGroupIconIv = null;
    target.mGroupNameTv = null;

    super.unbind();
    MethodBeat.o(65073);
  }
}
