package com.zbar.lib.result;

import android.app.Activity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.DefaultResponse;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.pay.api.PaymentRequest;
import com.zbar.lib.CaptureActivity;

import rx.Observable;
import rx.functions.Action1;

/**
 * 调用支付
 */

public class PaymentResultHandler extends ResultHandler {

    public PaymentResultHandler(Activity activity, String content) {
        super(activity, content);
    }

    @Override
    public void handle() {
        MethodBeat.i(33488);
        final String content = getContent();

        Observable<DefaultResponse> request = new PaymentRequest(getActivity(), content).toObservable();
        request.compose(CalendarUtils.ioToMainTransformer()).
                subscribe(defaultResponse -> handlePaymentResult(defaultResponse), (Action1<Throwable>) Throwable::printStackTrace);
        MethodBeat.o(33488);
    }

    /**
     * Acts only in the capture screen: code 0 closes it, otherwise the message is shown and
     * scanning restarts.
     */
    private void handlePaymentResult(DefaultResponse defaultResponse) {
        MethodBeat.i(33489);
        if (getActivity() instanceof CaptureActivity) {
            if (defaultResponse.getCode() != 0) {
                ToastUtils.showWithType(getActivity(), defaultResponse.getMessage(), 2);
                ((CaptureActivity) getActivity()).restartScan();
            } else {
                getActivity().finish();
            }
        }
        MethodBeat.o(33489);
    }


}
