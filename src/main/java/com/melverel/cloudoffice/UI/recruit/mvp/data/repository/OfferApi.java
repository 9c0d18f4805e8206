package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.OfferStatus;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitOfferAttachments;

import rx.Observable;

/**
 * dataId and offerId together identify the offer whose attachments are returned.
 */
public interface OfferApi {

    Observable<OfferStatus> saveOffer(OfferStatus.OfferDetail item);

    Observable<RecruitOfferAttachments> acceptOffer(String dataId, int offerId);

}
