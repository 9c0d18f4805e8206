package com.melverel.cloudoffice.UI.File.video.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binding created for the fragment's views: it assigns each view field and routes button clicks to
 * the matching handler.
 */
public class VideoTransInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
    private VideoTransInfoFragment target;

    private View pushPayView;
    private View pushVipView;
    private View payNowView;
    private View payCancelView;

    /**
     * Every lookup uses findRequiredView, so a missing id in the layout throws here instead of
     * leaving a null field.
     */
    @UiThread
    public VideoTransInfoFragment_ViewBinding(VideoTransInfoFragment target, View source) {
        super(target, source);
        MethodBeat.i(47110);

        this.target = target;

        target.transFailLayout = Utils.findRequiredView(source, R.id.video_trans_fail_layout, "field 'transFailLayout'");
        target.transCodingLayout = Utils.findRequiredView(source, R.id.video_trans_coding_layout, "field 'transCodingLayout'");
        target.transQueueLayout = Utils.findRequiredView(source, R.id.video_trans_queue_layout, "field 'transQueueLayout'");
        target.transQueueInfoTv = Utils.findRequiredViewAsType(source, R.id.video_trans_queue_info, "field 'transQueueInfoTv'", TextView.class);
        target.transQueueTimeTv = Utils.findRequiredViewAsType(source, R.id.video_trans_queue_time, "field 'transQueueTimeTv'", TextView.class);
        // The pay button is both a field and a click target, so one lookup serves both, with the
        // description naming both uses.
        View view = Utils.findRequiredView(source, R.id.video_trans_push_pay, "field 'pushPayBtn' and method 'onVideoPushPay'");
        target.pushPayBtn = Utils.castView(view, R.id.video_trans_push_pay, "field 'pushPayBtn'", Button.class);
        pushPayView = view;
        // A debouncing listener drops fast repeat taps, which keeps a double tap from starting two
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(47210);
                target.onVideoPushPay();
                MethodBeat.o(47210);
            }
        });
        target.transCodingTimeTv = Utils.findRequiredViewAsType(source, R.id.video_trans_coding_time, "field 'transCodingTimeTv'", TextView.class);
        target.payDialogLayout = Utils.findRequiredView(source, R.id.pay_dialog_layout, "field 'payDialogLayout'");
        target.payTipTv = Utils.findRequiredViewAsType(source, R.id.pay_tip_text, "field 'payTipTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.video_trans_push_vip, "method 'onVideoPushVip'");
        pushVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(47196);
                target.onVideoPushVip();
                MethodBeat.o(47196);
            }
        });

        view = Utils.findRequiredView(source, R.id.pay_now, "method 'onPayNow'");
        payNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(47213);
                target.onPayNow();
                MethodBeat.o(47213);
            }
        });

        view = Utils.findRequiredView(source, R.id.pay_cancel, "method 'onPayCancel'");
        payCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(47167);
                target.onPayCancel();
                MethodBeat.o(47167);
            }
        });

        MethodBeat.o(47110);
    }

    /**
     * May run only once; a second call throws because target is already cleared.
     */
    @Override
    public void unbind() {
        MethodBeat.i(47111);

        VideoTransInfoFragment target = this.target;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(47111);
            throw exception;
        }

        // Clearing target first makes a repeated unbind fail the null check above.
        this.target = null;

        target.transFailLayout = null;
        target.transCodingLayout = null;
        target.transQueueLayout = null;
        target.transQueueInfoTv = null;
        target.transQueueTimeTv = null;
        target.pushPayBtn = null;
        target.transCodingTimeTv = null;
        target.payDialogLayout = null;
        target.payTipTv = null;

        // Detaching the listeners stops the held views from calling the fragment after it is
        // unbound.
        pushPayView.setOnClickListener(null);
        pushPayView = null;
        pushVipView.setOnClickListener(null);
        pushVipView = null;
        payNowView.setOnClickListener(null);
        payNowView = null;
        payCancelView.setOnClickListener(null);
        payCancelView = null;

        super.unbind();
        MethodBeat.o(47111);
    }
}
