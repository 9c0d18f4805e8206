package com.melverel.cloudoffice.UI.circle.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.YYWSearchView;

public class PostSearchActivity_ViewBinding implements Unbinder {
    private PostSearchActivity target;

    @UiThread
    public PostSearchActivity_ViewBinding(PostSearchActivity target, View source) {
        MethodBeat.i(85494);
        this.target = target;
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", YYWSearchView.class);
        MethodBeat.o(85494);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(85495);
        PostSearchActivity target = this.target;
        if(target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(85495);
            throw exception;
        } else {
            this.target = null;
            target.mSearchView = null;
            MethodBeat.o(85495);
        }
    }
}
