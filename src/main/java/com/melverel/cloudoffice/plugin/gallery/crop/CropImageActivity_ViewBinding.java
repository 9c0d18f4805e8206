package com.melverel.cloudoffice.plugin.gallery.crop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Connects mCropImageView to the activity's layout. unbind() clears both that field and the
 * target, so neither reference outlives the binding.
 */
public class CropImageActivity_ViewBinding implements Unbinder {
    private CropImageActivity target;

    @UiThread
    public CropImageActivity_ViewBinding(CropImageActivity cropImageActivity, View view) {
        MethodBeat.i(90659);
        this.target = cropImageActivity;
        // Throws if the layout has no crop_image_view, or if that view is not a CropImageView.
        cropImageActivity.mCropImageView = Utils.findRequiredViewAsType(view, R.id.crop_image_view, "field 'mCropImageView'", CropImageView.class);
        MethodBeat.o(90659);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(90660);
        CropImageActivity cropImageActivity = this.target;
        if (cropImageActivity != null) {
            this.target = null;
            cropImageActivity.mCropImageView = null;
            MethodBeat.o(90660);
            return;
        }
        // A second unbind() finds target already null and ends up here.
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(90660);
        throw illegalStateException;
    }
}
