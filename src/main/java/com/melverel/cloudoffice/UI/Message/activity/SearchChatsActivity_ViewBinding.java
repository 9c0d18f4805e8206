package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * Binds only the list; the base binding handles the rest of the base activity's views.
 */
public class SearchChatsActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private SearchChatsActivity target;

  @UiThread
  public SearchChatsActivity_ViewBinding(SearchChatsActivity target, View source) {
    super(target, source);
    MethodBeat.i(54503);
    this.target = target;

    // Required lookup, so a layout missing mlist fails here instead of at first use.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mListView'", ListViewExtensionFooter.class);
    MethodBeat.o(54503);
  }

  @Override
  public void unbind() {
    MethodBeat.i(54504);
    SearchChatsActivity target = this.target;
    if (target == null) {
      IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(54504);
      throw localIllegalStateException;
    }
    this.target = null;

    target.mListView = null;

    // The subclass field is cleared before the base binding releases its own views.
    super.unbind();
    MethodBeat.o(54504);
  }
}
