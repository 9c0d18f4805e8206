package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactListNormalShowFragment_ViewBinding;

/**
 * Binds the no-result text view on top of the parent binding.
 */
public class ContactNormalGroupSearchFragment_ViewBinding extends ContactListNormalShowFragment_ViewBinding {
  private ContactNormalGroupSearchFragment target;

  @UiThread
  public ContactNormalGroupSearchFragment_ViewBinding(ContactNormalGroupSearchFragment target,
                                                      View source) {
    super(target, source);
    MethodBeat.i(64384);
    this.target = target;

    target.mSearchEmptyTv = Utils.findRequiredViewAsType(source, R.id.contact_search_no_result_text, "field 'mSearchEmptyTv'", TextView.class);
    MethodBeat.o(64384);
  }

  @Override
  public void unbind() {
    MethodBeat.i(64385);
    ContactNormalGroupSearchFragment target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) {
      IllegalStateException ise = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(64385);
      throw ise;
    }
    this.target = null;

    target.mSearchEmptyTv = null;

    // The parent is unbound last, after this class has dropped its own references.
    super.unbind();
    MethodBeat.o(64385);
  }
}
