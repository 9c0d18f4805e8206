package com.melverel.cloudoffice.UI.recruit.mvp.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.OfferStatus;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitOfferAttachments;

/**
 * Contract for offer status and its attachments.
 */
@SuppressWarnings("ALL")
public interface RecruitNoticeContract {

    interface RecruitNoticeViewContract extends Destroyable {

        void loadByType(OfferStatus.OfferDetail model);

        void loadByNameAndPage(String name, int id);
    }

    interface RecruitNoticeView extends Callback<RecruitNoticeViewContract>{

        void onStatusLoaded(OfferStatus offerStatus);

        void onAttachmentsLoaded(RecruitOfferAttachments offerAttachments);

        /**
         * A failed submit is reported by onSubmitError, apart from load errors.
         */
        void onError(int errorCode, String errorMessage);

        void onSubmitError(int errorCode, String errorMessage);
    }
}
