package com.melverel.cloudoffice.plugin.gallery.album.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MultiTouchViewPager;

public class LocalAlbumPreviewActivity_ViewBinding implements Unbinder {
    private LocalAlbumPreviewActivity target;

    /**
     * Each view must exist in source with the given type or binding throws; the quoted field names
     * only label that error.
     */
    @UiThread
    public LocalAlbumPreviewActivity_ViewBinding(LocalAlbumPreviewActivity target, View source) {

        MethodBeat.i(90743);
        this.target = target;

        target.mPictureViewPager = Utils.findRequiredViewAsType(source, R.id.picture_view_pager, "field 'mPictureViewPager'", MultiTouchViewPager.class);
        target.mCheckView = Utils.findRequiredViewAsType(source, R.id.pic_chk, "field 'mCheckView'", CheckBox.class);
        target.mOriginView = Utils.findRequiredViewAsType(source, R.id.rbtn_original, "field 'mOriginView'", CheckBox.class);
        target.footerCheckLayout = Utils.findRequiredViewAsType(source, R.id.footer_check, "field 'footerCheckLayout'", RelativeLayout.class);
        MethodBeat.o(90743);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(90744);
        LocalAlbumPreviewActivity target = this.target;
        // A second unbind is an error, not a no-op.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            // Close the trace before throwing so every i(90744) stays paired with an o.
            MethodBeat.o(90744);
            throw exception;
        } else {
            // Clearing target first sends any later unbind into the throwing branch.
            this.target = null;
            target.mPictureViewPager = null;
            target.mCheckView = null;
            target.mOriginView = null;
            target.footerCheckLayout = null;
            MethodBeat.o(90744);
        }
    }
}
