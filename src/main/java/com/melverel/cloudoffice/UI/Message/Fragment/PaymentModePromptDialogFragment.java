package com.melverel.cloudoffice.UI.Message.Fragment;

import com.jakewharton.rxbinding.view.RxView;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ServiceWebActivity;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.View.RoundedButton;

import java.util.concurrent.TimeUnit;

/**
 * A non-cancelable prompt whose message carries two tappable, colored phrases and an acknowledge
 * button.
 */
public class PaymentModePromptDialogFragment extends BaseDialogFragment {
    @BindView(R.id.btn_i_know)
    public RoundedButton btn_i_know;
    private View.OnClickListener knowClickListener;
    @BindView(R.id.tv_message)
    TextView tv_message;

    @Override
    public int getLayoutResId() {
        return R.layout.rv;
    }

    /**
     * Must be set before onActivityCreated runs; a listener given later is never attached to the
     * button.
     */
    public void setKnowClickListener(View.OnClickListener listener) {
        this.knowClickListener = listener;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(59159);
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        MethodBeat.o(59159);
        return onCreateDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(59160);
        super.onActivityCreated(savedInstanceState);
        // The dialog cannot be dismissed by back press or an outside touch, only through the
        // button.
        setCancelable(false);
        String diamond_desc = getResources().getString(R.string.d1v);
        String on_the_desc = getResources().getString(R.string.d1w);
        String func_desc = getResources().getString(R.string.d1x);
        String on_the_desc2 = getResources().getString(R.string.d1y);
        String agreement_desc = getResources().getString(R.string.d1z);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The five strings are joined in this order, and the span offsets below depend on it. With
        // lengths 4, 3, 5, 2, 6 the spans cover 4 to 7 and 12 to 14.
        builder.append(diamond_desc).append(on_the_desc).append(func_desc).append(on_the_desc2).append(agreement_desc);
        ForegroundColorSpan color = new ForegroundColorSpan(getResources().getColor(R.color.g4));
        int first_on_the_start = diamond_desc.length();
        int first_on_the_end = diamond_desc.length() + on_the_desc.length();
        int second_on_the_start = diamond_desc.length() + on_the_desc.length() + func_desc.length();
        int second_on_the_end = diamond_desc.length() + on_the_desc.length() + func_desc.length() + on_the_desc2.length();
        // Flag 17 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at a span's edge does not take on
        // its color.
        builder.setSpan(color, first_on_the_start, first_on_the_end, 17);
        // The same ForegroundColorSpan instance is set twice; Spannable keeps one range per span
        // object, so only the second range ends up colored.
        builder.setSpan(color, second_on_the_start, second_on_the_end, 17);
        ClickableSpan firstOnTheClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MethodBeat.i(59895);
                WebUtils.openPostLink(PaymentModePromptDialogFragment.this.getActivity(), WebUtils.toRcHttpUrl("https://help.example/T434047.html"), true);
                MethodBeat.o(59895);
            }
        };
        ClickableSpan agreementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MethodBeat.i(59177);
                ServiceWebActivity.launch(PaymentModePromptDialogFragment.this.getActivity(), WebUtils.toRcHttpUrl("https://pay.example/agreement_buy.html"));
                MethodBeat.o(59177);
            }
        };
        builder.setSpan(firstOnTheClickableSpan, first_on_the_start, first_on_the_end, 17);
        builder.setSpan(agreementClickableSpan, second_on_the_start, second_on_the_end, 17);
        // LinkMovementMethod is required, or taps on the ClickableSpans are never delivered.
        this.tv_message.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the selection flash when a link is tapped.
        this.tv_message.setHighlightColor(getResources().getColor(android.R.color.transparent));
        this.tv_message.setText(builder);
        if (this.knowClickListener != null) {
            this.btn_i_know.setOnClickListener(this.knowClickListener);
        } else {
            // Without a custom listener, the button dismisses the dialog, ignoring repeated taps within 800 ms
            RxView.clicks(this.btn_i_know).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(v -> dismissPrompt(v));
        }
        MethodBeat.o(59160);
    }

    /**
     * dismissAllowingStateLoss avoids an exception when the tap lands after the host has saved its
     * state.
     */
    private void dismissPrompt(Void aVoid) {
        MethodBeat.i(59161);
        dismissAllowingStateLoss();
        MethodBeat.o(59161);
    }
}
