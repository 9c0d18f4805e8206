package com.melverel.cloudoffice.UI.File.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the five required views of the rename screen. Each lookup throws if its id is missing or
 * has the wrong type.
 */
public class FileRenameFragment_ViewBinding extends BaseFragment_ViewBinding {
    private FileRenameFragment target;

    @UiThread
    public FileRenameFragment_ViewBinding(FileRenameFragment target, View source) {
        super(target, source);
        MethodBeat.i(49200);

        this.target = target;

        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.closeBtn = Utils.findRequiredViewAsType(source, R.id.iv_btn, "field 'closeBtn'", ImageView.class);
        target.tvAdv = Utils.findRequiredViewAsType(source, R.id.tvAdv, "field 'tvAdv'", TextView.class);
        target.originalNameTextView = Utils.findRequiredViewAsType(source, R.id.original_name, "field 'originalNameTextView'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        MethodBeat.o(49200);
    }

    @Override
    public void unbind() {
        MethodBeat.i(49201);
        FileRenameFragment target = this.target;
        // Unbinding twice throws an exception. MethodBeat.o is called first so that every i call
        // has its matching o call.
        if (target == null) {
            MethodBeat.o(49201);
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The fields are cleared so the fragment holds no views after unbind.
        this.target = null;

        target.editName = null;
        target.closeBtn = null;
        target.tvAdv = null;
        target.originalNameTextView = null;
        target.tvNum = null;

        super.unbind();
        MethodBeat.o(49201);
    }
}
