package com.melverel.cloudoffice.UI.CommonUI.Widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Fills the ManagerGuideView fields from the inflated source view. unbind clears them again.
 */
public class ManagerGuideView_ViewBinding implements Unbinder {
  private ManagerGuideView target;

  @UiThread
  public ManagerGuideView_ViewBinding(ManagerGuideView target, View source) {
    MethodBeat.i(72994);
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type. The
    // quoted field name appears in that error.
    target.mRlLayout_01 = Utils.findRequiredViewAsType(source, R.id.rl_layout_01, "field 'mRlLayout_01'", RelativeLayout.class);
    target.mImageBg_01 = Utils.findRequiredViewAsType(source, R.id.iv_image_01, "field 'mImageBg_01'", ImageView.class);
    target.mTextNumber_01 = Utils.findRequiredViewAsType(source, R.id.tv_text_number_01, "field 'mTextNumber_01'", TextView.class);
    target.mTextContent_01 = Utils.findRequiredViewAsType(source, R.id.tv_text_content_01, "field 'mTextContent_01'", TextView.class);
    target.mRlLayout_02 = Utils.findRequiredViewAsType(source, R.id.rl_layout_02, "field 'mRlLayout_02'", RelativeLayout.class);
    target.mImageBg_02 = Utils.findRequiredViewAsType(source, R.id.iv_image_02, "field 'mImageBg_02'", ImageView.class);
    target.mTextNumber_02 = Utils.findRequiredViewAsType(source, R.id.tv_text_number_02, "field 'mTextNumber_02'", TextView.class);
    target.mTextContent_02 = Utils.findRequiredViewAsType(source, R.id.tv_text_content_02, "field 'mTextContent_02'", TextView.class);
    target.mRlLayout_03 = Utils.findRequiredViewAsType(source, R.id.rl_layout_03, "field 'mRlLayout_03'", RelativeLayout.class);
    target.mImageBg_03 = Utils.findRequiredViewAsType(source, R.id.iv_image_03, "field 'mImageBg_03'", ImageView.class);
    target.mTextNumber_03 = Utils.findRequiredViewAsType(source, R.id.tv_text_number_03, "field 'mTextNumber_03'", TextView.class);
    target.mTextContent_03 = Utils.findRequiredViewAsType(source, R.id.tv_text_content_03, "field 'mTextContent_03'", TextView.class);
    target.mRlLayout_04 = Utils.findRequiredViewAsType(source, R.id.rl_layout_04, "field 'mRlLayout_04'", RelativeLayout.class);
    target.mImageBg_04 = Utils.findRequiredViewAsType(source, R.id.iv_image_04, "field 'mImageBg_04'", ImageView.class);
    target.mTextNumber_04 = Utils.findRequiredViewAsType(source, R.id.tv_text_number_04, "field 'mTextNumber_04'", TextView.class);
    target.mTextContent_04 = Utils.findRequiredViewAsType(source, R.id.tv_text_content_04, "field 'mTextContent_04'", TextView.class);
    MethodBeat.o(72994);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(72995);
    ManagerGuideView target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared."); MethodBeat.o(72995); throw illegalStateException;
    }
    // The target reference is cleared first, so the binding no longer holds the view even though
    // the fields are nulled afterwards.
    this.target = null;

    // After this, any call to highlightItem or setShowPage would hit null fields.
    target.mRlLayout_01 = null;
    target.mImageBg_01 = null;
    target.mTextNumber_01 = null;
    target.mTextContent_01 = null;
    target.mRlLayout_02 = null;
    target.mImageBg_02 = null;
    target.mTextNumber_02 = null;
    target.mTextContent_02 = null;
    target.mRlLayout_03 = null;
    target.mImageBg_03 = null;
    target.mTextNumber_03 = null;
    target.mTextContent_03 = null;
    target.mRlLayout_04 = null;
    target.mImageBg_04 = null;
    target.mTextNumber_04 = null;
    target.mTextContent_04 = null;
    MethodBeat.o(72995);
  }
}
