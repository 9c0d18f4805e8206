/*
 * Shows the categories passed in the intent and reports the one the user taps. onCreate filters
 * the list by showAll and builds a RecyclerView with NewsTypeFilterAdapter, marking the current
 * category. The list goes into layout_fragment_group, or into the window content when that view is
 * not a ViewGroup. A tap reaches onCategoryChosen, which posts a NewsItemEvent and finishes. The
 * force and chosen fields together decide whether the back key may close the screen.
 */
package com.melverel.cloudoffice.UI.News.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Adapter.NewsTypeFilterAdapter;
import com.melverel.cloudoffice.UI.News.event.NewsItemEvent;
import com.melverel.cloudoffice.UI.News.model.NewsCategoryList;

import java.util.ArrayList;

/**
 * 资讯分类选择页：列出分类、标出当前分类，点选后以 NewsItemEvent 通知并关闭。
 * showAll 为 false 时不列出“全部”（分类 id 0）。
 */
public class NewsTypeFilterActivity extends NewsBaseActivity {

    public static final String KEY_CURRENT = "key_current_type";
    public static final String KEY_TYPES = "key_types";
    public static final String KEY_SHOW_ALL = "key_show_all";
    public static final String KEY_FROM_MAIN = "key_from_main";
    public static final String KEY_FORCE = "key_force_type";
    public static final String KEY_IDENTITY = "key_identity";
    public static final String KEY_TITLE_RES = "key_title_res";

    public static void launch(Context context, String gid, NewsCategoryList.NewsCategory current,
                              ArrayList<NewsCategoryList.NewsCategory> types, boolean showAll, boolean fromMain) {
        // start is an alias of this launcher; neither sets force, identity or title.
        context.startActivity(buildIntent(context, gid, current, types, showAll, fromMain));
    }

    public static void start(Context context, String gid, NewsCategoryList.NewsCategory current,
                             ArrayList<NewsCategoryList.NewsCategory> types, boolean showAll, boolean fromMain) {
        launch(context, gid, current, types, showAll, fromMain);
    }

    /**
     * force 为 true 时必须选一个分类才能离开；identity、titleRes 为调用方标识与标题
     */
    public static void launch(Context context, String gid, NewsCategoryList.NewsCategory current,
                              ArrayList<NewsCategoryList.NewsCategory> types, boolean showAll, boolean fromMain,
                              boolean force, String identity, int titleRes) {
        // Only this launcher adds force, identity and title. The other launchers leave force false
        // and keep the default title.
        Intent intent = buildIntent(context, gid, current, types, showAll, fromMain);
        intent.putExtra(KEY_FORCE, force);
        intent.putExtra(KEY_IDENTITY, identity);
        intent.putExtra(KEY_TITLE_RES, titleRes);
        context.startActivity(intent);
    }

    private static Intent buildIntent(Context context, String gid, NewsCategoryList.NewsCategory current,
                                      ArrayList<NewsCategoryList.NewsCategory> types, boolean showAll, boolean fromMain) {
        Intent intent = new Intent(context, NewsTypeFilterActivity.class);
        intent.putExtra("key_common_gid", gid);
        intent.putExtra(KEY_CURRENT, current);
        // putParcelableArrayListExtra requires an ArrayList, which is why the launchers take
        // ArrayList and not List.
        intent.putParcelableArrayListExtra(KEY_TYPES, types);
        intent.putExtra(KEY_SHOW_ALL, showAll);
        intent.putExtra(KEY_FROM_MAIN, fromMain);
        return intent;
    }

    private boolean force;
    private boolean chosen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        NewsCategoryList.NewsCategory current = intent.getParcelableExtra(KEY_CURRENT);
        ArrayList<NewsCategoryList.NewsCategory> types = intent.getParcelableArrayListExtra(KEY_TYPES);
        // Without the extra, every category, including the "all" entry, is listed.
        boolean showAll = intent.getBooleanExtra(KEY_SHOW_ALL, true);
        force = intent.getBooleanExtra(KEY_FORCE, false);
        int titleRes = intent.getIntExtra(KEY_TITLE_RES, 0);
        if (titleRes != 0) {
            setTitle(titleRes);
        }
        // Filtered copy handed to the adapter; a null types extra leaves it empty.
        ArrayList<NewsCategoryList.NewsCategory> shown = new ArrayList<>();
        if (types != null) {
            for (NewsCategoryList.NewsCategory type : types) {
                // With ids 0, 3 and 5 and showAll false, only 3 and 5 are shown; with showAll true
                // all three are shown.
                if (showAll || type.cate_id != 0) {
                    shown.add(type);
                }
            }
        }
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        NewsTypeFilterAdapter adapter = new NewsTypeFilterAdapter(this);
        adapter.setCategories(shown);
        // Only a non-null current category passes its id to the adapter to be marked.
        if (current != null) {
            adapter.setSelectedCateId(current.cate_id);
        }
        adapter.setListener((holder, category, position) -> onCategoryChosen(category));
        list.setAdapter(adapter);
        View container = findViewById(R.id.layout_fragment_group);
        // Falls back to the window content when layout_fragment_group is missing or is not a
        // ViewGroup.
        ViewGroup parent = container instanceof ViewGroup ? (ViewGroup) container : (ViewGroup) findViewById(android.R.id.content);
        parent.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void onCategoryChosen(NewsCategoryList.NewsCategory category) {
        // Set before finishing, so a back press while the screen closes is no longer swallowed.
        chosen = true;
        NewsItemEvent.post(category);
        finish();
    }

    @Override
    public void onBackPressed() {
        // 必须选分类时未选不能返回
        if (force && !chosen) {
            // The back key does nothing here until a category has been tapped.
            return;
        }
        super.onBackPressed();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.g2;
    }
}
