/*
 * Dialog whose whole content is a FrameLayout holding one close icon pinned to the top-end corner.
 * A click on the icon goes to the listener when one is set, and only otherwise dismisses the
 * dialog.
 */
package com.melverel.cloudoffice.UI.CommonUI.Widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 带关闭按钮的提示对话框；点击关闭按钮交给 OnCloseClickListener（未设置时直接关闭）
 */
public class CommonDialog extends Dialog {

    public interface OnCloseClickListener {
        void onCloseClick();
    }

    private OnCloseClickListener closeClickListener;

    public CommonDialog(Context context) {
        super(context);
        FrameLayout content = new FrameLayout(context);
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> {
            // A set listener replaces the default dismissal, so it must call dismiss() itself if
            // the dialog should close.
            if (closeClickListener != null) {
                closeClickListener.onCloseClick();
            } else {
                dismiss();
            }
        });
        content.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(content);
    }

    public void setOnCloseClickListener(OnCloseClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }
}
