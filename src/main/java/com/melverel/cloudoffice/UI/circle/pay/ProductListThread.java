package com.melverel.cloudoffice.UI.circle.pay;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Upload.UploadCallback;

import java.io.IOException;

/**
 * Fields must be assigned before start(); a null manager makes the failure path throw. The flags
 * are 504 for the list, 506 for IOException and 505 otherwise.
 */
class ProductListThread extends Thread {
    Context context;
    UploadCallback callback;
    PaymentManager manager;

    @Override
    public void run() {
        MethodBeat.i(86272);
        try {
            ProductList productList = PaymentService.getInstance().queryProductPrice(context);
            callback.dispalyResult(504, productList);
        } catch (Exception e) {
            if (e instanceof IOException) {
                callback.dispalyResult(506, manager.getStringResource(R.string.d3p));
            } else {
                callback.dispalyResult(505, manager.getStringResource(R.string.b_n));
            }
        }
        MethodBeat.o(86272);
    }
}
