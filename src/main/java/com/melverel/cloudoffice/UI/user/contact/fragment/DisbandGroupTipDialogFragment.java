package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;

//解散温馨提示弹窗
public class DisbandGroupTipDialogFragment extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.btn_disband)
    RoundedButton btnDisband;

    @Override
    public int getLayoutResId() {
        // This layout must contain iv_close and btn_disband, or the binding constructor throws.
        return R.layout.s1;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(65943);
        // Returns the base class dialog unchanged and only adds the entry and exit marks.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        MethodBeat.o(65943);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(65944);
        super.onActivityCreated(savedInstanceState);

        // The views are used here, so binding must have happened before onActivityCreated runs.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(65013);
                // Closing only dismisses the dialog and reports nothing back to the caller.
                DisbandGroupTipDialogFragment.this.dismiss();
                MethodBeat.o(65013);
            }
        });
        btnDisband.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        MethodBeat.o(65944);
    }

}
