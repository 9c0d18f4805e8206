package com.melverel.cloudoffice.UI.diary.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.Validatable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Diary list page response: counts, open status and parsed items.
 */
public class DiaryListResponse extends BaseResponse<DiaryListResponse> implements Validatable {

    public int getDiaryId() {
        return diaryId;
    }

    public void setDiaryId(int diaryId) {
        this.diaryId = diaryId;
    }

    private int diaryId;
    private int count;

    private int openStatus;
    /** Sticky-list entry kind: 0 is a section header carrying title, other values are diary rows. */
    private int type;
    private String title;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    private List<DiaryItem> items;
    int total;
    private int data;

    @Override
    public boolean isValid() {
        return false;
    }

    /**
     * Falls back to the number of parsed items when the server count is 0, for example count 0
     * with 3 items gives 3.
     */
    public int getCount() {
        MethodBeat.i(88782);
        if (count == 0 && getItems().size() > 0) {
            int size = getItems().size();
            MethodBeat.o(88782);
            return size;
        }
        MethodBeat.o(88782);
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public void setData(int data) {
        this.data = data;
    }


    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Never returns null; the list is created on first use and parseData fills it in place.
     */
    public List<DiaryItem> getItems() {
        MethodBeat.i(88783);
        if (items == null) {
            items = new ArrayList<>();
        }
        MethodBeat.o(88783);
        return items;
    }

    @Override
    protected void parseData(JSONObject json) throws JSONException {
        MethodBeat.i(88784);
        // Reads data from the top level of the raw text rather than from json; throws
        // JSONException if rawJson2 is not valid JSON.
        JSONObject jsonObject = new JSONObject(rawJson2);
        setData(jsonObject.optInt("data"));
        setCount(json.optInt("count"));
        setTotal(json.optInt("total"));
        setDiaryId(json.optInt("diary_id"));
        setOpenStatus(json.optInt("open_status"));
        // Items are appended, so parsing twice into the same object adds duplicates.
        JSONArray array = json.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // A non-object entry gives null, which parseJson then dereferences.
                JSONObject obj = array.optJSONObject(i);
                DiaryItem item = new DiaryItem();
                item.parseJson(obj);
                getItems().add(item);
            }
        }
        MethodBeat.o(88784);
    }
}
