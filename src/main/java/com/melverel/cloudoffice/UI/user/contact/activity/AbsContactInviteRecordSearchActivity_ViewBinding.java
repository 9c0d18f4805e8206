package com.melverel.cloudoffice.UI.user.contact.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.YYWSearchView;

public class AbsContactInviteRecordSearchActivity_ViewBinding extends ContactBaseActivityV2_ViewBinding {
  private AbsContactInviteRecordSearchActivity target;

  @UiThread
  public AbsContactInviteRecordSearchActivity_ViewBinding(AbsContactInviteRecordSearchActivity target, View source) {
    super(target, source);
    MethodBeat.i(62717);

    this.target = target;

    // The search view is required; a layout without the id fails at bind time.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearchView'", YYWSearchView.class);
    MethodBeat.o(62717);
  }

  @Override
  public void unbind() {
    MethodBeat.i(62718);
    AbsContactInviteRecordSearchActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(62718);
      throw localIllegalStateException;
    }
    this.target = null;

    target.mSearchView = null;

    super.unbind();
    MethodBeat.o(62718);
  }
}
