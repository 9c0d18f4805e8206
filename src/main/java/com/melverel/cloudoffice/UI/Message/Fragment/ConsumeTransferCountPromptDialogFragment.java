package com.melverel.cloudoffice.UI.Message.Fragment;

import com.jakewharton.rxbinding.view.RxView;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;

import java.util.concurrent.TimeUnit;

/**
 * 消费转移次数提示弹窗
 */

public class ConsumeTransferCountPromptDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_transfer_company_count)
    TextView tv_transfer_company_count;
    @BindView(R.id.btn_ok)
    RoundedButton btn_ok;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    /**
     * This listener is applied only in onActivityCreated. A value set after that point is not
     * picked up.
     */
    private View.OnClickListener okClickListener;
    /**
     * These defaults apply only when there is no arguments bundle. newInstance always supplies
     * both values.
     */
    private int transferNum = 0;
    private int maxTransferNum = 3;

    public void setOkClickListener(View.OnClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }

    /**
     * The counts go through the arguments bundle so they survive the fragment being recreated.
     */
    public static ConsumeTransferCountPromptDialogFragment newInstance(int transferNum, int maxTransferNum) {
        MethodBeat.i(59475);
        Bundle args = new Bundle();
        args.putInt("key_transfer_num", transferNum);
        args.putInt("key_max_transfer_num", maxTransferNum);
        ConsumeTransferCountPromptDialogFragment fragment = new ConsumeTransferCountPromptDialogFragment();
        fragment.setArguments(args);
        MethodBeat.o(59475);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(59476);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        MethodBeat.o(59476);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(59477);
        super.onActivityCreated(savedInstanceState);


        if (getArguments() != null) {
            transferNum = getArguments().getInt("key_transfer_num");
            maxTransferNum = getArguments().getInt("key_max_transfer_num");
        }
        // The first placeholder gets the maximum and the second gets what remains. For example, a
        // maximum of 3 with 1 used shows 3 and 2.
        tv_transfer_company_count.setText(String.format(getResources().getString(R.string.d28), maxTransferNum,maxTransferNum-transferNum));
        if (okClickListener != null) {
            btn_ok.setOnClickListener(okClickListener);
        }
        RxView.clicks(iv_close).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(aVoid -> onCloseClick(aVoid));
        MethodBeat.o(59477);
    }

    /**
     * dismissAllowingStateLoss does not throw if the host has already saved its state.
     */
    private void onCloseClick(Void aVoid) {
        MethodBeat.i(59478);
        dismissAllowingStateLoss();
        MethodBeat.o(59478);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.rr;
    }
}
