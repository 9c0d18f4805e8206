package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ThemeCheckView;

public class FileListChoiceAdapter$ChoiceSingleWithCheckedViewHolder_ViewBinding
        extends FileListChoiceAdapter$ChoiceSingleViewHolder_ViewBinding {
    private FileListChoiceAdapter.ChoiceSingleWithCheckedViewHolder target;

    @UiThread
    public FileListChoiceAdapter$ChoiceSingleWithCheckedViewHolder_ViewBinding(FileListChoiceAdapter.ChoiceSingleWithCheckedViewHolder target,
            View source) {
        // The parent binding sets contentLayout first, then this one adds the check view.
        super(target, source);
        MethodBeat.i(48809);
        this.target = target;

        target.checkView = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkView'", ThemeCheckView.class);
        MethodBeat.o(48809);
    }

    @Override
    public void unbind() {
        MethodBeat.i(48810);
        FileListChoiceAdapter.ChoiceSingleWithCheckedViewHolder target = this.target;
        // A repeated unbind throws, because this.target is cleared after the first call.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(48810);
            throw illegalStateException;
        }
        this.target = null;

        // Only this class's own field is cleared here. The parent clears contentLayout in its own
        // unbind.
        target.checkView = null;

        super.unbind();
        MethodBeat.o(48810);
    }
}
