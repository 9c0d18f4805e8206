package com.melverel.cloudoffice.UI.File.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the folder-picker views on top of the list bindings set up by the superclass constructor,
 * which runs first.
 */
public class FileChooseFolderActivity_ViewBinding extends FileListActivity_ViewBinding {
    private FileChooseFolderActivity target;
    private View moveFilesView;

    @UiThread
    public FileChooseFolderActivity_ViewBinding(FileChooseFolderActivity target, View source) {
        super(target, source);
        MethodBeat.i(48292);
        this.target = target;
        target.currentDir = Utils.findRequiredViewAsType(source, R.id.tv_current_dir, "field 'currentDir'", TextView.class);
        // The move button is required, so a layout without it fails here; its view is kept so
        // unbind can detach the click listener.
        View view = Utils.findRequiredView(source, R.id.move_files, "field 'move' and method 'submit'");
        target.move = Utils.castView(view, R.id.move_files, "field 'move'", TextView.class);
        moveFilesView = view;
        // Debounced so quick repeated taps do not call submit more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(47423);
                target.submit();
                MethodBeat.o(47423);
            }
        });
        target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        MethodBeat.o(48292);
    }

    @Override
    public void unbind() {
        MethodBeat.i(48293);
        // A second unbind finds the target already null and throws instead of clearing twice.
        FileChooseFolderActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.currentDir = null;
            target.move = null;
            target.tvFile = null;
            target.ivArrow = null;
            target.mRecyclerView = null;
            // Detaches the listener so the view no longer holds the anonymous class that
            // references the activity.
            this.moveFilesView.setOnClickListener(null);
            this.moveFilesView = null;
            // Subclass fields are cleared before the superclass clears its own.
            super.unbind();
            MethodBeat.o(48293);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(48293);
        throw illegalStateException;
    }
}
