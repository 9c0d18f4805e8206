package com.melverel.cloudoffice.UI.recruit.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.IntParser;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.QuickClearEditText;

/**
 * Asks for a whole number from 1 to 99 and reports it through the listener, then removes itself.
 */
public class MoveCalendarItemFragment extends BaseFragment {
    OnFinishListener listener;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_cancel_btn)
    ImageView ivCancelBtn;
    @BindView(R.id.edt_input_number)
    QuickClearEditText edtInputNumber;
    @BindView(R.id.btn_ok)
    Button btnOk;

    public static MoveCalendarItemFragment newInstance() {
        MethodBeat.i(41128);
        MoveCalendarItemFragment fragment = new MoveCalendarItemFragment();
        MethodBeat.o(41128);
        return fragment;
    }

    public void setListener(OnFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mm;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(41129);
        super.onActivityCreated(savedInstanceState);

        // The delay lets the view attach before the keyboard is requested.
        KeyboardUtils.showSoftInput(edtInputNumber.getEditText(), 200L);

        edtInputNumber.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MethodBeat.i(41127);
                String string = s.toString();
                // Clears any text with a leading zero, so an input like "05" or a lone "0" can
                // never stay.
                if (string.startsWith("0")) {
                    edtInputNumber.setText("");
                }
                MethodBeat.o(41127);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        MethodBeat.o(41129);
    }

    @OnClick(R.id.btn_ok)
    public void onOkBtnClick() {
        MethodBeat.i(41130);
        if (null == listener) {
            MethodBeat.o(41130);
            return;
        }
        String string = edtInputNumber.getText().toString();
        int number = IntParser.parseIntOrZero(string);
        // Rejects empty input, 0, anything over 99, and anything the parser returns as 0 for bad
        // text. With no listener set, the button does nothing.
        if (TextUtils.isEmpty(string) || number > 99 || number <= 0) {
            ToastUtils.showIconText(YYWCloudOfficeApplication.getInstance(), R.mipmap.ij, "请输入1~99之间的数字");
            MethodBeat.o(41130);
            return;
        }
        int inputNum = IntParser.parseIntOrZero(string);
        // This branch cannot be reached after the range check above.
        if (inputNum < 0) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            MethodBeat.o(41130);
            return;
        }
        listener.onFinish(inputNum);
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        MethodBeat.o(41130);
    }

    @OnClick(R.id.iv_cancel_btn)
    public void onDismissClick() {
        MethodBeat.i(41131);
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        MethodBeat.o(41131);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(41132);
        //结束前，隐藏软键盘
        KeyboardUtils.hideSoftInput(edtInputNumber.getEditText());
        super.onDestroyView();
        MethodBeat.o(41132);
    }

    public interface OnFinishListener {
        void onFinish(int num);
    }
}
