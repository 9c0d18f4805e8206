package com.melverel.cloudoffice.plugin.emotion.result;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response holding a list of EmojiEntry categories read from a JSON array.
 */
public class CategoryListResponse extends JsonResponse {
    public List<EmojiEntry> categories;

    public List<EmojiEntry> getCategories() {
        return categories;
    }

    public void setCategories(List<EmojiEntry> categories) {
        MethodBeat.i(91148);
        // A null argument is replaced by an empty list, so categories stays non-null after this
        // call.
        this.categories = categories == null ? new ArrayList<>() : categories;
        MethodBeat.o(91148);
    }

    public CategoryListResponse() {

    }

    public CategoryListResponse(boolean state, int code, String msg) {
        super(state, code, msg);
        MethodBeat.i(91149);
        categories = new ArrayList<>();
        MethodBeat.o(91149);
    }

    @Override
    protected void parseArray(JSONArray data) throws JSONException {
        MethodBeat.i(91150);
        super.parseArray(data);
        // The list is replaced, not appended to, so each parse keeps only the latest array.
        categories = new ArrayList<>();
        if (data != null) {
            int len = data.length();
            for (int i = 0; i < len; i++) {
                EmojiEntry item = new EmojiEntry();
                // One EmojiEntry per array element, in array order; a non-object element throws.
                categories.add(item.parseJson(data.getJSONObject(i)));
            }
        }
        MethodBeat.o(91150);
    }

    @Override
    protected void parseObject(JSONObject json) {

    }
}
