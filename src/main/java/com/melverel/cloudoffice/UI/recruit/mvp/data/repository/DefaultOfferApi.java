package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.OfferStatus;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitOfferAttachments;
import com.melverel.cloudoffice.UI.recruit.mvp.request.OfferAttachmentsRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.OfferStatusRequest;

import rx.Observable;

public class DefaultOfferApi implements OfferApi {
    private final Context context;

    public DefaultOfferApi(Context context) {
        this.context = context;
    }

    @Override
    public Observable<OfferStatus> saveOffer(OfferStatus.OfferDetail item) {
        MethodBeat.i(36469);
        RequestParams params = new RequestParams();
        // Keys are the server's form field names. The locations[...] keys send the place fields as
        // one nested form array.
        params.put("offer_content", item.getOfferContent());
        params.put("hire_reason", item.getHireReason());
        params.put("allow_uids", item.getAllowUids());
        params.put("resume_id", item.getResumeId());
        params.put("allow_cates", item.getAllowCates());

        params.put("attachment", item.getAttachment());
        params.put("locations[longitude]", item.getLongitude());
        params.put("locations[address]", item.getAddress());
        params.put("locations[latitude]", item.getLatitude());
        params.put("locations[location]", item.getLocation());
        params.put("locations[mid]", item.getMid());

        Observable<OfferStatus> o = new OfferStatusRequest.OfferStatusPostRequest(params, context).toObservable();
        MethodBeat.o(36469);
        return o;
    }

    @Override
    public Observable<RecruitOfferAttachments> acceptOffer(String dataId, int offerId) {
        MethodBeat.i(36470);
        RequestParams params = new RequestParams();
        // Only offer_id is sent. dataId routes the request through toTestDomain instead of being
        // added as a parameter.
        params.putInt("offer_id", offerId);

        OfferAttachmentsRequest request = new OfferAttachmentsRequest(params, context);

        // toTestDomain must be called before execute so that it takes effect for this request.
        request.toTestDomain(dataId);

        Observable<RecruitOfferAttachments> o = request.toObservable();
        MethodBeat.o(36470);
        return o;
    }

}
