package com.melverel.cloudoffice.plugin.emotion.result;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiPack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response holding one page of emoji packs read from a JSON array.
 */
public class CategoryPageResponse extends JsonResponse {
    public List<EmojiPack> categories;

    public List<EmojiPack> getCategories() {
        return categories;
    }

    public void setCategories(List<EmojiPack> categories) {
        MethodBeat.i(91145);
        // The empty list made here is at once overwritten, so a null argument still leaves
        // categories null.
        if (this.categories == null) {
            this.categories = new ArrayList<>();
        }
        this.categories = categories;
        MethodBeat.o(91145);
    }

    public CategoryPageResponse() {

    }

    public CategoryPageResponse(boolean state, int code, String msg) {
        super(state, code, msg);
        MethodBeat.i(91146);
        categories = new ArrayList<>();
        MethodBeat.o(91146);
    }

    @Override
    protected void parseArray(JSONArray data) throws JSONException {
        MethodBeat.i(91147);
        super.parseArray(data);
        // The list is replaced on each parse, so only the latest array's packs remain.
        categories = new ArrayList<>();
        if (data != null) {
            int len = data.length();
            for (int i = 0; i < len; i++) {
                EmojiPack item = new EmojiPack();
                // One EmojiPack per array element, in array order; a non-object element throws.
                categories.add(item.parseJson(data.getJSONObject(i)));
            }
        }
        MethodBeat.o(91147);
    }

    @Override
    protected void parseObject(JSONObject json) {

    }
}
