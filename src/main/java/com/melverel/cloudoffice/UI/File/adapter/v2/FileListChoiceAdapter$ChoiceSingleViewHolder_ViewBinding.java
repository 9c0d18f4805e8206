package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class FileListChoiceAdapter$ChoiceSingleViewHolder_ViewBinding
        extends FileListBaseAdapter$FileBaseViewHolder_ViewBinding {
    private FileListChoiceAdapter.ChoiceSingleViewHolder target;

    @UiThread
    public FileListChoiceAdapter$ChoiceSingleViewHolder_ViewBinding(FileListChoiceAdapter.ChoiceSingleViewHolder target,
            View source) {
        super(target, source);
        MethodBeat.i(48886);
        this.target = target;

        // content_layout must exist in the item layout, or binding fails.
        target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        MethodBeat.o(48886);
    }

    @Override
    public void unbind() {
        MethodBeat.i(48887);
        FileListChoiceAdapter.ChoiceSingleViewHolder target = this.target;
        // Unbinding twice is an error, because target is cleared on the first call.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(48887);
            throw illegalStateException;
        }
        this.target = null;
        target.contentLayout = null;
        super.unbind();
        MethodBeat.o(48887);
    }
}
