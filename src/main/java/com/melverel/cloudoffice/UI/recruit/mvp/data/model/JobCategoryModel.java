package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed category lists for three levels; level1 and level2 are index-aligned lists, and level3 is
 * keyed by the JSON keys of the "level3" object.
 */
public class JobCategoryModel extends BaseResponse {

    private ArrayList<JobCategoryItem> level1;

    private ArrayList<JobCategoryItem> level2;

    private Map<String, JobCategoryItem> level3;

    /**
     * Never returns null; the first call installs an empty list and later calls return that same
     * list.
     */
    public ArrayList<JobCategoryItem> getLevel1() {
        MethodBeat.i(36702);
        if (level1 == null) {
            level1 = new ArrayList<>();
        }
        MethodBeat.o(36702);
        return level1;
    }

    public void setLevel1(ArrayList<JobCategoryItem> level1) {
        this.level1 = level1;
    }

    public ArrayList<JobCategoryItem> getLevel2() {
        MethodBeat.i(36703);
        if (level2 == null) {
            level2 = new ArrayList<>();
        }
        MethodBeat.o(36703);
        return level2;
    }

    public void setLevel2(ArrayList<JobCategoryItem> level2) {
        this.level2 = level2;
    }

    public Map<String, JobCategoryItem> getLevel3() {
        MethodBeat.i(36704);
        if (level3 == null) {
            level3 = new HashMap<>();
        }
        MethodBeat.o(36704);
        return level3;
    }

    public void setLevel3(Map<String, JobCategoryItem> level3) {
        this.level3 = level3;
    }

    @Override
    protected void parseJsonObject(JSONObject json) {
        MethodBeat.i(36705);
        if (json != null) {
            // A missing or empty "level1" array still yields a list holding the prepended entry.
            JSONArray level1Array = json.optJSONArray("level1");
            ArrayList<JobCategoryItem> level1List = new ArrayList<>();
            if (level1Array != null && level1Array.length() > 0) {
                for (int i = 0; i < level1Array.length(); i++) {
                    JobCategoryItem item = new JobCategoryItem();
                    item.setName(level1Array.optString(i));
                    level1List.add(item);
                }
            }
            // The entry built here is inserted at index 0 with key "0", so position 0 always holds
            // it and server entries start at index 1.
            JobCategoryItem item = new JobCategoryItem();
            // Level1 entries from the server get only a name; their key stays null.
            item.setName(YYWCloudOfficeApplication.getInstance().getString(R.string.cyl));
            item.setKey("0");
            level1List.add(0, item);
            setLevel1(level1List);


            JSONArray level2Array = json.optJSONArray("level2");
            ArrayList<JobCategoryItem> level2List = new ArrayList<>();
            // Each level2 element is a JSON object whose keys become child keys and whose values
            // become child names; children keep the object's key order.
            if (level2Array != null && level2Array.length() > 0) {
                for (int i = 0; i < level2Array.length(); i++) {
                    ArrayList<JobCategoryItem> level2Children = new ArrayList<>();
                    JobCategoryItem jobCategoryItem = new JobCategoryItem();
                    JSONObject jsonObject2 = level2Array.optJSONObject(i);
                    // A non-object element still adds an item with no children, so level2
                    // positions keep matching level1 positions.
                    if (jsonObject2 != null) {
                        Iterator key2iterator = jsonObject2.keys();
                        while (key2iterator.hasNext()) {
                            JobCategoryItem level2ChildItem = new JobCategoryItem();
                            String key2 = "" + key2iterator.next();
                            level2ChildItem.setName(jsonObject2.optString(key2));
                            level2ChildItem.setKey(key2);
                            level2Children.add(level2ChildItem);
                        }
                        jobCategoryItem.setChildren(level2Children);
                    }
                    level2List.add(jobCategoryItem);
                }
            }
            // This empty placeholder at index 0 pairs with the prepended level1 entry, keeping
            // level2.get(i) aligned with level1.get(i).
            JobCategoryItem item2 = new JobCategoryItem();
            item2.setChildren(new ArrayList<JobCategoryItem>());
            level2List.add(0, item2);
            setLevel2(level2List);

            JSONObject level3JSONObject = json.optJSONObject("level3");
            // LinkedHashMap keeps the level3 entries in the order the keys were read.
            Map<String, JobCategoryItem> level3List = new LinkedHashMap<>();
            if (level3JSONObject != null) {
                Iterator<String> keys = level3JSONObject.keys();
                while (keys.hasNext()) {
                    String tKey = keys.next();
                    ArrayList<JobCategoryItem> level3Children = new ArrayList<>();
                    JobCategoryItem level3Item = new JobCategoryItem();
                    JSONObject jsonObject3 = level3JSONObject.optJSONObject(tKey);
                    // A key whose value is not an object still maps to an item, with lazily empty
                    // children.
                    if (jsonObject3 != null) {
                        Iterator key2iterator = jsonObject3.keys();
                        while (key2iterator.hasNext()) {
                            JobCategoryItem item3 = new JobCategoryItem();
                            String key = "" + key2iterator.next();
                            item3.setName(jsonObject3.optString(key));
                            item3.setKey(key);
                            level3Children.add(item3);
                        }
                        level3Item.setChildren(level3Children);
                    }
                    level3List.put(tKey, level3Item);
                }
            }
            setLevel3(level3List);
        }

        MethodBeat.o(36705);
    }

    @Override
    protected void parseJsonArray(JSONArray jsonArray) throws JSONException {
        MethodBeat.i(36706);
        super.parseJsonArray(jsonArray);
        MethodBeat.o(36706);
    }

    /**
     * Node of the category tree; the parser fills name and key, and selected is left for callers.
     */
    public static class JobCategoryItem {

        private boolean selected;

        private String name;

        private String key;

        private ArrayList<JobCategoryItem> children;

        public JobCategoryItem() {
        }

        public JobCategoryItem(String name, String key) {
            MethodBeat.i(36779);
            setName(name);
            setKey(key);
            MethodBeat.o(36779);
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        /**
         * Never returns null; an unset list is replaced by a new empty one that is kept.
         */
        public ArrayList<JobCategoryItem> getChildren() {
            MethodBeat.i(36780);
            if (children == null) {
                children = new ArrayList<>();
            }
            MethodBeat.o(36780);
            return children;
        }

        public void setChildren(ArrayList<JobCategoryItem> children) {
            this.children = children;
        }
    }
}
