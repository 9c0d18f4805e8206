package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ChannelBrief;

import rx.Observable;

/**
 * Text lookups by key, by range, or by topic id; the range bounds are strings.
 */
public interface RecruitTextSource {
    Observable<ChannelBrief> loadText(String key);

    Observable<ChannelBrief> loadTextRange(String start, String count);

    Observable<ChannelBrief> loadTextById(String topicId);
}
