package com.melverel.cloudoffice.UI.recruit.fragment;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * A prompt with a title, a message and one enter button. The layout is chosen by the "type"
 * argument.
 */
public class CustomPromptDialogFragment extends DialogFragment {

    @BindView(R.id.root_layout)
    LinearLayout root_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_enter)
    TextView tv_enter;
    protected Unbinder unbinder;
    private PromptCallback callback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        MethodBeat.i(40782);
        View view;
        String type = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        // A null or empty type inflates rj and any other value inflates ri. Both layouts must hold
        // all four bound views, or bind throws.
        if (type == null || "".equals(type)) {
            view   = inflater.inflate(R.layout.rj, container, false);
        } else {
            view = inflater.inflate(R.layout.ri, container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        // requestFeature must come before the dialog's content is set, so the window is configured
        // here, before the view is returned.
        configureWindow();
        MethodBeat.o(40782);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(40783);
        super.onViewCreated(view, savedInstanceState);
        populateViews();
        MethodBeat.o(40783);
    }

    private void populateViews() {
        MethodBeat.i(40784);
        String title = null;
        String message = null;
        String enter = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
            message = bundle.getString("message");
            enter = bundle.getString("enter");
        }
        // Each null or empty argument falls back to a default string resource.
        if (title == null || "".equals(title)) {
            title = getResources().getString(R.string.cfe);
        }
        if (message == null || "".equals(message)) {
            message = getResources().getString(R.string.cff);
        }
        if (enter == null || "".equals(enter)) {
            enter = getResources().getString(R.string.cfg);
        }

        tv_title.setText(title);
        tv_message.setText(message);
        tv_enter.setText(enter);
        tv_enter.setOnClickListener(view -> onEnterClicked(view));
        MethodBeat.o(40784);
    }

    /**
     * With no callback, enter simply dismisses. A callback takes over and must dismiss the dialog
     * itself.
     */
    private void onEnterClicked(View view) {
        MethodBeat.i(40787);
        if (callback != null) {
            callback.onEnter();
        } else {
            dismiss();
        }
        MethodBeat.o(40787);
    }

    private void configureWindow() {
        MethodBeat.i(40785);
        final Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        final WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.CENTER);

        Rect displayRect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRect);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is 80% of the visible display frame, so a 1080 px frame gives 864 px. Height wraps
        // the content.
        attributes.width = (int) (displayRect.width() * 0.8D);

        // A transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.ux);
        MethodBeat.o(40785);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MethodBeat.i(40786);
        super.onDismiss(dialog);
        // Runs on every dismissal, whether from enter, back or an outside touch.
        if (callback != null) {
            callback.onDismissed();
        }
        MethodBeat.o(40786);
    }

    public interface PromptCallback {
        void onEnter();
        void onDismissed();
    }

    public static class Builder {
        String title, message, enterText, type;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public CustomPromptDialogFragment build() {
            MethodBeat.i(41040);
            CustomPromptDialogFragment fragment = new CustomPromptDialogFragment();
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("message", message);
            // A null here makes populateViews use the default enter text.
            args.putString("enter", enterText);
            args.putString("type", type);
            fragment.setArguments(args);
            MethodBeat.o(41040);
            return fragment;
        }
    }
}
