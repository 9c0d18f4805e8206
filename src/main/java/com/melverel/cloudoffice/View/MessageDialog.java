package com.melverel.cloudoffice.View;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class MessageDialog {

    private final android.app.AlertDialog dialog;
    private final android.widget.LinearLayout buttons;
    private final TextView messageView;

    /**
     * A dialog with a message and up to three stacked buttons; each button's listener decides
     * whether the dialog is dismissed.
     */
    public MessageDialog(android.content.Context context) {
        android.widget.LinearLayout content = new android.widget.LinearLayout(context);
        content.setOrientation(android.widget.LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        messageView = new TextView(context);
        content.addView(messageView);
        buttons = new android.widget.LinearLayout(context);
        buttons.setOrientation(android.widget.LinearLayout.VERTICAL);
        content.addView(buttons);
        dialog = new android.app.AlertDialog.Builder(context).setView(content).create();
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    private void addButton(String text, View.OnClickListener listener) {
        TextView button = new TextView(dialog.getContext());
        int padding = (int) (12 * dialog.getContext().getResources().getDisplayMetrics().density);
        button.setPadding(0, padding, 0, padding);
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        button.setOnClickListener(listener);
        buttons.addView(button);
    }

    public void setFirstButton(String text, View.OnClickListener listener) {
        addButton(text, listener);
    }

    public void setSecondButton(String text, View.OnClickListener listener) {
        addButton(text, listener);
    }

    public void setThirdButton(String text, View.OnClickListener listener) {
        addButton(text, listener);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public interface MessageDialogButtonListener{
        void onConfirm();

        void onCancel();
    }

    /**
     * Setter values are read only when show runs, so they must be set before it.
     */
    public static class MessageDialogBuilder implements View.OnClickListener{
        private FragmentActivity activity;
        private String title;
        private String confirmText;
        private String cancelText;
        private boolean focusable;
        private boolean outsideTouchable;
        private MessageDialogButtonListener listener;
        private PopupWindow popupWindow;

        public MessageDialogBuilder setActivity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        public MessageDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MessageDialogBuilder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public MessageDialogBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public MessageDialogBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public MessageDialogBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public MessageDialogBuilder setListener(MessageDialogButtonListener listener) {
            this.listener = listener;
            return this;
        }

        public void show(View parent){
            MethodBeat.i(93656);
            // A second show while showing is ignored. After dismissal, show builds a new view and
            // window.
            if(null != popupWindow && popupWindow.isShowing()){
                MethodBeat.o(93656);
                return;
            }

            //初始化弹窗View
            View view = LayoutInflater.from(activity).inflate(R.layout.arj, null);
            //创建PopupWindow对象
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置PopupWindow的外部可点击
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            //设置PopupWindow是否可以获取焦点
            popupWindow.setFocusable(focusable);
            popupWindow.setOutsideTouchable(outsideTouchable);
            //设置动画效果
            popupWindow.setAnimationStyle(R.style.x7);
            //在底部显示PopupWindow
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

            // Binding after showAtLocation still works because the shown window holds this same
            // view.
            bindViews(view);
            MethodBeat.o(93656);
        }

        private void bindViews(View content){
            MethodBeat.i(93657);
            TextView titleTxt = content.findViewById(R.id.title_popu_txt);
            TextView confirmTxt = content.findViewById(R.id.tv_pick_config);
            TextView cancelTxt = content.findViewById(R.id.tv_cancel);

            // Null strings give empty text.
            titleTxt.setText(title);
            confirmTxt.setText(confirmText);
            cancelTxt.setText(cancelText);
            confirmTxt.setOnClickListener(this);
            cancelTxt.setOnClickListener(this);
            MethodBeat.o(93657);
        }

        @Override
        public void onClick(View v) {
            MethodBeat.i(93658);
            // Both buttons call the listener before dismissing, so setListener must be called
            // before a tap.
            switch (v.getId()){
                case R.id.tv_pick_config:
                    listener.onConfirm();
                    popupWindow.dismiss();
                    break;
                case R.id.tv_cancel:
                    listener.onCancel();
                    popupWindow.dismiss();
                    break;
            }
            MethodBeat.o(93658);
        }
    }
}
