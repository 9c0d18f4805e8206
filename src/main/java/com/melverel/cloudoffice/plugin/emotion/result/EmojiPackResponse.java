package com.melverel.cloudoffice.plugin.emotion.result;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiItemDetail;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiPack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response holding the items of one emoji pack plus the pack's own info in catalog.
 */
public class EmojiPackResponse extends JsonResponse {
    public List<EmojiItemDetail> items;
    public EmojiPack catalog;

    public List<EmojiItemDetail> getItems() {
        return items;
    }

    public void setItems(List<EmojiItemDetail> items) {
        MethodBeat.i(91137);
        // A null argument is replaced by an empty list, so items stays non-null after this call.
        this.items = items == null ? new ArrayList<>() : items;
        MethodBeat.o(91137);
    }

    public EmojiPackResponse() {

    }

    public EmojiPackResponse(boolean state, int code, String msg) {
        super(state, code, msg);
        MethodBeat.i(91138);
        items = new ArrayList<>();
        // catalog starts non-null on this path, so readers can use it even if no pack info is
        // parsed.
        catalog = new EmojiPack();
        MethodBeat.o(91138);
    }

    @Override
    protected void parseObject(JSONObject json) throws JSONException {
        MethodBeat.i(91139);
        // Items are parsed before the pack info; a missing "list" throws and catalog is left
        // untouched.
        parseArray(json.getJSONArray("list"));
        // The no-argument constructor leaves catalog null, so it is created here before parsing
        // into it.
        if (catalog == null) {
            catalog = new EmojiPack();
        }
        // The pack info may come under either "cata" or "cate".
        if (json.has("cata")) {
            // "cata" wins when both keys exist; with neither, catalog keeps its earlier values.
            catalog.parseJson(json.getJSONObject("cata"));
        } else if (json.has("cate")) {
            catalog.parseJson(json.getJSONObject("cate"));
        }
        MethodBeat.o(91139);
    }

    @Override
    protected void parseArray(JSONArray data) throws JSONException {
        MethodBeat.i(91140);
        super.parseArray(data);
        // Items are appended, not replaced, so parsing twice doubles the list.
        if (items == null) {
            items = new ArrayList<>();
        }
        if (data != null) {
            int len = data.length();
            for (int i = 0; i < len; i++) {
                EmojiItemDetail item = new EmojiItemDetail();
                items.add(item.parseJson(data.getJSONObject(i)));
            }
        }
        MethodBeat.o(91140);
    }
}
