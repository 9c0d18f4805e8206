package com.melverel.cloudoffice.UI.File.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the attribute dialog's views, the long press on the location and the OK button click.
 */
public class FileAttributeFragmentDialog_ViewBinding implements Unbinder {
    private FileAttributeFragmentDialog target;
    private View viewBtnOk;
    private View viewFileLocation;

    @UiThread
    public FileAttributeFragmentDialog_ViewBinding(FileAttributeFragmentDialog fileAttributeFragmentDialog, View view) {
        MethodBeat.i(49328);
        this.target = fileAttributeFragmentDialog;
        fileAttributeFragmentDialog.mFileName = Utils.findRequiredViewAsType(view, R.id.file_name, "field 'mFileName'", TextView.class);
        fileAttributeFragmentDialog.mFileType = Utils.findRequiredViewAsType(view, R.id.file_type, "field 'mFileType'", TextView.class);
        fileAttributeFragmentDialog.mFileSize = Utils.findRequiredViewAsType(view, R.id.file_size, "field 'mFileSize'", TextView.class);
        fileAttributeFragmentDialog.mFileInclude = Utils.findRequiredViewAsType(view, R.id.file_include, "field 'mFileInclude'", TextView.class);
        fileAttributeFragmentDialog.mFileCreateTime = Utils.findRequiredViewAsType(view, R.id.file_create_time, "field 'mFileCreateTime'", TextView.class);
        fileAttributeFragmentDialog.mFileUpdateTime = Utils.findRequiredViewAsType(view, R.id.file_update_time, "field 'mFileUpdateTime'", TextView.class);
        // One lookup serves both the field and the long-press handler, and castView checks that it
        // is a TextView.
        View findRequiredView = Utils.findRequiredView(view, R.id.file_location, "field 'mFileLocation' and method 'onLongClickLocation'");
        fileAttributeFragmentDialog.mFileLocation = Utils.castView(findRequiredView, R.id.file_location, "field 'mFileLocation'", TextView.class);
        this.viewFileLocation = findRequiredView;
        findRequiredView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view2) {
                MethodBeat.i(49441);
                // The handler's return value is passed on; true means the long press was consumed.
                boolean onLongClickLocation = fileAttributeFragmentDialog.onLongClickLocation();
                MethodBeat.o(49441);
                return onLongClickLocation;
            }
        });
        fileAttributeFragmentDialog.mFileIncludeLayout = Utils.findRequiredView(view, R.id.file_include_layout, "field 'mFileIncludeLayout'");
        fileAttributeFragmentDialog.scroll_view = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
        fileAttributeFragmentDialog.mFileUpdateTimeLayout = Utils.findRequiredView(view, R.id.file_update_time_layout, "field 'mFileUpdateTimeLayout'");
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btn_ok, "method 'onClickOK'");
        this.viewBtnOk = findRequiredView2;
        // Debounced, so a quick double tap on OK dismisses only once.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(49311);
                fileAttributeFragmentDialog.onClickOK();
                MethodBeat.o(49311);
            }
        });
        MethodBeat.o(49328);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(49329);
        FileAttributeFragmentDialog fileAttributeFragmentDialog = this.target;
        // Calling unbind twice throws because target is already null.
        if (fileAttributeFragmentDialog != null) {
            this.target = null;
            fileAttributeFragmentDialog.mFileName = null;
            fileAttributeFragmentDialog.mFileType = null;
            fileAttributeFragmentDialog.mFileSize = null;
            fileAttributeFragmentDialog.mFileInclude = null;
            fileAttributeFragmentDialog.mFileCreateTime = null;
            fileAttributeFragmentDialog.mFileUpdateTime = null;
            fileAttributeFragmentDialog.mFileLocation = null;
            fileAttributeFragmentDialog.mFileIncludeLayout = null;
            fileAttributeFragmentDialog.scroll_view = null;
            fileAttributeFragmentDialog.mFileUpdateTimeLayout = null;
            // Listeners are removed so the views no longer hold the dialog after unbinding.
            this.viewFileLocation.setOnLongClickListener(null);
            this.viewFileLocation = null;
            this.viewBtnOk.setOnClickListener(null);
            this.viewBtnOk = null;
            MethodBeat.o(49329);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(49329);
        throw illegalStateException;
    }
}
