package com.melverel.cloudoffice.UI.Note.Fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * 日志公开或者取消公开弹出框
 */

public class DiaryPublicGuideFragment extends DialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * The listener is never assigned in this class, so unless it is set elsewhere the OK button
     * only dismisses the dialog.
     */
    private ConfirmListener listener;
    @BindView(R.id.tv_public_hint)
    TextView tvPublicHint;
    private Unbinder unbinder;
    CheckBox checkBox;

    /**
     * The callback receives the checkbox state at the moment OK is pressed. Cancel never calls it.
     */
    public static interface ConfirmListener {
        void onConfirm(boolean isChecked);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(35295);
        // setupWindow must run before the view is returned, because requestFeature is only
        // accepted before the dialog's content is set.
        View view = inflater.inflate(R.layout.s0, container, false);
        setupWindow();
        unbinder = ButterKnife.bind(this, view);
        checkBox = (CheckBox) view.findViewById(R.id.check_box);
        checkBox.setOnCheckedChangeListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_ok).setOnClickListener(this);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        MethodBeat.o(35295);
        return view;
    }

    private void setupWindow() {
        MethodBeat.i(35296);
        Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The dialog takes 90% of the visible display width, for example 972 px on a 1080 px
        // frame. The height follows the content.
        params.width = (int) (rect.width() * 0.9);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.ux);
        MethodBeat.o(35296);
    }

    @Override
    public void onClick(View view) {
        MethodBeat.i(35297);
        // Every button, Cancel included, falls through to dismiss(), so the dialog always closes
        // after one click.
        switch (view.getId()) {
            case R.id.btn_cancel:
                break;
            case R.id.btn_ok:
                if (listener != null) {
                    listener.onConfirm(checkBox.isChecked());
                }
                break;
            default:
                break;
        }
        dismiss();
        MethodBeat.o(35297);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(35298);
        super.onDestroy();
        // unbinder stays null if onCreateView never ran. The check avoids a crash in that case.
        if (unbinder != null) {
            unbinder.unbind();
        }
        MethodBeat.o(35298);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
