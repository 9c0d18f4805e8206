package com.melverel.cloudoffice.UI.CommonUI.presenter;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.ValueHolder;
import com.melverel.cloudoffice.UI.CommonUI.Model.QRCodeUrlModel;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.HeaderView;
import com.melverel.cloudoffice.UI.CommonUI.helper.QRCodeRequester;
import com.melverel.cloudoffice.UI.Me.Activity.RadarActivity;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

public class QRCodeSharePresenter extends ValueHolder<HeaderView> implements QRCodeShareContract {
    private QRCodeRequester shareHelper;

    public QRCodeSharePresenter(HeaderView value) {
        super(value);
        MethodBeat.i(73093);
        shareHelper = new QRCodeRequester(value.getActivity());
        MethodBeat.o(73093);
    }

    @Override
    public void shareContent(String content) {
        MethodBeat.i(73094);
        shareHelper.submitText(content);
        MethodBeat.o(73094);
    }

    @Override
    public void onShareClicked(ShareChannel channel) {
        MethodBeat.i(73095);
        // Every channel needs network, so the check runs before dispatch; unknown channels do
        // nothing.
        if (!NetworkUtil.isNetworkAvailable((Context) value.getActivity())) {
            ToastUtils.showNoNetwork(value.getActivity());
            MethodBeat.o(73095);
            return;
        }
        if (channel == ShareChannel.WEIXIN) {
            shareToWeixin();
        } else if (channel == ShareChannel.RADAR) {
            openRadar();
        } else if (channel == ShareChannel.MORE) {
            shareToMore();
        }
        MethodBeat.o(73095);
    }

    private void shareToWeixin() {
        MethodBeat.i(73096);
        // The QR model is the icon's tag; nothing is shared until it is set.
        QRCodeUrlModel model = (QRCodeUrlModel) value.getIcon().getTag();
        if (model != null) {
            model.setShareListener(ShareChannel.WEIXIN);
            shareHelper.loadQRCode(model);
        }
        MethodBeat.o(73096);
    }

    private void openRadar() {
        MethodBeat.i(73097);
        // Opens the radar for the group title with mode 2.
        RadarActivity.launchForGroup(value.getActivity(), value.getTitle(), 2);
        MethodBeat.o(73097);
    }

    private void shareToMore() {
        MethodBeat.i(73098);
        QRCodeUrlModel model = (QRCodeUrlModel) value.getIcon().getTag();
        if (model != null) {
            model.setShareListener(ShareChannel.MORE);
            shareHelper.loadQRCode(model);
        }
        MethodBeat.o(73098);
    }
}
