package com.melverel.cloudoffice.UI.News.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * Binds the result list and the empty-text view. Both are required, so the binding throws if the
 * layout lacks either.
 */
public class NewsSearchFragment_ViewBinding extends NewsBaseFragment_ViewBinding {
  private NewsSearchFragment fragment;

  @UiThread
  public NewsSearchFragment_ViewBinding(NewsSearchFragment fragment,
      View source) {
    super(fragment,source);
    MethodBeat.i(72645);
    this.fragment = fragment;
    fragment.listViewExtensionFooter = Utils.findRequiredViewAsType(source, R.id.list, "field 'listViewExtensionFooter'", ListViewExtensionFooter.class);
    fragment.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    MethodBeat.o(72645);
  }

  @Override
  public void unbind() {
    MethodBeat.i(72646);
    NewsSearchFragment fragment = this.fragment;
    // Unbinding twice throws instead of silently passing.
    if (fragment == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(72646);
      throw exception;
    }

    this.fragment = null;
    fragment.listViewExtensionFooter = null;
    fragment.tvEmpty = null;
    super.unbind();
    MethodBeat.o(72646);
  }
}
