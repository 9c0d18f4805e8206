/*
 * Builds a single-choice list from the static categories list, keeping those whose parent id
 * equals the parent_cate_id extra, and checks the row whose cid matches selectedCateId. A tap
 * stores the pick in selectedCateId, returns cate_id and trade_flag as the activity result, also
 * posts the category as an ItemEvent on the default EventBus, and closes. Both static fields
 * outlive the screen, so an earlier pick carries into the next opening unless the caller resets
 * it.
 */
package com.melverel.cloudoffice.UI.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.circle.event.ItemEvent;
import com.melverel.cloudoffice.UI.circle.model.CategoryList3.Category;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 圈子分类选择：列出 categories 中与当前一级分类同级的分类，选中项以 ItemEvent 发回圈子名片页。
 * categories 和 selectedCateId 由名片页在打开前写入。
 */
public class CircleTypeManageActivity extends BaseActivity {
    /**
     * Static and filled by the caller before start; when it is null the list stays empty.
     */
    public static ArrayList<Category> categories;
    /**
     * Static: a value left from an earlier pick takes precedence over the cate_id extra in
     * onCreate.
     */
    public static String selectedCateId;

    private String parentCateId;
    private boolean tradeFlag;
    private final List<Category> shownCategories = new ArrayList<>();

    public static void start(Activity activity, String parentCateId, String cateId, int requestCode, boolean tradeFlag) {
        Intent intent = new Intent(activity, CircleTypeManageActivity.class);
        intent.putExtra("parent_cate_id", parentCateId);
        intent.putExtra("cate_id", cateId);
        intent.putExtra("trade_flag", tradeFlag);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentCateId = getIntent().getStringExtra("parent_cate_id");
        tradeFlag = getIntent().getBooleanExtra("trade_flag", false);
        if (TextUtils.isEmpty(selectedCateId)) {
            selectedCateId = getIntent().getStringExtra("cate_id");
        }

        // Categories under the current parent first; when none match, every category is shown.
        if (categories != null) {
            // For example, with parent "3" and categories whose parents are 3, 3 and 5, the first
            // two are shown; with parent "9" none match and all three are shown.
            for (Category category : categories) {
                if (TextUtils.equals(category.getParentId(), parentCateId)) {
                    shownCategories.add(category);
                }
            }
            if (shownCategories.isEmpty()) {
                shownCategories.addAll(categories);
            }
        }
        List<String> names = new ArrayList<>();
        // -1 means no row matches, so nothing is checked; if two rows share the cid, the later one
        // is checked.
        int checked = -1;
        for (int i = 0; i < shownCategories.size(); i++) {
            names.add(shownCategories.get(i).getName());
            if (TextUtils.equals(shownCategories.get(i).getCid(), selectedCateId)) {
                checked = i;
            }
        }

        ListView listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        if (checked >= 0) {
            listView.setItemChecked(checked, true);
        }
        // The position indexes shownCategories directly, which lines up with names because both
        // were filled in the same loop order.
        listView.setOnItemClickListener((parent, view, position, id) -> onCategoryPicked(shownCategories.get(position)));
        setContentView(listView);
    }

    private void onCategoryPicked(Category category) {
        // Updating the static field makes the next opening check this category.
        selectedCateId = category.getCid();
        // The card page clears the trade name when the category changes; the flag tells it one was set.
        Intent data = new Intent();
        data.putExtra("cate_id", category.getCid());
        data.putExtra("trade_flag", tradeFlag);
        setResult(RESULT_OK, data);
        EventBus.getDefault().post(new ItemEvent(category));
        finish();
    }
}
