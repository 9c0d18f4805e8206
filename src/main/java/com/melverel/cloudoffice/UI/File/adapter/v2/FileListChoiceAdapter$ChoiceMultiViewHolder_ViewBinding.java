package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ThemeCheckView;

public class FileListChoiceAdapter$ChoiceMultiViewHolder_ViewBinding
        extends FileListBaseAdapter$FileBaseViewHolder_ViewBinding {
    private FileListChoiceAdapter.ChoiceMultiViewHolder target;

    @UiThread
    public FileListChoiceAdapter$ChoiceMultiViewHolder_ViewBinding(FileListChoiceAdapter.ChoiceMultiViewHolder target,
            View source) {
        super(target, source);
        MethodBeat.i(49014);
        this.target = target;

        // The check view must exist in the layout. The star and video time views are optional and
        // may stay null.
        target.checkView = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkView'", ThemeCheckView.class);
        target.ivStar = Utils.findOptionalViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
        target.videotime = Utils.findOptionalViewAsType(source, R.id.videotime, "field 'videotime'", TextView.class);
        MethodBeat.o(49014);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is set to null the first time.
        MethodBeat.i(49015);
        FileListChoiceAdapter.ChoiceMultiViewHolder target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(49015);
            throw illegalStateException;
        }
        this.target = null;

        // Fields are cleared before the parent unbind so the holder holds no views afterward.
        target.checkView = null;
        target.ivStar = null;
        target.videotime = null;

        super.unbind();
        MethodBeat.o(49015);
    }
}
