package com.melverel.cloudoffice.UI.diary.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.diary.view.DiaryScrollPageLayout;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;

/**
 * Binds and clears the two required views of DiaryScrollFragment; a view missing from the layout
 * makes the constructor throw.
 */
public class DiaryScrollFragment_ViewBinding extends BaseFragment_ViewBinding {
    private DiaryScrollFragment fragment;

    @UiThread
    public DiaryScrollFragment_ViewBinding(DiaryScrollFragment fragment, View view) {
        super(fragment, view);
        MethodBeat.i(88450);
        this.fragment = fragment;
        fragment.autoScrollBackLayout = Utils.findRequiredViewAsType(view, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
        fragment.pageLayout = Utils.findRequiredViewAsType(view, R.id.scroll_layout, "field 'pageLayout'", DiaryScrollPageLayout.class);
        MethodBeat.o(88450);
    }

    @Override
    public void unbind() {
        MethodBeat.i(88451);
        DiaryScrollFragment fragment = this.fragment;
        // A second unbind throws rather than running twice.
        if (fragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(88451);
            throw illegalStateException;
        } else {
            // The fragment's view fields are set to null, so later use of them after unbind gives
            // a NullPointerException.
            this.fragment = null;
            fragment.autoScrollBackLayout = null;
            fragment.pageLayout = null;
            super.unbind();
            MethodBeat.o(88451);
        }
    }
}
