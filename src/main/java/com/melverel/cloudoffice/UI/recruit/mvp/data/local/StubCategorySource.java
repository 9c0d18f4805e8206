package com.melverel.cloudoffice.UI.recruit.mvp.data.local;

import android.content.Context;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ChannelBrief;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitTextSource;

import rx.Observable;

/**
 * All three lookups return null, so subscribing to any result without a null check throws.
 */
public class StubCategorySource implements RecruitTextSource {
    private Context context;

    public StubCategorySource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<ChannelBrief> loadText(String orderId) {
        return null;
    }

    @Override
    public Observable<ChannelBrief> loadTextRange(String title, String maxResult) {
        return null;
    }

    @Override
    public Observable<ChannelBrief> loadTextById(String textId) {
        return null;
    }
}
