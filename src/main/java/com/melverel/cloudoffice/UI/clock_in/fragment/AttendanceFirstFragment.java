package com.melverel.cloudoffice.UI.clock_in.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.PowerManagerListActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Dialog with a close icon and one button that opens PowerManagerListActivity for the current
 * session user.
 */
public class AttendanceFirstFragment extends BaseDialogFragment {
    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.switch_button)
    RoundedButton switchButton;

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(84442);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        MethodBeat.o(84442);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(84443);
        super.onActivityCreated(savedInstanceState);

        MethodBeat.o(84443);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ame;
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        MethodBeat.i(84444);
        dismiss();
        MethodBeat.o(84444);
    }

    @OnClick(R.id.switch_button)
    public void switchButtonClick() {
        MethodBeat.i(84445);
        // The dialog closes before the network check, so when offline only the no-network toast
        // remains.
        dismiss();
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(84445);
            return;
        }
        // dismiss commits its removal asynchronously, so getActivity() still returns the host
        // here.
        PowerManagerListActivity.startWithManagerFlags(getActivity(), AccountUtil.getSessionUid(), false, true);
        MethodBeat.o(84445);
    }
}
