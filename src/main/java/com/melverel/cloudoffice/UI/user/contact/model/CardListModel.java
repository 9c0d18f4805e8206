package com.melverel.cloudoffice.UI.user.contact.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//云名片列表
public class CardListModel extends BaseResponse{

    private int used;
    private int count;  // 共有名片数
    private int isUsed;
    private int unusedCount;
    private int usedCount;
    private long nowTime;
    private List<CardModel> list;

    public CardListModel() {
        MethodBeat.i(66095);
        // The list is created up front so getList never returns null, even when parsing fails.
        list = new ArrayList<>();
        MethodBeat.o(66095);
    }

    @Override
    public boolean isFailed() {
        return false;
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getUnusedCount() {
        return unusedCount;
    }

    public void setUnusedCount(int unusedCount) {
        this.unusedCount = unusedCount;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }

    /**
     * This never throws. Malformed JSON is caught and printed, and an empty model comes back. If
     * the base state is false, or "data" is absent, only the base fields are filled and the list
     * stays empty.
     */
    public static CardListModel parse(String json) {
        MethodBeat.i(66096);
        CardListModel cardListModel = new CardListModel();
        try {
            JSONObject object=new JSONObject(json);
            BaseResponse.parseBaseFields(cardListModel,object);
            if (cardListModel.isState()) {
                JSONObject dataObject = object.optJSONObject("data");
                if (dataObject != null) {
                    cardListModel.setUsed(dataObject.optInt("used"));
                    cardListModel.setIsUsed(dataObject.optInt("is_used"));
                    cardListModel.setCount(dataObject.optInt("count"));
                    cardListModel.setUnusedCount(dataObject.optInt("count_unused"));
                    cardListModel.setUsedCount(dataObject.optInt("count_used"));
                    // usedCount and nowTime have setters but no getters in this class.
                    cardListModel.setNowTime(dataObject.optLong("now_time"));
                    JSONArray jsonArray = dataObject.optJSONArray("list");
                    if (jsonArray != null) {
                        int len = jsonArray.length();
                        for (int i = 0; i < len; i++) {
                            // A non-object array entry yields null here. CardModel still gets
                            // built from it with all-default fields, so the list length always
                            // matches the array length.
                            JSONObject tempJson = jsonArray.optJSONObject(i);
                            CardModel tempModel = new CardModel(tempJson);
                            // Entries are appended to the list made in the constructor, which is
                            // why the list must be non-null before parsing.
                            cardListModel.getList().add(tempModel);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(66096);
        return cardListModel;
    }

    public List<CardModel> getList() {
        return list;
    }


}
