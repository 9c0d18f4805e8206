package com.melverel.cloudoffice.UI.Calendar.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import java.io.Serializable;

/**
 * @description 日历提示弹窗
 */
public class NewCalendarPromptDialog extends DialogFragment {
    /**
     * Prompt dialog with a message and two buttons. Either button runs the optional listener taken
     * from the arguments, then dismisses the dialog.
     */
    protected Unbinder binder;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;

    private OnPromptButtonClickListener listener = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        MethodBeat.i(43855);
        View view = inflater.inflate(R.layout.layout_new_calendar_prompt_dialog, container, false);
        // Binding happens here, so the TextView fields stay null until onCreateView has run.
        binder = ButterKnife.bind(this, view);
        // Runs while the view is still being created. requestFeature must be called before the
        // dialog's content is set.
        setupWindow();
        MethodBeat.o(43855);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(43856);
        super.onViewCreated(view, savedInstanceState);
        bindArguments();
        MethodBeat.o(43856);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(43857);
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroy();
        MethodBeat.o(43857);
    }

    /**
     * Needs getDialog() to be non-null, which means the fragment must be shown as a dialog and not
     * embedded.
     */
    private void setupWindow() {
        MethodBeat.i(43858);
        Window window = getDialog().getWindow();
        // hide title bar of Dialog
        window.requestFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams params = window.getAttributes();
        int gravity = Gravity.CENTER;
        window.setGravity(gravity);
        Rect displayRectangle = new Rect();
        View decorView = window.getDecorView();
        decorView.getWindowVisibleDisplayFrame(displayRectangle);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is 80% of the visible display frame. For example, a 1080 px frame gives 864 px.
        params.width = (int) (displayRectangle.width() * 0.80);
        // A transparent window background lets the layout's own background and corners show.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
        MethodBeat.o(43858);
    }

    /**
     * Arguments are optional. Without them, or when a string is empty, the layout's default texts
     * stay, and no listener is set.
     */
    private void bindArguments() {
        MethodBeat.i(43859);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String message = arguments.getString("text_message");
            String leftText = arguments.getString("text_left");
            String rightText = arguments.getString("text_right");

            if (!TextUtils.isEmpty(message)) {
                tv_message.setText(message);
            }
            if (!TextUtils.isEmpty(leftText)) {
                tv_left.setText(leftText);
            }
            if (!TextUtils.isEmpty(rightText)) {
                tv_right.setText(rightText);
            }

            // Passing the listener as a Serializable argument keeps it across fragment
            // re-creation. A missing key leaves the listener null.
            this.listener = (OnPromptButtonClickListener) arguments.getSerializable("onPromptButtonClickListener");
        }

        // Click handlers are attached even when there are no arguments, so the buttons still
        // dismiss the dialog.
        tv_left.setOnClickListener(view -> onLeftClicked(view));

        tv_right.setOnClickListener(view -> onRightClicked(view));
        MethodBeat.o(43859);
    }

    /**
     * The listener runs before dismiss(), so the dialog is still attached during the callback.
     */
    private void onLeftClicked(View view) {
        MethodBeat.i(43861);
        if (this.listener != null) {
            this.listener.onLeftClick(view);
        }

        dismiss();
        MethodBeat.o(43861);
    }

    private void onRightClicked(View view) {
        MethodBeat.i(43860);
        if (this.listener != null) {
            this.listener.onRightClick(view);
        }

        dismiss();
        MethodBeat.o(43860);
    }

    public interface OnPromptButtonClickListener extends Serializable {
        void onLeftClick(View view);

        void onRightClick(View view);
    }
}
