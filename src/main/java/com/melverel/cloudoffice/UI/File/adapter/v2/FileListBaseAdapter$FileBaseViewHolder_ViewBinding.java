package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the holder fields by id; the four main views are required, and the two video labels may be
 * absent.
 */
public class FileListBaseAdapter$FileBaseViewHolder_ViewBinding implements Unbinder {
    private FileListBaseAdapter.FileBaseViewHolder target;

    @UiThread
    public FileListBaseAdapter$FileBaseViewHolder_ViewBinding(FileListBaseAdapter.FileBaseViewHolder target, View source) {
        MethodBeat.i(48794);
        this.target = target;

        target.fileIcon = Utils.findRequiredViewAsType(source, R.id.file_icon, "field 'fileIcon'", ImageView.class);
        target.fileNameTv = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileNameTv'", TextView.class);
        target.fileInfoTv = Utils.findRequiredViewAsType(source, R.id.file_info, "field 'fileInfoTv'", TextView.class);
        target.groupIcon = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'groupIcon'", ImageView.class);
        // findOptionalViewAsType leaves the field null instead of throwing when the layout lacks
        // the view.
        target.tvVideoIco = Utils.findOptionalViewAsType(source, R.id.video_ico_text, "field 'tvVideoIco'", TextView.class);
        target.file_video_time = Utils.findOptionalViewAsType(source, R.id.file_video_time, "field 'file_video_time'", TextView.class);
        MethodBeat.o(48794);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(48795);
        FileListBaseAdapter.FileBaseViewHolder target = this.target;
        // A second unbind throws instead of passing quietly.
        if (target == null) {
            IllegalStateException ise = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(48795);
            throw ise;
        }
        this.target = null;

        target.fileIcon = null;
        target.fileNameTv = null;
        target.fileInfoTv = null;
        target.groupIcon = null;
        target.tvVideoIco = null;
        target.file_video_time = null;
        MethodBeat.o(48795);
    }
}
