package com.melverel.cloudoffice.UI.File.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.BaseDialog;
import com.melverel.cloudoffice.View.RoundedButton;

import rx.functions.Action1;

/**
 * Single-line input dialog. The callback gets the untrimmed text only when the trimmed text is
 * non-empty.
 */
public class NewInputDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.tv_cancel)
    RoundedButton tvCancel;

    @BindView(R.id.tv_confirm)
    RoundedButton tvConfirm;

    private boolean confirmEnabled;
    private int maxLength;

    public NewInputDialog(Context context, Action1<String> callback) {
        super(context);
        MethodBeat.i(50401);
        setupViews(callback);
        MethodBeat.o(50401);
    }

    private void setupViews(Action1<String> callback) {
        MethodBeat.i(50402);
        View v = View.inflate(getContext(), R.layout.mp, null);
        ButterKnife.bind(this, v);
        setContentView(v);
        setCancelable(true);
        // Back dismisses the dialog, but touching outside does not, so a half-typed entry is not
        // lost by accident.
        setCanceledOnTouchOutside(false);

        tvCancel.setOnClickListener(view -> onCancelClick(view));
        tvConfirm.setOnClickListener(view -> onConfirmClick(callback, view));

        etContent.requestFocus();
        // Requests the keyboard at construction time, after a 100 ms delay, before the dialog is
        // necessarily shown.
        KeyboardUtils.showSoftInput(etContent, 100);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodBeat.i(50513);
                updateConfirmButton(!TextUtils.isEmpty(s));
                MethodBeat.o(50513);
            }
        });

        setOnDismissListener(di -> onDialogDismiss(di));
        MethodBeat.o(50402);
    }

    private void onCancelClick(View v) {
        MethodBeat.i(50411);
        KeyboardUtils.hideSoftInput(etContent);
        dismiss();
        MethodBeat.o(50411);
    }

    private void onConfirmClick(Action1 callback, View v) {
        MethodBeat.i(50410);
        KeyboardUtils.hideSoftInput(etContent);
        // Whitespace-only input is rejected with a toast, and the dialog stays open.
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            ToastUtils.showResString(context, R.string.ap0);
            MethodBeat.o(50410);
            return;
        }

        if (callback != null) {
            callback.call(etContent.getText().toString());
        }

        dismiss();
        MethodBeat.o(50410);
    }

    private void onDialogDismiss(DialogInterface di) {
        MethodBeat.i(50409);
        KeyboardUtils.hideSoftInput(etContent);
        MethodBeat.o(50409);
    }

    private void updateConfirmButton(boolean isConfirm) {
        MethodBeat.i(50403);
        // Button state is only managed after setConfirmEnabled(true). Otherwise the confirm button
        // is always left as laid out.
        if (!confirmEnabled) {
            MethodBeat.o(50403);
            return;
        }

        if (isConfirm) {
            tvConfirm.setEnabled(true);
            tvConfirm.setBackgroundAndTextColor(
                    ContextCompat.getColor(getContext(), R.color.q2));
        } else {
            tvConfirm.setEnabled(false);
            tvConfirm.setBackgroundAndTextColor(
                    ContextCompat.getColor(getContext(), R.color.lg));
        }
        MethodBeat.o(50403);
    }

    public final NewInputDialog setMaxLength(int maxLength) {
        MethodBeat.i(50404);
        this.maxLength = maxLength;
        // Replaces any existing input filters on the field.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        NewInputDialog dialog = this;
        MethodBeat.o(50404);
        return dialog;
    }

    public final NewInputDialog setMaxLines(int maxLines) {
        MethodBeat.i(50405);
        etContent.setMaxLines(maxLines);
        NewInputDialog dialog = this;
        MethodBeat.o(50405);
        return dialog;
    }

    public final NewInputDialog setConfirmEnabled(boolean enabled) {
        MethodBeat.i(50406);
        this.confirmEnabled = enabled;
        // Starts disabled, as for empty text. If content was already set, call setContent after
        // this so the watcher re-enables the button.
        updateConfirmButton(false);
        NewInputDialog dialog = this;
        MethodBeat.o(50406);
        return dialog;
    }

    public final NewInputDialog setTitleText(String title) {
        MethodBeat.i(50407);
        tvTitle.setText(title);
        NewInputDialog dialog = this;
        MethodBeat.o(50407);
        return dialog;
    }

    public final NewInputDialog setContent(String content) {
        MethodBeat.i(50408);
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content);
            // maxLength is 0 until setMaxLength is called. Setting content first puts the cursor
            // at 0 for any non-empty text.
            if (etContent.getText().length() <= this.maxLength) {
                etContent.setSelection(etContent.getText().length());
            } else {
                // The text can be longer than maxLength if setContent bypassed the filter. The
                // cursor is then clamped, so for example 30 characters with a limit of 20 puts the
                // cursor at 20.
                etContent.setSelection(this.maxLength);
            }
        }
        NewInputDialog dialog = this;
        MethodBeat.o(50408);
        return dialog;
    }
}
