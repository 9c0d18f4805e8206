package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.presenter.PresenterView;
import com.melverel.cloudoffice.UI.Me.entity.SecureImage;

/**
 * This shows one secure image.
 */
public interface RecordView extends PresenterView {

    void loadImage(SecureImage secureImage);
}
