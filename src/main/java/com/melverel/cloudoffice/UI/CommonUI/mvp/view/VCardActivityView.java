package com.melverel.cloudoffice.UI.CommonUI.mvp.view;

import android.widget.ImageView;

import com.melverel.cloudoffice.UI.CommonUI.Activity.VCardActivity;

/**
 * The QR code view's tag holds the model used for sharing.
 */
public interface VCardActivityView {
    ImageView getQrCodeView();

    VCardActivity getActivity();
}
