package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryList extends BaseResponse {

    private int count;

    private ArrayList<CategoryItem> categories;

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Never returns null; a missing list is replaced by a stored empty list.
     */
    public ArrayList<CategoryItem> getCategories() {
        MethodBeat.i(36869);
        if (this.categories == null) {
            categories = new ArrayList<>();
        }
        ArrayList<CategoryItem> arrayList = this.categories;
        MethodBeat.o(36869);
        return arrayList;
    }

    public void setCategories(ArrayList<CategoryItem> categories) {
        this.categories = categories;
    }

    @Override
    protected void parseJsonArray(JSONArray jsonArray) throws JSONException {
        MethodBeat.i(36870);
        super.parseJsonArray(jsonArray);

        // An empty or null array leaves categories unchanged.
        if (jsonArray != null && jsonArray.length() > 0) {

            ArrayList<CategoryItem> categoryItems = new ArrayList<>();

            // Counts only subcategories across all top-level entries, not the top-level items. For
            // two entries with 3 and 2 subgroups, count ends as 5.
            int resumesCount = 0;

            for (int i = 0; i < jsonArray.length(); i++) {

                // getJSONObject throws on a non-object entry, so the null check below never sees
                // null from it.
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                CategoryItem categoryItem = new CategoryItem();

                if (jsonObject != null) {

                    categoryItem.setCateName(jsonObject.optString("cate_name"));
                    categoryItem.setCateId(jsonObject.optInt("cate_id"));
                    categoryItem.setParentId(jsonObject.optInt("parent_id"));

                    // getJSONArray throws when "subgroup" is missing, aborting the whole parse;
                    // every entry must carry this key.
                    JSONArray subgroupArray = jsonObject.getJSONArray("subgroup");

                    if (subgroupArray != null && subgroupArray.length() > 0) {
                        ArrayList<CategoryItem> subCategories = new ArrayList<>();
                        for (int index = 0; index < subgroupArray.length(); index++) {
                            JSONObject sub = subgroupArray.getJSONObject(index);

                            if (sub != null) {
                                CategoryItem item = new CategoryItem();
                                item.setCateName(sub.optString("cate_name"));
                                item.setCateId(sub.optInt("cate_id"));
                                item.setParentId(sub.optInt("parent_id"));
                                subCategories.add(item);
                                resumesCount++;
                                // If no subgroup has entries, setCount is never called and count
                                // keeps its previous value.
                                setCount(resumesCount);
                            }
                        }
                        categoryItem.setSubCategories(subCategories);
                    }
                }

                categoryItems.add(categoryItem);

            }

            setCategories(categoryItems);
        }

        MethodBeat.o(36870);
    }

    @Override
    protected void parseJsonObject(JSONObject json) {

    }

    /**
     * A category with one level of children; deeper nesting is not parsed.
     */
    public static class CategoryItem {

        private String cateName;

        private boolean selected;

        private int cateId;

        private int parentId;

        private List<CategoryItem> subCategories;

        /**
         * Never returns null; creates and stores an empty list on first access.
         */
        public List<CategoryItem> getSubCategories() {
            MethodBeat.i(36752);
            if (this.subCategories == null) {
                this.subCategories = new ArrayList<>();
            }
            List<CategoryItem> categoryItems = this.subCategories;
            MethodBeat.o(36752);
            return categoryItems;
        }

        public void setSubCategories(List<CategoryItem> subCategories) {
            this.subCategories = subCategories;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public int getCateId() {
            return cateId;
        }

        public void setCateId(int cateId) {
            this.cateId = cateId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
