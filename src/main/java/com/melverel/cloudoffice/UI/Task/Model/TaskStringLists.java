package com.melverel.cloudoffice.UI.Task.Model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Three string lists taken from keys "0", "1" and "2" of a JSON object.
 */
public class TaskStringLists extends BaseJsonModel {

    private List<String> firstList;
    private List<String> secondList;
    private List<String> thirdList;

    /**
     * Each list is created lazily on its first add, so a key that is empty or absent leaves it
     * null.
     */
    private void addFirst(String first) {
        if (this.firstList == null) {
            this.firstList = new ArrayList<>();
        }
        firstList.add(first);
    }

    private void addSecond(String second) {
        if (this.secondList == null) {
            this.secondList = new ArrayList<>();
        }
        secondList.add(second);
    }

    private void addThird(String third) {
        if (this.thirdList == null) {
            this.thirdList = new ArrayList<>();
        }
        thirdList.add(third);
    }

    /**
     * The getters never return null. On first call they store and return an empty list, which
     * callers may then modify.
     */
    public List<String> getFirst() {
        if (this.firstList == null) {
            this.firstList = new ArrayList<>();
        }
        return firstList;
    }

    public List<String> getSecond() {
        if (this.secondList == null) {
            this.secondList = new ArrayList<>();
        }
        return secondList;
    }

    public List<String> getThird() {
        if (this.thirdList == null) {
            this.thirdList = new ArrayList<>();
        }
        return thirdList;
    }

    /**
     * Missing or non-array keys are skipped. Repeated parses append to the existing lists rather
     * than replacing them.
     */
    @Override protected void parseObject(JSONObject obj) {
        JSONArray one = obj.optJSONArray("0");
        if (one != null && one.length() > 0) {
            for (int i = 0; i < one.length(); i++) {
                addFirst(one.optString(i));
            }
        }

        JSONArray two = obj.optJSONArray("1");
        if (two != null && two.length() > 0) {
            for (int i = 0; i < two.length(); i++) {
                addSecond(two.optString(i));
            }
        }

        JSONArray three = obj.optJSONArray("2");
        if (three != null && three.length() > 0) {
            for (int i = 0; i < three.length(); i++) {
                addThird(three.optString(i));
            }
        }

    }
}
