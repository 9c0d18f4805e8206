package com.melverel.cloudoffice.View;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import java.util.concurrent.TimeUnit;

/**
 * Modal confirm dialog that shows itself on construction and can be closed only through its two
 * buttons.
 */
public class CustomerConfirmDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_yes)
    Button btnYes;

    String title;
    ConfirmListener listener;


    public CustomerConfirmDialog(Context context, String title, ConfirmListener listener) {
        super(context);
        MethodBeat.i(93733);
        this.title = title;
        this.listener = listener;
        setupViews();
        MethodBeat.o(93733);
    }

    private void setupViews() {
        MethodBeat.i(93734);
        View view = View.inflate(getContext(), R.layout.ly, null);
        ButterKnife.bind(this, view);
        tvTitle.setText(title);
        setContentView(view);
        // Back presses and outside taps are both disabled, so onConfirm or onCancel always runs
        // before the dialog closes.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        show();

        // Only the first tap in any 800ms window counts, which keeps a double tap from firing the
        // listener twice.
        RxView.clicks(btnYes)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(this::onConfirmClicked);

        RxView.clicks(btnCancel)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(this::onCancelClicked);
        MethodBeat.o(93734);
    }

    /**
     * The listener runs before dismiss, and a null listener still closes the dialog.
     */
    private void onConfirmClicked(Void aVoid) {
        MethodBeat.i(93736);
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
        MethodBeat.o(93736);
    }

    private void onCancelClicked(Void aVoid) {
        MethodBeat.i(93735);
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
        MethodBeat.o(93735);
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
