/*
 * Adds a find-and-replace dialog to the editor menu bar, plus the entry points that the web
 * editor's reports call. The replace button opens at most one dialog, on the top activity. Its
 * confirm button sends the find and replace text to the page through the javascript function
 * setUeditorHtml, and the page's answer arrives in dismissReplaceDialogs. rangeText holds the last
 * reported selection; it pre-fills the find field and the delayed link dialog. Most one-line
 * methods are aliases for a few notice and state helpers.
 */
package com.melverel.cloudoffice.View;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/*
  UEditor编辑器菜单栏，带查找替换与设置按钮
 */
public class H5EditorMenuViewReplce extends H5EditorMenuView {
    /**
     * Type codes passed to ToastUtils.showWithType to choose the toast style.
     */
    private static final int TYPE_SUCCESS = 1;
    private static final int TYPE_ERROR = 2;
    private static final int TYPE_INFO = 3;

    ImageView iv_replace;
    ImageView mSetting;
    ImageView iv_icon;

    /** The text selected in the editor, as the editor last reported it. */
    private String rangeText = "";
    /**
     * Tracks the single replace dialog. It is reset to null once the replacement is reported.
     */
    private AlertDialog replaceDialog;
    private DialogInterface.OnDismissListener onDismissListener;
    private OnReplyClickListener onReplyClickListener;

    public interface OnReplyClickListener {
        void onReplyClick();
    }

    public H5EditorMenuViewReplce(Context context) {
        super(context);
    }

