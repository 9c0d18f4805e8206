package com.melverel.cloudoffice.UI.CommonUI.Fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.R;

/**
 * Dialog with a cancel icon and an ok text; both only close it.
 */
public class SettingHapleDialogFragment extends BaseDialogFragment {

    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.ok)
    TextView ok;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(74210);

        // No change to the base dialog; it is returned as is.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        MethodBeat.o(74210);
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aqe;
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        MethodBeat.i(74211);

        dismiss();
        MethodBeat.o(74211);
    }

    @OnClick(R.id.ok)
    public void sure() {
        MethodBeat.i(74212);

        dismiss();
        MethodBeat.o(74212);
    }
}
