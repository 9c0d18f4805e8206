package com.melverel.cloudoffice.UI.File.fragment;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Binds the bar's name and progress views and routes root clicks to goUpload.
 */
public class PublicUploadBarFragment_ViewBinding extends com.melverel.cloudoffice.Base.BaseFragment_ViewBinding {
    private com.melverel.cloudoffice.UI.File.fragment.PublicUploadBarFragment target;
    private android.view.View llRootView;

    @androidx.annotation.UiThread
    public PublicUploadBarFragment_ViewBinding(final com.melverel.cloudoffice.UI.File.fragment.PublicUploadBarFragment target, android.view.View source) {
        super(target, source);
        MethodBeat.i(49720);
        this.target = target;
        target.nameTv = butterknife.internal.Utils.findRequiredViewAsType(source, com.melverel.cloudoffice.R.id.name, "field 'nameTv'", android.widget.TextView.class);
        target.circleProgressView = butterknife.internal.Utils.findRequiredViewAsType(source, com.melverel.cloudoffice.R.id.progress, "field 'circleProgressView'", com.melverel.cloudoffice.UI.File.view.CircleProgressView.class);
        // The root view is kept in a field so unbind can remove its click listener.
        android.view.View findRequiredView = butterknife.internal.Utils.findRequiredView(source, com.melverel.cloudoffice.R.id.ll_root, "method 'goUpload'");
        this.llRootView = findRequiredView;
        // The debouncing listener drops rapid repeat taps, so goUpload is not run twice by a
        // double tap.
        findRequiredView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                MethodBeat.i(49142);
                target.goUpload();
                MethodBeat.o(49142);
            }
        });
        MethodBeat.o(49720);
    }

    @Override
    public void unbind() {
        MethodBeat.i(49721);
        com.melverel.cloudoffice.UI.File.fragment.PublicUploadBarFragment target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) {
            java.lang.IllegalStateException illegalStateException = new java.lang.IllegalStateException("Bindings already cleared.");
            MethodBeat.o(49721);
            throw illegalStateException;
        }
        this.target = null;
        target.nameTv = null;
        target.circleProgressView = null;
        // The listener is removed because it holds the fragment, which would otherwise stay
        // reachable from the view.
        this.llRootView.setOnClickListener(null);
        this.llRootView = null;
        super.unbind();
        MethodBeat.o(49721);
    }
}