    public H5EditorMenuViewReplce(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public H5EditorMenuViewReplce(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public void setOnReplyClickListener(OnReplyClickListener listener) {
        this.onReplyClickListener = listener;
    }

    /** The replace button opens the find-and-replace dialog; the other buttons format as in H5EditorMenuView. */
    @Override
    public void setEditHtml(View v) {
        if (v.getId() == R.id.iv_replace) {
            showReplaceDialog();
            return;
        }
        super.setEditHtml(v);
    }

    /** The setting button opens the reply panel of the screen. */
    public void onClickSetting() {
        if (onReplyClickListener != null) {
            onReplyClickListener.onReplyClick();
        }
    }

    private void showReplaceDialog() {
        final Activity activity = AppManager.getInstance().getTopActivity();
        // Nothing opens without a top activity or the web view inherited from H5EditorMenuView. A
        // second tap while the dialog is showing is ignored.
        if (activity == null || webView == null || (replaceDialog != null && replaceDialog.isShowing())) {
            return;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding / 2, padding, 0);
        final EditText findEdit = new EditText(activity);
        findEdit.setSingleLine();
        // Pre-fills the find field with the editor's current selection; the replace field starts
        // empty.
        findEdit.setText(rangeText);
        content.addView(findEdit);
        final EditText replaceEdit = new EditText(activity);
        replaceEdit.setSingleLine();
        content.addView(replaceEdit);
        replaceDialog = new AlertDialog.Builder(activity)
                .setView(content)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, null)
                .create();
        // Any dismissal, whether by cancel, back or dismissReplaceDialogs, is passed on to the
        // listener set by the screen.
        replaceDialog.setOnDismissListener(dialog -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss(dialog);
            }
        });
        // Dialog buttons exist only after show, so the positive listener is attached afterwards.
        // Setting it on the button directly replaces the dialog's own dismiss-on-click.
        replaceDialog.show();
        // The dialog stays open until the editor reports the replacement (dismissReplaceDialogs).
        replaceDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(button -> {
            String find = findEdit.getText().toString();
            // An empty find text sends nothing and leaves the dialog open.
            if (TextUtils.isEmpty(find)) {
                return;
            }
            // Find and replace travel as one "find,replace" argument inside a single-quoted
            // JavaScript string. Backslashes are doubled before quotes are escaped, so the added
            // backslashes are not doubled again: it's and a\b become it\'s,a\\b.
            String arg = (find + "," + replaceEdit.getText()).replace("\\", "\\\\").replace("'", "\\'");
            webView.loadUrl("javascript:setUeditorHtml('replace','" + arg + "')");
        });
    }

    /** The editor has done the replacement: the dialog closes and message is shown. */
    public void dismissReplaceDialogs(String message) {
        if (replaceDialog != null && replaceDialog.isShowing()) {
            replaceDialog.dismiss();
        }
        // Cleared even when the dialog was already gone, so the next replace builds a fresh
        // dialog.
        replaceDialog = null;
        // An empty message closes the dialog without a toast.
        if (!TextUtils.isEmpty(message)) {
            showSuccessTip(message);
        }
    }

    // ---------------------------------------------------------------- editor reports

    public void setRangeText(String text) {
        // Null becomes empty so the find field and the link dialog never receive null.
        rangeText = text == null ? "" : text;
    }

    public void setRangText(String text) {
        setRangeText(text);
    }

    public void handleRangeText(String text) {
        setRangeText(text);
    }

    public void handleTextReply(String text) {
        setRangeText(text);
    }

    public void handleStyleReply(String message) {
        // The message is ignored, and the menu is redrawn from the last stored format.
        refresh();
    }

    public void handleStateReply(String message) {
        refresh();
    }

    /** A link for the selected text: the link dialog with the address and the text. */
    public void setTextLink(String text, String url) {
        // The link dialog takes the address first, so the two arguments are passed in swapped
        // order.
        showLinkDialog(url, text);
    }

    public void showLinkDialogDelayed(String text) {
        setRangeText(text);
        // The lambda reads rangeText when it runs 300 ms later, so a selection reported in between
        // is the one shown.
        postDelayed(() -> showLinkDialog("", rangeText), 300);
    }

    public void showReply(String message) {
        showInfo(message);
    }

    public void editReply(String message) {
        showInfo(message);
    }

    public void deleteReply(String message) {
        showInfo(message);
    }

    public void showReplyWarning(String message) {
        showWarning(message);
    }

    public void showReplyError(String message) {
        showFailureTip(message);
    }

    // ---------------------------------------------------------------- notices

    public void showInfo(String message) {
        ToastUtils.showWithType(getContext(), message, TYPE_INFO);
    }

    public void showInfo(String title, String message) {
        // An empty title shows only the message; otherwise the title and message go on two lines.
        showInfo(TextUtils.isEmpty(title) ? message : title + "\n" + message);
    }

    public void showWarning(String message) {
        ToastUtils.showWithType(getContext(), message, TYPE_INFO);
    }

    public void showWarningTip(String message) {
        showWarning(message);
    }

    public void showWarningToast(String message) {
        showWarning(message);
    }

    public void showSuccessTip(String message) {
        ToastUtils.showWithType(getContext(), message, TYPE_SUCCESS);
    }

    public void showSuccessToast(String message) {
        showSuccessTip(message);
    }

    public void showFailureTip(String message) {
        ToastUtils.showWithType(getContext(), message, TYPE_ERROR);
    }

    public void showFailedToast(String message) {
        showFailureTip(message);
    }

    // ---------------------------------------------------------------- menu state

    /** Shows the buttons in the state of the last style the editor reported. */
    public void refresh() {
        // format is inherited; while it is null the buttons are left as they are.
        if (format != null) {
            setEditMenuBtnStyle(format);
        }
    }

    /** Forgets the selection and closes the colour panel. */
    public void clearMenus() {
        rangeText = "";
        // Toggled only when the panel is open, since toggling a closed panel would open it.
        if (colorPanelVisible) {
            toggleColorSelect();
        }
    }

    /** Hides the menu and tells the screen so. */
    public void dismissMenu() {
        clearMenus();
        setVisibility(GONE);
        // The base class's keyboard-button handler runs last, after the selection is cleared and
        // the menu is hidden.
        onClickKeyboardBtn();
    }

    public void dismiss() {
        dismissMenu();
    }

    public void onKeyboardHidden() {
        setKeyboardViewVisibility(GONE);
    }
}
