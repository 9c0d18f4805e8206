package com.melverel.cloudoffice.UI.Message.dialog;

import com.jakewharton.rxbinding.view.RxView;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ThemeCheckView;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.concurrent.TimeUnit;

/**
 * Dialog that collects a search string, a replacement string and two flags (match case, regular
 * expression), and hands them to the listener when confirmed.
 */
public class ReplaceDialogFragment extends DialogFragment {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.et_replace)
    EditText et_replace;
    @BindView(R.id.layout_match_case_click)
    LinearLayout layout_match_case_click;
    @BindView(R.id.chk_match_case)
    ThemeCheckView chk_match_case;
    @BindView(R.id.tv_match_case)
    TextView tv_match_case;
    @BindView(R.id.layout_regular_click)
    LinearLayout layout_regular_click;
    @BindView(R.id.chk_regular)
    ThemeCheckView chk_regular;
    @BindView(R.id.tv_regular)
    TextView tv_regular;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    private Unbinder unbinder;
    private OnEndSelectListener listener;

    /**
     * The listener lives only in a field, not in the arguments bundle, so a fragment recreated by
     * the system through the no-arg constructor has a null listener and confirming does nothing.
     */
    public static ReplaceDialogFragment newInstance(OnEndSelectListener listener) {
        MethodBeat.i(58500);
        ReplaceDialogFragment dialogFragment = new ReplaceDialogFragment(listener);
        MethodBeat.o(58500);
        return dialogFragment;
    }

    public ReplaceDialogFragment() {
    }

    /**
     * Non-default fragment constructor; the lint suppression is needed because the framework
     * cannot call it on recreation.
     */
    @SuppressLint("ValidFragment")
    public ReplaceDialogFragment(OnEndSelectListener l) {
        listener = l;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(58501);
        View v = inflater.inflate(R.layout.rx, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Must run after inflation but before the dialog is shown, because requestFeature on the
        // window is only accepted before content is added.
        applyWindowLayout();
        bindListeners();
        MethodBeat.o(58501);
        return v;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(58502);
        super.onDestroy();
        // Unbinds the views only if binding happened; clearing the listener drops the reference to
        // the caller once the fragment is gone.
        Optional.ofNullable(unbinder)
                .ifPresent(ReplaceDialogFragment::unbindView);
        listener = null;
        MethodBeat.o(58502);
    }

    private static void unbindView(Unbinder unbinder) {
        MethodBeat.i(58510);
        unbinder.unbind();
        MethodBeat.o(58510);
    }

    private void applyWindowLayout() {
        MethodBeat.i(58503);
        Window _window = getDialog().getWindow();
        _window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams localLayoutParams = _window.getAttributes();
        _window.setGravity(Gravity.CENTER);
        Rect _wRect = new Rect();
        _window.getDecorView().getWindowVisibleDisplayFrame(_wRect);
        localLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is 90% of the visible display frame; for a 1080 px wide frame the dialog is 972 px
        // wide, and height follows content.
        localLayoutParams.width = (int) (0.9 * _wRect.width());
        // Transparent window background so only the layout's own background shows around the
        // rounded content.
        _window.setBackgroundDrawableResource(android.R.color.transparent);
        _window.setAttributes(localLayoutParams);
        _window.setWindowAnimations(R.style.ux);
        MethodBeat.o(58503);
    }

    private void bindListeners() {
        MethodBeat.i(58504);
        // Toggle clicks are throttled to 100 ms, while cancel and confirm use 1000 ms, so a double
        // tap cannot confirm or dismiss twice.
        RxView.clicks(layout_match_case_click)
                .throttleFirst(100, TimeUnit.MILLISECONDS)
                .subscribe(this::toggleMatchCase);
        RxView.clicks(layout_regular_click)
                .throttleFirst(100, TimeUnit.MILLISECONDS)
                .subscribe(this::toggleRegular);
        RxView.clicks(tv_cancel)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::closeDialog);
        RxView.clicks(tv_ok)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onSearchClick);
        // Replaces any dismiss listener with one that does nothing.
        getDialog().setOnDismissListener(ReplaceDialogFragment::onDialogDismiss);
        MethodBeat.o(58504);
    }

    private static void onDialogDismiss(DialogInterface dialog) {
    }

    private void toggleMatchCase(Void aVoid) {
        MethodBeat.i(58509);
        if (!chk_match_case.isChecked()) {
            chk_match_case.setChecked(true);
        } else {
            chk_match_case.setChecked(false);
        }
        MethodBeat.o(58509);
    }

    private void toggleRegular(Void aVoid) {
        MethodBeat.i(58508);
        if (!chk_regular.isChecked()) {
            chk_regular.setChecked(true);
        } else {
            chk_regular.setChecked(false);
        }
        MethodBeat.o(58508);
    }

    private void closeDialog(Void aVoid) {
        MethodBeat.i(58507);
        this.dismissAllowingStateLoss();
        MethodBeat.o(58507);
    }

    /**
     * Whitespace-only search text counts as empty: a toast is shown and the listener is not
     * called.
     */
    private void onSearchClick(Void aVoid) {
        MethodBeat.i(58505);
        if (TextUtils.isEmpty(et_search.getText().toString().trim())){
            ToastUtils.showWithType(getActivity(),getActivity().getString(R.string.d8v),3);
        }else {
            Optional.ofNullable(listener)
                    .ifPresent(this::notifyEndSelect);
        }
        MethodBeat.o(58505);
    }

    /**
     * Both strings are trimmed, so leading or trailing spaces in the search or replacement are
     * never passed on. The dialog closes only when the listener returns true; on false it stays
     * open for another attempt.
     */
    private void notifyEndSelect(OnEndSelectListener listener) {
        MethodBeat.i(58506);
        if (listener.onEndSelect(et_search.getText().toString().trim(), et_replace.getText().toString().trim(), chk_match_case.isChecked(), chk_regular.isChecked())) {
            this.dismissAllowingStateLoss();
        }
        MethodBeat.o(58506);
    }

    /**
     * The listener's boolean result decides whether the dialog closes after a replace.
     */
    public interface OnEndSelectListener {
        /**
         * 告知替换完成
         *
         * @return true 代表关闭已替换转态, false为保留替换状态
         */
        boolean onEndSelect(String search, String replace, boolean matchCase, boolean regular);
    }

}
