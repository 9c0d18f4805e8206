package com.melverel.cloudoffice.UI.CommonUI.helper;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.CommonUI.Model.QRCodeUrlModel;
import com.melverel.cloudoffice.UI.CommonUI.api.QRCodeDownloadTask;
import com.melverel.cloudoffice.UI.CommonUI.api.QrCodeUrlRequest;

/**
 * Holds the Context handed in at construction and passes it to every request and download task it
 * starts.
 */
public class QRCodeRequester {
    private Context context;


    public QRCodeRequester(Context context) {
        this.context = context;
    }

    /**
     * Submits text for generating a qr code, sent as a POST request.
     *
     * @param text text to encode
     */
    public void submitText(String text) {
        // Starts an asynchronous request; the result is not returned here.
        MethodBeat.i(74160);
        new QrCodeUrlRequest(this.context, text).executeRequest(HttpMethod.Post);
        MethodBeat.o(74160);
    }

    /**
     * Starts a download task for the given model; the method returns before the download finishes.
     */
    public void loadQRCode(QRCodeUrlModel qrCodeUrlModel) {
        MethodBeat.i(74161);
        new QRCodeDownloadTask(qrCodeUrlModel, this.context).execute();
        MethodBeat.o(74161);
    }


}
