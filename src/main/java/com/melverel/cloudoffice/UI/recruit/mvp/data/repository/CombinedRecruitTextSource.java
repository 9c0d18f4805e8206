package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ChannelBrief;

import rx.Observable;

/**
 * Takes two sources but sends all three text lookups to the first one only.
 */
public class CombinedRecruitTextSource implements RecruitTextSource {
    @NonNull
    private final RecruitTextSource first;
    // Held but never queried; every call goes to the first source.
    @NonNull
    private final RecruitTextSource second;
    public CombinedRecruitTextSource(@NonNull RecruitTextSource first, @NonNull RecruitTextSource second) {
        this.first = first;
        this.second = second;
    }
    @Override
    public Observable<ChannelBrief> loadText(String key) {
        // The key goes through unchanged; nothing here handles a null or empty key.
        Observable<ChannelBrief> channelBriefObservable = first.loadText(key);
        return channelBriefObservable;
    }

    @Override
    public Observable<ChannelBrief> loadTextRange(String from, String remain) {
        // The interface names these start and count, while this class names them from and remain.
        // They are passed in the same order.
        Observable<ChannelBrief> channelBriefObservable = first.loadTextRange(from,remain);
        return channelBriefObservable;
    }

    @Override
    public Observable<ChannelBrief> loadTextById(String topicId) {
        Observable<ChannelBrief> channelBriefObservable = first.loadTextById(topicId);
        return channelBriefObservable;
    }
}
