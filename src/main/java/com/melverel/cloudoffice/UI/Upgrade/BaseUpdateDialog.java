/*
 * Builds in code an AlertDialog that back and outside taps cannot close, holding the update text
 * and a horizontal progress bar that stays hidden until setProgress runs. Subclasses add the
 * buttons and map each DialogInterface which to an activity button id. Once the dialog is shown,
 * each present button is rewired to onButton, which reports non-zero ids to
 * updateActivity.onDialogButtonClicked and then calls onButtonHandled. Text and progress are kept
 * in fields, so setContent and setProgress may run before the dialog exists and take effect when
 * it is built or prepared. While progress runs the buttons are disabled, and stopProgress enables
 * them again.
 */
package com.melverel.cloudoffice.UI.Upgrade;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melverel.cloudoffice.UI.Upgrade.activity.UpdateBaseActivity;

/**
 * 升级对话框的公共部分：更新内容、下载进度条，按钮点击回调给 UpdateBaseActivity（点击不自动关闭对话框）
 */
abstract class BaseUpdateDialog extends ManagedActivityDialog implements UpdateDialogListener {

    protected final UpdateBaseActivity updateActivity;
    private String content;
    private TextView contentView;
    private ProgressBar progressBar;
    /**
     * Last values from setProgress, kept so that a bar built later starts at them.
     */
    private int progress;
    private int max;
    /**
     * True from setProgress until stopProgress; it decides whether a newly built bar is visible.
     */
    private boolean inProgress;

    BaseUpdateDialog(UpdateBaseActivity activity, int dialogId, String content) {
        super(activity, dialogId);
        this.updateActivity = activity;
        this.content = content;
    }

    /** 添加对话框按钮，按钮的 which 见 {@link #buttonIdFor(int)} */
    protected abstract void addButtons(AlertDialog.Builder builder);

    /** 把 DialogInterface 的按钮 which 转成回调给 Activity 的按钮 id，0 表示不处理 */
    protected abstract int buttonIdFor(int which);

    @Override
    protected Dialog onCreateDialog() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16dp in pixels: at density 2.0 this is (int) 32.0, so 32 px on each side.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        contentView = new TextView(activity);
        contentView.setText(content);
        layout.addView(contentView);
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setVisibility(inProgress ? View.VISIBLE : View.GONE);
        progressBar.setMax(max);
        progressBar.setProgress(progress);
        layout.addView(progressBar);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(layout);
        // Together with setCanceledOnTouchOutside(false), only the buttons can act on the dialog.
        builder.setCancelable(false);
        addButtons(builder);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        // Wired once the dialog is shown, when its buttons exist. Replacing each button's own
        // click listener stops AlertDialog's default dismiss on click.
        alertDialog.setOnShowListener(d -> {
            for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
                Button button = alertDialog.getButton(which);
                // Buttons the subclass never added are null, e.g. negative and neutral in
                // MustUpdateDialog.
                if (button != null) {
                    button.setOnClickListener(v -> onButton(which));
                }
            }
        });
        return alertDialog;
    }

    /**
     * A which mapped to 0 skips the activity but still reaches onButtonHandled.
     */
    private void onButton(int which) {
        int buttonId = buttonIdFor(which);
        if (buttonId != 0) {
            updateActivity.onDialogButtonClicked(this, buttonId);
        }
        onButtonHandled(which);
    }

    /** Activity 处理完按钮后的收尾 */
    protected void onButtonHandled(int which) {
    }

    @Override
    public void prepare(Dialog dialog) {
        super.prepare(dialog);
        // contentView is null until onCreateDialog has run.
        if (contentView != null) {
            contentView.setText(content);
        }
    }

    @Override
    public void setContent(String content) {
        this.content = content;
        if (contentView != null) {
            contentView.setText(content);
        }
    }

    @Override
    public void setProgress(int progress, int max) {
        this.progress = progress;
        this.max = max;
        this.inProgress = true;
        // The bar exists only after onCreateDialog; earlier calls only store the values.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(max);
            progressBar.setProgress(progress);
        }
        // 下载中不能再次点击按钮
        if (dialog instanceof AlertDialog) {
            setButtonsEnabled((AlertDialog) dialog, false);
        }
    }

    @Override
    public void stopProgress() {
        // progress and max are kept; only the visibility flag resets.
        this.inProgress = false;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (dialog instanceof AlertDialog) {
            setButtonsEnabled((AlertDialog) dialog, true);
        }
    }

    /**
     * Buttons that were never added come back null and are skipped.
     */
    private static void setButtonsEnabled(AlertDialog alertDialog, boolean enabled) {
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            Button button = alertDialog.getButton(which);
            if (button != null) {
                button.setEnabled(enabled);
            }
        }
    }
}
