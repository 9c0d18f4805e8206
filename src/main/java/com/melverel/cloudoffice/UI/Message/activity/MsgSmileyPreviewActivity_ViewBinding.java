package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the preview image view after the base activity's views are bound.
 */
public class MsgSmileyPreviewActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private MsgSmileyPreviewActivity target;

  @UiThread
  public MsgSmileyPreviewActivity_ViewBinding(MsgSmileyPreviewActivity target, View source) {
    super(target, source);
    MethodBeat.i(55687);
    this.target = target;

    target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.pic, "field 'mGifImageView'", ImageView.class);
    MethodBeat.o(55687);
  }

  @Override
  public void unbind() {
    MethodBeat.i(55688);
    MsgSmileyPreviewActivity target = this.target;
    // Unbinding twice throws an exception, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The preview field is cleared before the parent's fields, so the activity does not keep a
    // reference to the view.
    target.mGifImageView = null;

    super.unbind();
    MethodBeat.o(55688);
  }
}
