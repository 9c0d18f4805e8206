package com.melverel.cloudoffice.View;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * Input dialog with a title, an input field, a clear button, a close button and an OK button. Set
 * every field through the setters or the Builder before the first show, because onCreate reads
 * them only once.
 */
public class InputDialog2 extends Dialog {

    private String title;
    private String initialText;
    private String hint;
    private KeyListener keyListener;

    ConfirmListener listener;

    private TextView titleView;
    private Button okButton;
    private ImageView closeView;
    private ImageView clearView;
    private EditText inputView;

    public InputDialog2(Context context, int style) {
        super(context, style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(95016);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.mj);
        // The window size is set after setContentView, so the dialog is 90% of the display width
        // and centered. For example, a 1080 px wide display gives a 972 px wide dialog.
        setupWindow();

        titleView = (TextView) findViewById(R.id.tv_title);
        closeView = (ImageView) findViewById(R.id.close_dialog);
        clearView = (ImageView) findViewById(R.id.iv_clear_txt);
        inputView = (EditText) findViewById(R.id.et_inputText);
        okButton = (Button) findViewById(R.id.tv_ok);

        okButton.setBackgroundDrawable(ThemeDrawableUtils.createThemeStateDrawable(getContext()));

        setupListeners();

        MethodBeat.o(95016);
    }

    private void setupWindow() {
        MethodBeat.i(95017);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = (int) (display.getWidth() * 0.9d);
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        MethodBeat.o(95017);
    }

    private void setupListeners() {
        MethodBeat.i(95018);
        // Showing the keyboard is delayed by 200 ms, so the dialog window exists before the
        // keyboard is asked for.
        requestFocusAndShowKeyboard(inputView);
        closeView.setOnClickListener(this::onCloseClick);
        clearView.setOnClickListener(this::onClearClick);
        okButton.setOnClickListener(this::onOkClick);

        //set dialog title
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // The watcher is added before the initial text is set, so setText below already runs it.
        // With no initial text the watcher does not run, and the clear icon and the OK button keep
        // the state the layout gives them.
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodBeat.i(93951);
                if (s == null) {
                    MethodBeat.o(93951);
                    return;
                }
                // An empty field hides the clear icon and disables OK. Because of this, OK can
                // never confirm an empty value.
                if (s.length() == 0) {
                    clearView.setVisibility(View.GONE);
                    okButton.setEnabled(false);
                } else {
                    clearView.setVisibility(View.VISIBLE);
                    okButton.setEnabled(true);
                }
                MethodBeat.o(93951);

            }
        });
        if (hint != null) {
            inputView.setHint(hint);
        }
        if (initialText != null) {
            inputView.setText(initialText);
            // The cursor is put after the last character of the initial text, so the user can
            // append to it at once.
            inputView.setSelection(initialText.length());
        }
        if (keyListener != null) {
            // A custom KeyListener replaces the EditText's own listener. This can change which
            // keys the field accepts.
            inputView.setKeyListener(keyListener);
        }
        MethodBeat.o(95018);
    }

    private void onCloseClick(View view) {
        MethodBeat.i(95024);
        // The keyboard is hidden before dismissing, because the window token is still valid at
        // this point.
        hideKeyboard(inputView);
        dismiss();
        MethodBeat.o(95024);
    }

    private void onClearClick(View view) {
        MethodBeat.i(95023);
        requestFocusAndShowKeyboard(inputView);
        // Clearing the text runs afterTextChanged, which hides the clear icon and disables OK.
        inputView.setText("");
        MethodBeat.o(95023);
    }

    private void onOkClick(View view) {
        MethodBeat.i(95022);
        // With no listener set, OK does nothing and the dialog stays open.
        if (listener != null) {
            listener.onClick(inputView.getText().toString());
            dismiss();
        }
        MethodBeat.o(95022);
    }

    public void setDialogTitle(String title) {
        this.title = title;
    }

    public void setInitialText(String initialText) {
        // A null value is ignored, so an earlier non-null value is never erased.
        if (initialText == null) {
            return;
        }
        this.initialText = initialText;
    }

    public void setKeyListener(KeyListener keyListener) {
        this.keyListener = keyListener;
    }

    public void setHint(String hint) {
        if (hint == null) {
            return;
        }
        this.hint = hint;
    }

    /**
     * This setter is private and is reached only through Builder.build.
     */
    private void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void hideKeyboard(View inputView) {
        MethodBeat.i(95019);
        inputView.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
        MethodBeat.o(95019);
    }

    public void requestFocusAndShowKeyboard(View inputView) {
        MethodBeat.i(95020);
        inputView.setFocusable(true);
        inputView.requestFocus();
        // The delay is 200 ms. It gives the focus change time to apply before showSoftInput is
        // called.
        inputView.postDelayed(() -> {
            showKeyboard(inputView);
        }, 200L);
        MethodBeat.o(95020);
    }

    private void showKeyboard(View inputView) {
        MethodBeat.i(95021);
        InputMethodManager inputManager =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(inputView, 0);
        }
        MethodBeat.o(95021);
    }

    public interface ConfirmListener {
        void onClick(String value);
    }

    /**
     * Builder that copies only non-empty strings and a non-null listener into the dialog. The
     * field text has no setter here, so build never passes initial text.
     */
    public static class Builder {

        private Context context;
        private ConfirmListener listener;

        private DialogInterface.OnDismissListener dismissListener;

        public String title;
        private String text;
        private String hint;
        private KeyListener keyListener;

        /**
         * This value is never read. build always passes R.style.gx as the theme.
         */
        private int style = 1;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setKeyListener(KeyListener keyListener) {
            this.keyListener = keyListener;
            return this;
        }

        public Builder setTitleRes(int titleRes) {
            MethodBeat.i(93284);
            Builder title = setTitle(context.getString(titleRes));
            MethodBeat.o(93284);
            return title;
        }

        public Builder setListener(ConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setHintRes(int hintRes) {
            MethodBeat.i(93285);
            Builder hint = setHint(context.getString(hintRes));
            MethodBeat.o(93285);
            return hint;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public InputDialog2 build() {
            MethodBeat.i(93286);
            InputDialog2 dialog = new InputDialog2(context, R.style.gx);

            if (!TextUtils.isEmpty(title)) {
                dialog.setDialogTitle(title);
            }
            if (!TextUtils.isEmpty(text)) {
                dialog.setInitialText(text);
            }
            if (!TextUtils.isEmpty(hint)) {
                dialog.setHint(hint);
            }
            if (listener != null) {
                dialog.setListener(listener);
            }
            if (keyListener != null) {
                dialog.setKeyListener(keyListener);
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // The dismiss listener is always installed. It forwards to dismissListener, which no
            // setter here assigns.
            dialog.setOnDismissListener(this::onDismiss);
            MethodBeat.o(93286);
            return dialog;
        }

        private void onDismiss(DialogInterface di) {
            MethodBeat.i(93287);
            if (dismissListener != null) {
                dismissListener.onDismiss(di);
            }
            MethodBeat.o(93287);
        }
    }
}
