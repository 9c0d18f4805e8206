package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.R;

import java.util.concurrent.TimeUnit;

/**
 * Bottom sheet with a remove and a cancel action; either one notifies the callback and then
 * dismisses the dialog.
 */
public class TwoItemDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_remove)
    TextView tv_remove;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    private TwoItemDialogCallback listener;

    public static TwoItemDialogFragment newInstance(TwoItemDialogCallback callback) {
        MethodBeat.i(82471);
        TwoItemDialogFragment fragment = new TwoItemDialogFragment();
        // The callback is kept only in a field, so a dialog rebuilt by the system has none and the
        // null checks skip it.
        fragment.listener = callback;
        MethodBeat.o(82471);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.nf;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(82472);
        super.onActivityCreated(savedInstanceState);
        // The window exists only once the dialog is created, so this is done here and not in
        // onCreate.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        //设置动画
        params.windowAnimations = R.style.uu;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        // Only the first click in each 800 ms passes, so a double tap cannot call onRemove twice.
        com.jakewharton.rxbinding.view.RxView.clicks(tv_remove).throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(this::onRemoveClick);
        com.jakewharton.rxbinding.view.RxView.clicks(tv_cancel).throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(this::onCancelClick);
        MethodBeat.o(82472);
    }

    private void onRemoveClick(Void aVoid) {
        MethodBeat.i(82474);
        if (listener != null) {
            listener.onRemove();
        }
        // Allowing state loss lets a click that lands after the state has been saved still close
        // the dialog without throwing.
        dismissAllowingStateLoss();
        MethodBeat.o(82474);
    }

    private void onCancelClick(Void aVoid) {
        MethodBeat.i(82473);
        if (listener != null) {
            listener.onCancel();
        }
        dismissAllowingStateLoss();
        MethodBeat.o(82473);
    }

    public interface TwoItemDialogCallback {
        void onRemove();

        void onCancel();
    }

}
