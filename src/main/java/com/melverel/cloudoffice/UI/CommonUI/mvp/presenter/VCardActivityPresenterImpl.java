package com.melverel.cloudoffice.UI.CommonUI.mvp.presenter;

import com.melverel.cloudoffice.Base.BasePresenterImpl;
import com.melverel.cloudoffice.UI.CommonUI.Controller.VCardController;
import com.melverel.cloudoffice.UI.CommonUI.mvp.presenter.VCardActivityPresenter.ShareType;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.VCardActivityView;
import com.melverel.cloudoffice.UI.CommonUI.Model.QRCodeUrlModel;
import com.melverel.cloudoffice.UI.Me.Activity.RadarActivity;
import com.melverel.cloudoffice.Util.PhoneUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Presenter for the vCard screen; the QR code view's tag carries the QRCodeUrlModel that the
 * WeChat and "more" shares send on.
 */
public class VCardActivityPresenterImpl extends BasePresenterImpl implements VCardActivityPresenter {
    private VCardController controller;

    public VCardActivityPresenterImpl(VCardActivityView view) {
        super(view);
        controller = new VCardController(view.getActivity());
    }

    @Override
    public void shareCard() {
        controller.requestQrCodeUrl();
    }

    @Override
    public void shareVia(ShareType shareType) {
        // Every share target needs the network, so all of them are refused up front with a toast
        // when it is unavailable.
        if (!PhoneUtils.isNetworkAvailable(((VCardActivityView) view).getActivity())) {
            ToastUtils.showNetworkError(((VCardActivityView) view).getActivity());
            return;
        }

        // Any other ShareType value is ignored and does nothing.
        if (shareType == ShareType.WEIXIN) {

            shareToWeixin();

        } else if (shareType == ShareType.RADAR) {

            shareToRadar();

        } else if (shareType == ShareType.MORE) {

            shareToMore();

        }
    }

    private void shareToWeixin() {
        // The tag is null until a QR code URL has been set on the view, and sharing before then
        // does nothing.
        QRCodeUrlModel tag = (QRCodeUrlModel) ((VCardActivityView) view).getQrCodeView().getTag();
        if (tag != null) {
            // The share type travels on the model itself, so the controller finds the target from
            // the tag and not from a parameter.
            tag.setShareType(ShareType.WEIXIN);
            controller.downloadVCard(tag);
        }
    }

    private void shareToRadar() {
        RadarActivity.launch(((VCardActivityView) view).getActivity(), 2);
    }

    private void shareToMore() {
        QRCodeUrlModel tag = (QRCodeUrlModel) ((VCardActivityView) view).getQrCodeView().getTag();
        if (tag != null) {
            tag.setShareType(ShareType.MORE);
            controller.downloadVCard(tag);
        }
    }
}
