package com.melverel.cloudoffice.UI.File.activity.v2;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.view.NoScrollViewPager;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

public class FileListChoiceActivityV2_ViewBinding extends MVPBaseActivity_ViewBinding {
    private FileListChoiceActivityV2 target;

    @UiThread
    public FileListChoiceActivityV2_ViewBinding(FileListChoiceActivityV2 target, View source) {
        super(target, source);
        MethodBeat.i(47955);
        this.target = target;
        // Each view is required, so a layout missing page_indicator, toolbar or view_page fails
        // here with an exception naming the field.
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", PagerSlidingTabStripWithRedDot.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", NoScrollViewPager.class);
        MethodBeat.o(47955);
    }

    @Override
    public void unbind() {
        MethodBeat.i(47956);
        FileListChoiceActivityV2 target = this.target;
        // A second unbind call finds target already null and throws instead of clearing twice.
        if (target == null) {
            IllegalStateException exp = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(47956);
            throw exp;
        }
        // Target is cleared before the views so a repeat call hits the check above, and the
        // superclass unbinds last.
        this.target = null;

        target.pageIndicator = null;
        target.toolbar = null;
        target.mViewPage = null;

        super.unbind();
        MethodBeat.o(47956);
    }
}
