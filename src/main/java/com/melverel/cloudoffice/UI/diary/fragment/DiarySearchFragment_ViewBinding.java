package com.melverel.cloudoffice.UI.diary.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.diary.view.RecyclerRefreshLayout;

/**
 * Binds the search fragment's refresh layout and empty view, and clears them again on unbind.
 */
public class DiarySearchFragment_ViewBinding extends BaseFragment_ViewBinding {
    private DiarySearchFragment target;

    @UiThread
    public DiarySearchFragment_ViewBinding(DiarySearchFragment diarySearchFragment, View view) {
        super(diarySearchFragment, view);
        MethodBeat.i(88733);
        this.target = diarySearchFragment;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so the fragment never holds a null here.
        diarySearchFragment.sticky_layout = Utils.findRequiredViewAsType(view, R.id.sticky_layout, "field 'sticky_layout'", RecyclerRefreshLayout.class);
        diarySearchFragment.empty_view = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'empty_view'", TextView.class);
        MethodBeat.o(88733);
    }


    @Override
    public void unbind() {
        MethodBeat.i(88734);
        DiarySearchFragment diarySearchFragment = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (diarySearchFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(88734);
            throw illegalStateException;
        }
        this.target = null;
        diarySearchFragment.sticky_layout = null;
        diarySearchFragment.empty_view = null;

        // The subclass fields are cleared before the base class releases its own bindings.
        super.unbind();
        MethodBeat.o(88734);
    }
}
