package com.melverel.cloudoffice.UI.Search.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Adds the two tag-screen views on top of the SearchFragmentV2 bindings; the parent constructor
 * binds its fields first.
 */
public class SearchFragmentWithTag_ViewBinding extends SearchFragmentV2_ViewBinding {
  private SearchFragmentWithTag target;

  @UiThread
  public SearchFragmentWithTag_ViewBinding(SearchFragmentWithTag target, View source) {
    super(target, source);
    MethodBeat.i(70555);

    this.target = target;

    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.mAdvanceSearch = Utils.findRequiredViewAsType(source, R.id.tv_advance_btn, "field 'mAdvanceSearch'", TextView.class);
    MethodBeat.o(70555);
  }

  @Override
  public void unbind() {
    MethodBeat.i(70556);
    SearchFragmentWithTag target = this.target;
    if (target == null) {MethodBeat.o(70556);throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    // Own fields are cleared before the parent clears the shared ones.
    target.tv_label = null;
    target.mAdvanceSearch = null;

    super.unbind();
    MethodBeat.o(70556);
  }
}
