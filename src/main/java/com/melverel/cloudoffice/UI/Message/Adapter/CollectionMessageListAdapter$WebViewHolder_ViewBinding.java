package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the web card icon and title on top of the shared fields.
 */
public class CollectionMessageListAdapter$WebViewHolder_ViewBinding extends CollectionMessageListAdapter$AbsChatCollectViewHolder_ViewBinding {
  private CollectionMessageListAdapter.WebViewHolder target;

  @UiThread
  public CollectionMessageListAdapter$WebViewHolder_ViewBinding(
      CollectionMessageListAdapter.WebViewHolder target, View source) {
    super(target, source);
    MethodBeat.i(57834);
    this.target = target;

    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    MethodBeat.o(57834);
  }

  @Override
  public void unbind() {
    MethodBeat.i(57835);
    CollectionMessageListAdapter.WebViewHolder target = this.target;
    // A second unbind throws after closing the trace entry.
    if (target == null) {
      MethodBeat.o(57835);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.iv_title = null;
    target.tv_title = null;

    // The base unbind clears the shared name, time and source fields.
    super.unbind();
    MethodBeat.o(57835);
  }
}
