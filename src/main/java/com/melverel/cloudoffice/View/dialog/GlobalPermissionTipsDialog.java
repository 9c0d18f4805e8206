package com.melverel.cloudoffice.View.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.BaseDialog;

/**
 * Not cancelable by back or an outside touch. It is shown from inside the constructor.
 */
public class GlobalPermissionTipsDialog extends BaseDialog {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_btn_ok)
    TextView tvOkBtn;

    private OnClickOkListener listener;

    public GlobalPermissionTipsDialog(Context context,
                                      @StringRes int titleId,
                                      @StringRes int descId,
                                      OnClickOkListener _listener) {
        super(context);
        MethodBeat.i(94008);
        listener = _listener;
        // Image id 0 keeps whatever image the layout defines.
        initView(titleId, descId,0);
        MethodBeat.o(94008);
    }

    private void initView(int titleId, int descId, int imgId) {
        MethodBeat.i(94009);
        View rootView = View.inflate(getContext(), R.layout.mt, null);
        ButterKnife.bind(this, rootView);

        // Ids of 0 or less leave the layout's own text in place.
        if (titleId > 0) {
            tvTitle.setText(titleId);
        }
        if (descId > 0) {
            tvDesc.setText(descId);
        }
        if (imgId > 0) {
            ivImg.setImageResource(imgId);
        }

        // The listener runs on every dismiss, not only after the OK button. The OK button's own
        // handler just dismisses.
        setOnDismissListener(this::handleDismiss);
        setCanceledOnTouchOutside(false);
        setContentView(rootView);
        setCancelable(false);
        show();
        MethodBeat.o(94009);
    }

    private void handleDismiss(DialogInterface dialog) {
        MethodBeat.i(94011);
        if (listener != null) {
            listener.onClickOk();
        }
        MethodBeat.o(94011);
    }

    @OnClick(R.id.tv_btn_ok)
    void onOkBtnClick() {
        MethodBeat.i(94010);
        dismiss();
        MethodBeat.o(94010);
    }


    public interface OnClickOkListener {
        void onClickOk();
    }
}
