package com.melverel.cloudoffice.UI.Message.dialog;

import com.jakewharton.rxbinding.view.RxView;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.R;

import java.util.concurrent.TimeUnit;

/**
 * Bottom sheet offering two export choices and cancel. Each choice notifies the listener, if it is
 * set, and then closes the sheet.
 */
public class ExportChatHistoryDialogFragment extends BaseDialogFragment {
    @BindView(R.id.layout_export_select)
    LinearLayout layout_export_select;

    @BindView(R.id.layout_export_time)
    LinearLayout layout_export_time;

    @BindView(R.id.cancel)
    TextView cancel;

    private ExportListener listener;

    public static ExportChatHistoryDialogFragment newInstance(ExportListener listener) {
        MethodBeat.i(58536);
        ExportChatHistoryDialogFragment fragment = new ExportChatHistoryDialogFragment();
        // The listener lives only in a field, so it is lost if the fragment is recreated. Both
        // handlers check it for null.
        fragment.listener = listener;
        MethodBeat.o(58536);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle onSaveInstance) {
        MethodBeat.i(58537);
        super.onActivityCreated(onSaveInstance);
        Window window = this.getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.windowAnimations = R.style.bottom_dialog_animation;
        // -1 is MATCH_PARENT, so the sheet spans the full screen width at the bottom.
        attributes.width = -1;
        window.setAttributes(attributes);

        // Taps are throttled to one per 800 ms, so a double tap does not fire the export twice.
        RxView.clicks(layout_export_select).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe((v) -> this.onExportSelectClicked(v));

        RxView.clicks(layout_export_time).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe((v) -> this.onExportTimeClicked(v));

        // Cancel is not throttled and uses dismiss() rather than dismissAllowingStateLoss(). That
        // means it can throw if state has already been saved.
        cancel.setOnClickListener(ExportChatHistoryDialogFragment.this::onCancelClicked);

        MethodBeat.o(58537);
    }

    private void onExportSelectClicked(Void v) {
        MethodBeat.i(58540);
        if (listener != null) {
            listener.onExportSelected();
        }
        dismissAllowingStateLoss();
        MethodBeat.o(58540);
    }

    private void onExportTimeClicked(Void v) {
        MethodBeat.i(58539);
        if (listener != null) {
            listener.onExportTimeSelected();
        }
        dismissAllowingStateLoss();
        MethodBeat.o(58539);
    }

    private void onCancelClicked(View v) {
        MethodBeat.i(58538);
        dismiss();
        MethodBeat.o(58538);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_export_chat_history;
    }

    public interface ExportListener {
        void onExportSelected();

        void onExportTimeSelected();

    }

}
