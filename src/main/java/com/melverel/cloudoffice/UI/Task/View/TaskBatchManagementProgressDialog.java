package com.melverel.cloudoffice.UI.Task.View;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Optional;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import java.util.concurrent.TimeUnit;

public class TaskBatchManagementProgressDialog extends DialogFragment {
    @BindView(R.id.progress_bar)
    TaskBatchManagementProgressBar progress_bar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_success_count)
    TextView tv_success_count;
    @BindView(R.id.tv_fail_count)
    TextView tv_fail_count;
    @BindView(R.id.tv_total_count)
    TextView tv_total_count;
    @BindView(R.id.tv_stop)
    TextView tv_stop;
    private String title;
    private int totalCount;
    Unbinder unbinder;
    private OnStopClickListener listener;

    public void setTitle(String title) {
        this.title = title;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MethodBeat.i(83775);
        // The dialog's views are bound to the inflated content before the dialog is built, so the
        // fields below can be used right away.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.vp, null);
        unbinder = ButterKnife.bind(this, contentView);
        Dialog dialog = new AlertDialog.Builder(getContext()).setView(contentView).create();
        // The dialog can't be closed by Back or by touching outside, so the stop button is the
        // only user exit.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Only the first tap in any 800 ms window passes through, so a double tap reports stop
        // once.
        RxView.clicks(tv_stop).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            onStopClicked(aVoid);
        });
        tv_title.setText(title);
        // The total is shown here only if it is positive; in the shown code totalCount is never
        // assigned, so this step is skipped.
        if (totalCount > 0) {
            tv_total_count.setText("" + totalCount);
        }
        MethodBeat.o(83775);
        return dialog;
    }

    private void onStopClicked(Void aVoid) {
        MethodBeat.i(83779);
        // Without a listener, a stop tap does nothing.
        Optional.ofNullable(listener).ifPresent(TaskBatchManagementProgressDialog::notifyStop);
        MethodBeat.o(83779);
    }

    private static void notifyStop(OnStopClickListener onStopClickListener) {
        MethodBeat.i(83780);
        onStopClickListener.onStopClick();
        MethodBeat.o(83780);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(83776);
        super.onDestroyView();
        // Unbinding sets the view fields to null, which the null checks in refreshViews rely on.
        unbinder.unbind();

        MethodBeat.o(83776);
    }

    /**
     * May be called from any thread; the views are updated on the main thread.
     */
    public void updateProgress(int successCount, int failCount, int total) {
        MethodBeat.i(83777);
        new Handler(Looper.getMainLooper()).post(() -> refreshViews(successCount, failCount, total));
        MethodBeat.o(83777);
    }

    /**
     * Each view is checked for null because a posted update can run after onDestroyView has
     * unbound the views.
     */
    private void refreshViews(int successCount, int failCount, int total) {
        MethodBeat.i(83778);
        if (progress_bar != null) {
            // If total is 0, the float division gives NaN or Infinity. NaN is never greater than
            // the current progress so it is ignored; Infinity is stored. Example: 3 succeeded plus
            // 1 failed out of 8 gives 0.5.
            progress_bar.setProgress((float) (successCount + failCount) / (float) total);
        }
        if (tv_success_count != null) {
            tv_success_count.setText("" + successCount);
        }
        if (tv_fail_count != null) {
            tv_fail_count.setText("" + failCount);
        }
        if (tv_total_count != null) {
            tv_total_count.setText("" + total);
        }
        MethodBeat.o(83778);
    }

    public void setOnStopClickListener(OnStopClickListener listener) {
        this.listener = listener;
    }

    public interface OnStopClickListener {
        void onStopClick();
    }
}
