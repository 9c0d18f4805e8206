package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.OfferSetting;

/**
 * Sends the offer settings in the params by POST and parses the reply as an OfferSetting.
 */
public class OfferSettingRequest extends RecruitRequest<OfferSetting>{

    public OfferSettingRequest(RequestParams params, Context state) {
        super(params, state);
    }

    @Override
    protected OfferSetting onParseSuccess(int state, String json) {
        return new OfferSetting().parse(json);
    }

    @Override
    protected OfferSetting createErrorResult(int state, String result) {
        // Error replies are not parsed; the code and raw text become the model's code and message.
        OfferSetting offerSetting = new OfferSetting();
        offerSetting.setCode(state);
        offerSetting.setMessage(result);
        return offerSetting;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cd_;
    }
}
