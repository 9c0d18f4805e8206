package com.melverel.cloudoffice.UI.File.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CustomViewPager;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

public class FileUploadDownActivity_ViewBinding implements Unbinder {

    private FileUploadDownActivity target;

    @UiThread
    public FileUploadDownActivity_ViewBinding(FileUploadDownActivity target, View source) {
        MethodBeat.i(47526);

        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has the wrong type; the
        // quoted field name appears in that error.
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", PagerSlidingTabStripWithRedDot.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", CustomViewPager.class);

        MethodBeat.o(47526);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(47527);

        FileUploadDownActivity target = this.target;
        // Calling unbind a second time throws, because the target has already been cleared.
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(47527);
            throw localIllegalStateException;
        }

        this.target = null;

        // These fields are cleared so the activity does not keep holding the destroyed views.
        target.pageIndicator = null;
        target.toolbar = null;
        target.mViewPage = null;

        MethodBeat.o(47527);
    }
}
