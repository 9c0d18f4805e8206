/*
 * Starts the two business-card operations. requestQrCodeUrl posts the QR code request, which may
 * first replay a cached copy. downloadVCard runs DownLoadVCardBusiness for a given model through
 * execute rather than request.
 */
package com.melverel.cloudoffice.UI.CommonUI.Controller;

import android.content.Context;

import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.UI.CommonUI.Business.DownLoadVCardBusiness;
import com.melverel.cloudoffice.UI.CommonUI.Business.VCardQRCodeUrlBusiness;
import com.melverel.cloudoffice.UI.CommonUI.Model.QRCodeUrlModel;

public class VCardController {
    private Context context;

    public VCardController(Context context) {
        this.context = context;
    }

    public void requestQrCodeUrl() {
        VCardQRCodeUrlBusiness business = new VCardQRCodeUrlBusiness(context);
        business.request(BaseBusiness.HttpRequestType.Post);
    }

    public void downloadVCard(QRCodeUrlModel model) {
        DownLoadVCardBusiness business = new DownLoadVCardBusiness(model, context);
        business.execute();
    }
}
