package com.melverel.cloudoffice.UI.diary.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * Keeps the raw response text so subclasses can read fields outside the parsed data object.
 */
public abstract class RawJsonResponse extends JsonResponse {

    // Raw response text, kept for subclasses that read top-level fields.
    protected String rawJson2;

    @Override
    public <M extends JsonResponse> M parse(String rawJson) {
        // Must be set before super.parse, because super.parse calls parseData, which may read
        // rawJson2.
        rawJson2 = rawJson;
        return super.parse(rawJson);
    }
}
