package com.melverel.cloudoffice.UI.News.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

public class NewsBaseFragment_ViewBinding extends BaseFragment_ViewBinding {

    private com.melverel.cloudoffice.UI.News.Fragment.NewsBaseFragment target;

    @UiThread
    public NewsBaseFragment_ViewBinding(com.melverel.cloudoffice.UI.News.Fragment.NewsBaseFragment target, View source) {
        super(target, source);
        MethodBeat.i(72563);

        this.target = target;

        // findViewById rather than a required lookup, so layouts without loading_layout leave
        // mLoading null instead of throwing.
        target.mLoading = source.findViewById(R.id.loading_layout);

        MethodBeat.o(72563);
    }

    @Override
    public void unbind() {
        MethodBeat.i(72564);

        com.melverel.cloudoffice.UI.News.Fragment.NewsBaseFragment target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(72564);
            throw e;
        }
        this.target = null;

        // Only mLoading is cleared here; subclass bindings clear their own fields before calling
        // this.
        target.mLoading = null;

        super.unbind();

        MethodBeat.o(72564);
    }
}
