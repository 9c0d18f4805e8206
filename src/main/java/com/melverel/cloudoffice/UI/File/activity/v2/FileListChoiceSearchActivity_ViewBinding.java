package com.melverel.cloudoffice.UI.File.activity.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds views and click handlers for FileListChoiceSearchActivity; unbind releases them.
 */
public class FileListChoiceSearchActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private FileListChoiceSearchActivity target;
    /**
     * The click views are kept so unbind can remove their listeners.
     */
    private View rightSearchViewRef,actionOkView,toolBarCloseView,closeView;


    @UiThread
    public FileListChoiceSearchActivity_ViewBinding(FileListChoiceSearchActivity target, View source) {
        super(target, source);
        // MethodBeat.i/o pairs bracket each method for tracing; every exit path, the throw
        // included, calls o.
        MethodBeat.i(47662);
        this.target = target;

        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", YYWSearchView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.right_search_view, "field 'rightSearchView' and method 'onRightSearchClick'");
        target.rightSearchView = Utils.castView(view, R.id.right_search_view, "field 'rightSearchView'", ImageView.class);
        rightSearchViewRef = view;
        // DebouncingOnClickListener drops extra clicks that come in close succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(47914);
                target.onRightSearchClick();
                MethodBeat.o(47914);
            }
        });

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.action_ok, "field 'actionOk' and method 'onOkClick'");
        target.actionOk = Utils.castView(view, R.id.action_ok, "field 'actionOk'", TextView.class);
        actionOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(47953);
                target.onOkClick();
                MethodBeat.o(47953);
            }
        });

        target.titleWithCloseLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleWithCloseLayout'");

        view = Utils.findRequiredView(source, R.id.toolbar_close, "field 'toolBarClose' and method 'onToolbarCloseClick'");
        target.toolBarClose = view;
        toolBarCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(47919);
                target.onToolbarCloseClick();
                MethodBeat.o(47919);
            }
        });

        // iv_close has a click handler only; no field is bound to it.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(47938);
                target.onClose();
                MethodBeat.o(47938);
            }
        });
        MethodBeat.o(47662);
    }

    @Override
    public void unbind() {
        MethodBeat.i(47663);
        FileListChoiceSearchActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(47663);
            throw illegalStateException;
        }
        this.target = null;

        target.searchView = null;
        target.rightSearchView = null;
        target.toolbarTitle = null;
        target.actionOk = null;
        target.titleWithCloseLayout = null;
        target.toolBarClose = null;

        // Listeners are cleared so the views no longer hold the activity through the anonymous
        // classes.
        rightSearchViewRef.setOnClickListener(null);
        rightSearchViewRef = null;
        actionOkView.setOnClickListener(null);
        actionOkView = null;
        toolBarCloseView.setOnClickListener(null);
        toolBarCloseView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        super.unbind();
        MethodBeat.o(47663);
    }
}
