package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.RxTaskBase;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.SimpleOptionModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * 职位类别搜索列表
 */
public class ConditionResultLoader extends RxTaskBase {
    /**
     * Substring matched against category names; a null keyword makes contains throw.
     */
    private String keyword;
    private JobCategoryModel conditionGroup;

    @Override
    public Validatable runTask() {
        return buildResultData();
    }

    public ConditionResultLoader(Context context, String keyword, JobCategoryModel conditionGroup) {
        super(context);
        this.keyword = keyword;
        this.conditionGroup = conditionGroup;
    }


    /**
     * 构建搜索结果
     */
    public SimpleOptionModel buildResultData() {
        SimpleOptionModel model = new SimpleOptionModel();

        ArrayList<JobCategoryModel.JobCategoryItem> list = conditionGroup.getLevel1();
        Map<String, JobCategoryModel.JobCategoryItem> maps = conditionGroup.getLevel3();
        ArrayList<SimpleOptionModel.SimpleOption> optionList = new ArrayList<>();
        // Walks level-3 groups; a key like "2-5" yields level-1 index 2, and keys without "-" use
        // index 0.
        for (Map.Entry<String, JobCategoryModel.JobCategoryItem> item : maps.entrySet()) {
            String key = item.getKey();
            int index = 0;
            if (!TextUtils.isEmpty(key) && key.contains("-")) {
                // A non-numeric prefix before "-" throws NumberFormatException.
                index = Integer.parseInt(key.split("-")[0]);
            }
            ArrayList<JobCategoryModel.JobCategoryItem> childList = item.getValue().getChildren();

            for (int i = 0; i < childList.size(); i++) {
                JobCategoryModel.JobCategoryItem childItem = childList.get(i);
                if (childItem.getName().contains(keyword)) {
                    SimpleOptionModel.SimpleOption option = new SimpleOptionModel.SimpleOption();
                    // The option's key holds the item name and its description holds the item key.
                    option.setDescription(childItem.getKey());
                    option.setKey(childItem.getName());
                    // Names the level-1 entry at index + 1, or "" when that is past the end of the
                    // level-1 list.
                    option.setName(index+1 >= list.size()? "" : list.get(index + 1).getName());
                    optionList.add(option);
                }
            }
        }
        model.setItems(optionList);
        return model;
    }
}
