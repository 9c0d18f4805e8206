package com.melverel.cloudoffice.UI.CommonUI.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.ext.SubsamplingScaleImageView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MaterialRippleButton;

import uk.co.senab.photoview.DragPhotoView;

/**
 * Binds the picture views and the source-picture button to the fragment; unbind must run at most
 * once.
 */
public class PictureShowFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PictureShowFragment target;

    private View viewSourcePic;

    @UiThread
    public PictureShowFragment_ViewBinding(final PictureShowFragment target, View source) {
        super(target, source);
        MethodBeat.i(74447);

        this.target = target;

        // Each lookup throws if the id is missing from the layout, naming the field in the
        // message.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", DragPhotoView.class);
        target.largeImageView = Utils.findRequiredViewAsType(source, R.id.large_imageView, "field 'largeImageView'", SubsamplingScaleImageView.class);
        target.mllContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mllContent'", LinearLayout.class);
        target.cirleProgress = Utils.findRequiredViewAsType(source, R.id.cirle_progress, "field 'cirleProgress'", ProgressBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_source_pic, "field 'materialRippleButton' and method 'sourceBtnClick'");
        target.materialRippleButton = Utils.castView(view, R.id.btn_source_pic, "field 'materialRippleButton'", MaterialRippleButton.class);
        // The button is kept so unbind can remove its click listener.
        viewSourcePic = view;
        // The debouncing listener drops rapid repeat taps before calling sourceBtnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(74482);

                target.sourceBtnClick();
                MethodBeat.o(74482);
            }
        });
        MethodBeat.o(74447);
    }

    @Override
    public void unbind() {
        MethodBeat.i(74448);

        PictureShowFragment target = this.target;
        // A second unbind throws because the target was cleared by the first.
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(74448);
            throw localIllegalStateException;
        }
        this.target = null;

        target.imageView = null;
        target.largeImageView = null;
        target.mllContent = null;
        target.cirleProgress = null;
        target.materialRippleButton = null;

        // Removing the listener keeps the view from holding the fragment after unbind.
        viewSourcePic.setOnClickListener(null);
        viewSourcePic = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
        MethodBeat.o(74448);
    }
}
