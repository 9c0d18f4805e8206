package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

/**
 * Binds the list, empty view, letter index, letter tip and search text; each is required, so a
 * layout lacking one fails at bind time.
 */
public class AbsLocalContactListFragment_ViewBinding extends ContactBaseFragmentV2_ViewBinding {
  private AbsLocalContactListFragment target;

  @UiThread
  public AbsLocalContactListFragment_ViewBinding(AbsLocalContactListFragment target,
      View source) {
    super(target, source);
    MethodBeat.i(65634);

    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", PinnedHeaderListView.class);
    target.mEmptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'mEmptyView'");
    target.mCharacterListView = Utils.findRequiredViewAsType(source, R.id.quick_search_list, "field 'mCharacterListView'", RightCharacterListView.class);
    target.mLetterTv = Utils.findRequiredViewAsType(source, R.id.tv_letter_show, "field 'mLetterTv'", TextView.class);
    target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.local_contact_search_no_result_text, "field 'mSearchTv'", TextView.class);
    MethodBeat.o(65634);
  }

  @Override
  public void unbind() {
    MethodBeat.i(65635);
    AbsLocalContactListFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) {
      MethodBeat.o(65635);
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is dropped before the fields are cleared, so any later unbind sees null.
    this.target = null;

    target.mListView = null;
    target.mEmptyView = null;
    target.mCharacterListView = null;
    target.mLetterTv = null;
    target.mSearchTv = null;

    // The parent binding is released last, after this class's fields.
    super.unbind();
    MethodBeat.o(65635);
  }
}
