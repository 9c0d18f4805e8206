package com.melverel.cloudoffice.View;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * 警告窗口
 */
public class AgreementChangeDialog extends BaseDialog {
    @BindView(R.id.btn_diagree)
    TextView btn_diagree;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_message_html)
    HtmlTextView tv_message_html;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    Callback listener;
    String title;
    SpannableStringBuilder spannableMessage;
    String htmlMessage;

    /**
     * Builds the dialog with an HTML message and shows it straight away.
     */
    public AgreementChangeDialog(Context context, String title, String htmlMessage, Callback listener) {
        super(context);
        MethodBeat.i(93926);
        this.title = title;
        this.htmlMessage = htmlMessage;
        this.listener = listener;
        setupView();
        MethodBeat.o(93926);

    }

    /**
     * Builds the dialog with a styled message and shows it straight away.
     */
    public AgreementChangeDialog(Context context, String title, SpannableStringBuilder spannableMessage, Callback listener) {
        super(context);
        MethodBeat.i(93927);
        this.title = title;
        this.spannableMessage = spannableMessage;
        this.listener = listener;
        setupView();
        MethodBeat.o(93927);
    }

    /**
     * Shows the dialog as soon as the view is ready, so callers must not call show() again.
     */
    private void setupView() {
        MethodBeat.i(93928);
        View view = View.inflate(getContext(), R.layout.ln, null);
        ButterKnife.bind(this, view);
        tvTitle.setText(title);
        // A non-empty HTML message wins over the styled text, and each message kind gets its own
        // label on the decline button.
        if (!TextUtils.isEmpty(htmlMessage)) {
            tv_message_html.setHtml(htmlMessage);
            tv_message_html.setVisibility(View.VISIBLE);
            tv_message_html.setOnLinkClickListener(s -> onLinkClick(s));
            tv_message.setVisibility(View.GONE);
            btn_diagree.setText(getContext().getResources().getString(R.string.ax9));
        } else if (spannableMessage != null) {
            tv_message.setText(spannableMessage);
            tv_message_html.setVisibility(View.GONE);
            tv_message.setVisibility(View.VISIBLE);
            // Links inside the styled text only respond to taps when LinkMovementMethod is set;
            // the transparent highlight hides the tap flash.
            tv_message.setMovementMethod(LinkMovementMethod.getInstance());
            tv_message.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
            btn_diagree.setText(getContext().getResources().getString(R.string.byf));
        }
        setContentView(view);
        // The dialog cannot be dismissed by back or an outside tap, so it only closes through the
        // listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        show();
        MethodBeat.o(93928);
    }

    private void onLinkClick(String s) {
        MethodBeat.i(93930);
        if (listener != null){
            listener.onLinkClick(s);
        }
        MethodBeat.o(93930);
    }


    @OnClick({R.id.btn_agree, R.id.btn_diagree})
    public void onViewClicked(View view) {
        MethodBeat.i(93929);
        // Both buttons share this handler, and a null listener makes both of them do nothing.
        switch (view.getId()) {
            case R.id.btn_agree:
                if (listener != null){
                    listener.onAgree();
                }
                break;
            case R.id.btn_diagree:
                if (listener != null){
                    listener.onDisagree();
                }
                break;
        }
        MethodBeat.o(93929);
    }

    public interface Callback {
        void onAgree();
        void onDisagree();

        void onLinkClick(String s);
    }
}
