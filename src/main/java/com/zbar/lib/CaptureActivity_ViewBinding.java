package com.zbar.lib;

import android.view.View;
import android.view.ViewGroup;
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
 * Binds the scan screen's view fields; every id is required, so a missing view or wrong type
 * throws while binding.
 */
public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
    MethodBeat.i(33608);
    this.target = target;

    target.captureNointentWord =
        Utils.findRequiredViewAsType(source, R.id.capture_nointent_word, "field 'captureNointentWord'", TextView.class);
    target.mContainer =
        Utils.findRequiredViewAsType(source, R.id.capture_containter, "field 'mContainer'", ViewGroup.class);
    target.mCropLayout =
        Utils.findRequiredViewAsType(source, R.id.capture_crop_layout, "field 'mCropLayout'", RelativeLayout.class);
    target.chooseScanCode =
        Utils.findRequiredViewAsType(source, R.id.choose_scan_code, "field 'chooseScanCode'", ImageView.class);
    target.openFlashLight =
        Utils.findRequiredViewAsType(source, R.id.choose_flash_open, "field 'openFlashLight'", ImageView.class);
    target.mOpenFlashLightText =
        Utils.findRequiredViewAsType(source, R.id.tv_choose_flash_open, "field 'mOpenFlashLightText'", TextView.class);
    target.mQrLineView =
        Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'mQrLineView'", ImageView.class);
    target.lb_capture_toast_img =
        Utils.findRequiredViewAsType(source, R.id.lb_capture_toast_img, "field 'lb_capture_toast_img'", TextView.class);
    target.tvAlbum =
        Utils.findRequiredViewAsType(source, R.id.toolbar_album, "field 'tvAlbum'", TextView.class);
    target.ivAlbum =
        Utils.findRequiredViewAsType(source, R.id.toolbar_album_image, "field 'ivAlbum'", ImageView.class);
    MethodBeat.o(33608);
  }

  @CallSuper
  @Override
  public void unbind() {
    MethodBeat.i(33609);
    CaptureActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) {
      MethodBeat.o(33609);
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so after this point the binding no longer holds
    // the activity.
    this.target = null;

    // Clearing the fields drops the references to views of the destroyed layout.
    target.captureNointentWord = null;
    target.mContainer = null;
    target.mCropLayout = null;
    target.chooseScanCode = null;
    target.openFlashLight = null;
    target.mOpenFlashLightText = null;
    target.mQrLineView = null;
    target.lb_capture_toast_img = null;
    target.tvAlbum = null;
    target.ivAlbum = null;
    MethodBeat.o(33609);
  }
}
