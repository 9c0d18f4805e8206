package com.melverel.cloudoffice.UI.CommonUI.Fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.R;

/**
 * Dialog with a single OK button; the layout is supplied by getLayoutResId and the button is bound
 * through the generated view binding.
 */
public class AutoHintDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Arguments are an empty Bundle, so the fragment carries no parameters.
     */
    public static AutoHintDialogFragment newInstance() {
        MethodBeat.i(74330);
        Bundle bundle = new Bundle();
        AutoHintDialogFragment autoHintDialogFragment = new AutoHintDialogFragment();
        autoHintDialogFragment.setArguments(bundle);
        MethodBeat.o(74330);
        return autoHintDialogFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.qu;
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        MethodBeat.i(74331);
        // The state-loss variant lets the click dismiss even after the host has saved its state,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
        MethodBeat.o(74331);
    }
}
