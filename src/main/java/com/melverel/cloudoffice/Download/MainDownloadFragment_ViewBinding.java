package com.melverel.cloudoffice.Download;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Download.New.TransferDownloadFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;

/**
 * Binds the views this fragment adds on top of those bound by the parent binding. The parent
 * constructor runs first so inherited fields exist before these are set.
 */
public class MainDownloadFragment_ViewBinding extends TransferDownloadFragment_ViewBinding {

    private MainDownloadFragment target;

    private View uploadBarView;

    @UiThread
    public MainDownloadFragment_ViewBinding(final MainDownloadFragment target, View source) {
        super(target, source);
        MethodBeat.i(91841);

        this.target = target;

        View view;
        // The description string appears only in the exception thrown when the view is absent from
        // the layout.
        view = Utils.findRequiredView(source, R.id.upload_bar, "field 'uploadBar' and method 'onUploadBarClick'");
        target.uploadBar = view;
        // A reference is kept here so that unbind can detach the click listener even after the
        // target's field has been cleared.
        uploadBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(92315);
                target.onUploadBarClick();
                MethodBeat.o(92315);
            }
        });
        target.editHeader = Utils.findRequiredView(source, R.id.edit_header, "field 'editHeader'");
        target.net_work_view = Utils.findRequiredViewAsType(source, R.id.net_work_view, "field 'net_work_view'", CommonEmptyView.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.mh_del_btn, "field 'btnDelete'", TextView.class);

        MethodBeat.o(91841);
    }

    @Override
    public void unbind() {
        MethodBeat.i(91842);

        MainDownloadFragment target = this.target;
        // A second unbind call throws rather than silently doing nothing.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(91842);
            throw exception;
        } else {
            this.target = null;

            target.uploadBar = null;
            target.editHeader = null;
            target.net_work_view = null;
            target.btnDelete = null;

            // The listener is removed so the view no longer holds the anonymous class that
            // captures the fragment.
            uploadBarView.setOnClickListener(null);
            uploadBarView = null;

            super.unbind();
            MethodBeat.o(91842);
        }
    }
}
