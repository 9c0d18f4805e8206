package com.melverel.cloudoffice.UI.File.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * All of these views are optional, so each is looked up without failing and gets a listener only
 * when present.
 */
public class FileListActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private FileListActivity target;
    private View llHeaderView;
    private View toolbarCloseView;
    private View uploadBarView;
    private View fabBarBgView;

    @UiThread
    public FileListActivity_ViewBinding(FileListActivity target, View source) {
        super(target, source);
        MethodBeat.i(48300);
        this.target = target;
        // Header taps call allOnClick. The view is kept so unbind can remove the listener.
        View view = source.findViewById(R.id.ll_header);
        target.llHeader = view;
        if (view != null) {
            this.llHeaderView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    MethodBeat.i(48302);
                    target.allOnClick();
                    MethodBeat.o(48302);
                }
            });
        }
        // Taps on the fab bar background call onFabBarClick; the view is stored on the target as
        // titleBarFakeBg.
        View view2 = source.findViewById(R.id.fab_bar_bg);
        target.titleBarFakeBg = view2;
        if (view2 != null) {
            this.fabBarBgView = view2;
            view2.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    MethodBeat.i(48047);
                    target.onFabBarClick();
                    MethodBeat.o(48047);
                }
            });
        }
        // The title divider and edit header are only bound, with no click handling.
        target.titleDivider = source.findViewById(R.id.title_divider);
        View view3 = source.findViewById(R.id.toolbar_close);
        target.toolbarClose = view3;
        if (view3 != null) {
            this.toolbarCloseView = view3;
            view3.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    MethodBeat.i(48317);
                    target.onToolbarCloseClick();
                    MethodBeat.o(48317);
                }
            });
        }
        View view4 = source.findViewById(R.id.upload_bar);
        target.uploadBar = view4;
        if (view4 != null) {
            this.uploadBarView = view4;
            view4.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    MethodBeat.i(47576);
                    target.onUploadBarClick();
                    MethodBeat.o(47576);
                }
            });
        }
        target.editHeader = source.findViewById(R.id.edit_header);
        MethodBeat.o(48300);
    }

    @Override
    public void unbind() {
        MethodBeat.i(48301);
        // A second call finds the target cleared and throws IllegalStateException.
        FileListActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.llHeader = null;
            target.titleBarFakeBg = null;
            target.titleDivider = null;
            target.toolbarClose = null;
            target.uploadBar = null;
            target.editHeader = null;
            // Listeners are removed only from views that were found at bind time, since any of
            // them may be absent from the layout.
            if (this.llHeaderView != null) {
                this.llHeaderView.setOnClickListener(null);
                this.llHeaderView = null;
            }
            if (this.fabBarBgView != null) {
                this.fabBarBgView.setOnClickListener(null);
                this.fabBarBgView = null;
            }
            if (this.toolbarCloseView != null) {
                this.toolbarCloseView.setOnClickListener(null);
                this.toolbarCloseView = null;
            }
            if (this.uploadBarView != null) {
                this.uploadBarView.setOnClickListener(null);
                this.uploadBarView = null;
            }
            // The base bindings are released last, after this class has cleared its own fields.
            super.unbind();
            MethodBeat.o(48301);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(48301);
        throw illegalStateException;
    }
}
