package com.melverel.cloudoffice.UI.CommonUI.mvp.presenter;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.CommonUI.Model.TrustInfo;

/**
 * Pairs the loading side with the side that receives the trust info.
 */
public class CommonContract {

    public interface View2 extends Destroyable {
        /**
         * Requests the current trusted setting.
         */
        void load();

        /**
         * Sends a new trusted value; the reply comes back as trust info.
         */
        void loadTrusted(boolean trusted);
    }

    public interface Presenter extends Callback<View2> {
        /**
         * Called with the trust info from either load.
         */
        void onDataLoaded(TrustInfo response);
    }
}
