package com.melverel.cloudoffice.UI.Calendar.view;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.KeyboardUtils;

/**
 * 输入内容的对话框，确定时把每一行包装成<p>段落
 */
public class CalendarInputContentDialog extends DialogFragment {
    /**
     * Unbinding in onDestroy clears et_content and both buttons, so none of these views may be
     * used after that.
     */
    private Unbinder unbinder;

    @BindView(R.id.et_content)
    public EditText et_content;
    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;
    @BindView(R.id.tv_enter)
    public TextView tv_enter;

    private String content;
    private SubmitListener listener;

    public interface SubmitListener {
        void onSubmit(String content);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(45689);
        View view = inflater.inflate(R.layout.a5f, container, false);
        unbinder = ButterKnife.bind(this, view);
        configureWindow();
        // The stored content is filled into the editor each time the view is created.
        et_content.setText(content);
        KeyboardUtils.showSoftInput(et_content, 500L);
        MethodBeat.o(45689);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MethodBeat.i(45690);
        super.onDismiss(dialog);
        KeyboardUtils.hideSoftInput(et_content);
        MethodBeat.o(45690);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(45691);
        super.onDestroy();
        unbinder.unbind();
        unbinder = null;
        MethodBeat.o(45691);
    }

    private void configureWindow() {
        MethodBeat.i(45692);
        Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        Rect rect = new Rect();
        View view = window.getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The dialog takes 80% of the display width, e.g. 1080 px gives 864 px; its height follows
        // the content.
        windowParams.width = (int) ((double) (getActivity().getWindowManager().getDefaultDisplay().getWidth()) * 0.8d);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(windowParams);
        window.setWindowAnimations(R.style.ux);
        MethodBeat.o(45692);
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClick() {
        MethodBeat.i(45693);
        dismiss();
        MethodBeat.o(45693);
    }

    @OnClick(R.id.tv_enter)
    public void onEnterClick() {
        MethodBeat.i(45694);
        if (listener != null) {
            // The text is trimmed first so leading or trailing line breaks add no empty
            // paragraphs. CRLF is replaced before a lone LF or CR so it gives one break, not two.
            // "a\r\nb" becomes "<p>a</p><p>b</p>", and empty input gives "<p></p>".
            String content = "<p>"+et_content.getText().toString().trim().replaceAll("\r\n","</p><p>").replaceAll("\n","</p><p>")
                    .replaceAll("\r", "</p><p>")+"</p>";
            listener.onSubmit(content);
        }
        // Closes the dialog whether or not a listener received the text.
        onCancelClick();
        MethodBeat.o(45694);
    }
}
