package com.melverel.cloudoffice.UI.File.view;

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
 * Binding for FileTypeFilterView: fills the icon and title fields from the given source view.
 */
public class FileTypeFilterView_ViewBinding implements Unbinder {
    private FileTypeFilterView target;

    @UiThread
    public FileTypeFilterView_ViewBinding(FileTypeFilterView target, View source) {
        MethodBeat.i(50432);
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        MethodBeat.o(50432);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(50433);
        FileTypeFilterView target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(50433);
            throw e;
        }
        this.target = null;

        target.ivIcon = null;
        target.tvTitle = null;

        MethodBeat.o(50433);
    }
}
