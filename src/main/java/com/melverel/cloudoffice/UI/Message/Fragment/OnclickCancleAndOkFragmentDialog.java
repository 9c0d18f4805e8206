/*
 * A two-button confirm dialog whose views are built in code rather than inflated. buildContent
 * gives them resource ids, and onCreateView then binds them, fills them from the arguments Bundle
 * and wires the clicks. Texts go through the arguments, so they are read back after the fragment
 * is re-created. The listener is only a field set by setButtonListener. The binder made in
 * onCreateView is released in onDestroyView.
 */
package com.melverel.cloudoffice.UI.Message.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.melverel.cloudoffice.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A confirm dialog with a title, a message and two buttons (confirm, cancel); the texts come in
 * through newInstance and the choice goes to the ButtonClickListener. Either button closes it.
 */
public class OnclickCancleAndOkFragmentDialog extends DialogFragment {

    /**
     * Argument keys written by newInstance and read once in onCreateView.
     */
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_CONTENT = "key_content";
    private static final String KEY_OK = "key_ok";
    private static final String KEY_CANCEL = "key_cancel";

    /**
     * Read right after ButterKnife.bind in onCreateView and must be set by then.
     */
    TextView title_tx;
    TextView conten_tx;
    TextView ok_tx;
    TextView cancle_tx;

    /**
     * Not kept in the arguments; when unset, both clicks still close the dialog but report
     * nothing.
     */
    private ButtonClickListener buttonListener;
    private Unbinder unbinder;

    public interface ButtonClickListener {
        /**
         * This dialog always calls it with no arguments, so objects arrives as an empty array.
         */
        void onConfirm(Object... objects);

        void onCancel();
    }

    /**
     * Each text is stored under its own key; onCreateView puts them into the title, message,
     * confirm and cancel views in that pairing.
     */
    public static OnclickCancleAndOkFragmentDialog newInstance(String title, String content, String okText, String cancelText) {
        OnclickCancleAndOkFragmentDialog dialog = new OnclickCancleAndOkFragmentDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_CONTENT, content);
        args.putString(KEY_OK, okText);
        args.putString(KEY_CANCEL, cancelText);
        dialog.setArguments(args);
        return dialog;
    }

    public void setButtonListener(ButtonClickListener listener) {
        this.buttonListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is null when the fragment is shown as a plain view. The title bar is removed
        // here, before the dialog's content is set, because window features must be requested
        // first.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // The root must exist, with its ids, before binding can find the four views.
        View root = buildContent(inflater);
        unbinder = ButterKnife.bind(this, root);
        // Missing arguments become an empty Bundle, so each getString returns null instead of the
        // lookup failing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        title_tx.setText(args.getString(KEY_TITLE));
        conten_tx.setText(args.getString(KEY_CONTENT));
        ok_tx.setText(args.getString(KEY_OK));
        cancle_tx.setText(args.getString(KEY_CANCEL));
        // The dialog is dismissed first and the listener runs afterwards. dismissAllowingStateLoss
        // does not throw if the host state was already saved.
        ok_tx.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (buttonListener != null) {
                buttonListener.onConfirm();
            }
        });
        cancle_tx.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (buttonListener != null) {
                buttonListener.onCancel();
            }
        });
        return root;
    }

    /**
     * Spacing is in dp turned to pixels: at density 3, pad is 60 px, and pad / 2 is 30 px for the
     * bottom edge, the message and the buttons.
     */
    private View buildContent(LayoutInflater inflater) {
        float density = inflater.getContext().getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(inflater.getContext());
        // These ids are what the bound title, message, cancel and confirm fields are looked up by.
        title.setId(R.id.dialog_title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView content = new TextView(inflater.getContext());
        content.setId(R.id.dialog_content);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setGravity(Gravity.CENTER);
        content.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(inflater.getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = new TextView(inflater.getContext());
        cancel.setId(R.id.dialog_cancel);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, pad / 2, 0, pad / 2);
        TextView ok = new TextView(inflater.getContext());
        ok.setId(R.id.dialog_ok);
        ok.setGravity(Gravity.CENTER);
        ok.setPadding(0, pad / 2, 0, pad / 2);
        // Width 0 with weight 1 splits the row into two equal halves, cancel on the left and
        // confirm on the right.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the view references. The field is then cleared so a second onDestroyView
        // does not unbind twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
