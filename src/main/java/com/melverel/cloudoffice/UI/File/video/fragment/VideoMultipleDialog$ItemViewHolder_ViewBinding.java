package com.melverel.cloudoffice.UI.File.video.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds and clears tvContent for ItemViewHolder by view id.
 */
public class VideoMultipleDialog$ItemViewHolder_ViewBinding implements Unbinder {
  private VideoMultipleDialog.ItemViewHolder target;

  @UiThread
  public VideoMultipleDialog$ItemViewHolder_ViewBinding(VideoMultipleDialog.ItemViewHolder target,
      View source) {
    MethodBeat.i(47214);
    this.target = target;

    // Throws if the layout has no tv_content view of type TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    MethodBeat.o(47214);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(47215);
    VideoMultipleDialog.ItemViewHolder target = this.target;
    // A second unbind call is an error rather than a no-op.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(47215);
      throw e;
    }
    this.target = null;

    target.tvContent = null;
    MethodBeat.o(47215);
  }
}
