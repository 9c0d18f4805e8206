package com.melverel.cloudoffice.View;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * 类描述：自定义对话框
 */

public class CustomAlertDialog extends AlertDialog {
    private String message;
    private TextView messageView;
    private Button okButton;
    private Button cancelButton;
    public Context context;
    private PositiveClickListener positiveListener;
    private NegativeClickListener negativeListener;
    private DismissListener dismissListener;

    public CustomAlertDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(93267);
        super.onCreate(savedInstanceState);
        // This starts from the default strings, except that a message stored by an updateMessage
        // call made before onCreate is shown in place of the default message.
        setContentView(R.layout.lx);

        messageView = (TextView) findViewById(R.id.custom_message);
        okButton = (Button) findViewById(R.id.custom_btn_ok);
        cancelButton = (Button) findViewById(R.id.custom_btn_cancel);
        messageView.setText(TextUtils.isEmpty(message) ? context.getString(R.string.bvg) : message);
        okButton.setText(context.getString(R.string.bvf));
        cancelButton.setText(context.getString(R.string.bve));

        // Neither button dismisses the dialog; the listeners must call dismiss if that is wanted.
        okButton.setOnClickListener(v -> onOkClicked(v));
        cancelButton.setOnClickListener(v -> onCancelClicked(v));
        MethodBeat.o(93267);
    }

    private void onOkClicked(View v) {
        MethodBeat.i(93271);
        if (positiveListener != null) {
            positiveListener.onPositiveClick();
        }
        MethodBeat.o(93271);
    }

    private void onCancelClicked(View v) {
        MethodBeat.i(93270);
        if (negativeListener != null) {
            negativeListener.onNegativeClick();
        }
        MethodBeat.o(93270);
    }

    @Override
    public void dismiss() {
        MethodBeat.i(93268);
        // The callback runs before super.dismiss, on every dismiss call.
        if (null != dismissListener) {
            dismissListener.onDismiss();
        }

        super.dismiss();
        MethodBeat.o(93268);
    }

    public void updateMessage(String message) {
        MethodBeat.i(93269);
        this.message = message;
        // Null or empty messages keep the current text.
        if (messageView != null && !TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        MethodBeat.o(93269);
    }

    /**
     * 点击取消的监听器
     */
    public interface NegativeClickListener {
        void onNegativeClick();
    }

    public interface PositiveClickListener {
        void onPositiveClick();
    }

    /**
     * 关闭对话框回调
     */
    public interface DismissListener {
        void onDismiss();
    }


    /**
     * 设置点击确定的监听器
     */
    public void setPositiveListener(PositiveClickListener listener) {
        this.positiveListener = listener;
    }

    /**
     * 设置点击取消的监听器
     */
    public void setNegativeListener(NegativeClickListener listener) {
        this.negativeListener = listener;
    }

    /**
     * 设置关闭窗口回调
     */
    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

}
