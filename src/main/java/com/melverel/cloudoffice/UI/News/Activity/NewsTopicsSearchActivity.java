/*
 * Hosts a NewsSearchFragment and runs one initial search built from the launch extras. The
 * launchers pack tags, keyword, type, category id and, in the long form, publisher, time range and
 * flags into the intent. onCreate attaches the fragment, or reuses the restored one, and sets
 * pendingSearch. onStart then hands the text from getQuery to the fragment once. Later queries
 * typed into the search box are posted as SearchKeyword events instead of being passed to the
 * fragment directly.
 */
package com.melverel.cloudoffice.UI.News.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Fragment.NewsSearchFragment;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.View.YYWSearchView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 按话题（标签）或关键字搜资讯：承载 NewsSearchFragment，打开即按给定条件搜索。
 * 可带发布人、起止时间与时间类型作为筛选条件。
 */
public class NewsTopicsSearchActivity extends NewsBaseActivity {

    public static final String KEY_TAGS = "key_tags";
    public static final String KEY_KEYWORD = "key_keyword";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_CATE_ID = "key_cate_id";
    public static final String KEY_USER_ID = "key_user_id";
    public static final String KEY_START_TIME = "key_start_time";
    public static final String KEY_END_TIME = "key_end_time";
    public static final String KEY_TIME_TYPE = "key_time_type";
    public static final String KEY_SHOW_FILTER = "key_show_filter";
    public static final String KEY_SEARCH_NOW = "key_search_now";

    private NewsSearchFragment searchFragment;
    private boolean pendingSearch;

    private static Intent buildIntent(Context context, String gid, List<String> tags, String keyword, int type, String cateId) {
        Intent intent = new Intent(context, NewsTopicsSearchActivity.class);
        intent.putExtra("key_common_gid", gid);
        // putStringArrayListExtra needs an ArrayList, hence the copy. A null list stays null, so
        // getQuery returns null and no initial search runs.
        intent.putStringArrayListExtra(KEY_TAGS, tags == null ? null : new ArrayList<>(tags));
        intent.putExtra(KEY_KEYWORD, keyword);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_CATE_ID, cateId);
        return intent;
    }

    public static void launch(Context context, String gid, List<String> tags, String keyword, int type, String cateId) {
        context.startActivity(buildIntent(context, gid, tags, keyword, type, cateId));
    }

    /**
     * Same as launch.
     */
    public static void start(Context context, String gid, List<String> tags, String keyword, int type, String cateId) {
        launch(context, gid, tags, keyword, type, cateId);
    }

    /**
     * 带发布人与时间范围的搜索；showFilter 为是否显示筛选栏，searchNow 为是否打开即搜
     */
    public static void launch(Context context, String gid, List<String> tags, String keyword, int type, String cateId,
                              String userId, String startTime, String endTime, String timeType, boolean showFilter, boolean searchNow) {
        Intent intent = buildIntent(context, gid, tags, keyword, type, cateId);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_START_TIME, startTime);
        intent.putExtra(KEY_END_TIME, endTime);
        intent.putExtra(KEY_TIME_TYPE, timeType);
        intent.putExtra(KEY_SHOW_FILTER, showFilter);
        // searchNow false suppresses the initial search; when the extra is missing, onCreate
        // treats it as true.
        intent.putExtra(KEY_SEARCH_NOW, searchNow);
        context.startActivity(intent);
    }

    public static void launchWithTimeRange(Context context, String gid, List<String> tags, String keyword, int type, String cateId,
                                           String userId, String startTime, String endTime, String timeType, boolean showFilter, boolean searchNow) {
        launch(context, gid, tags, keyword, type, cateId, userId, startTime, endTime, timeType, showFilter, searchNow);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchFragment = (NewsSearchFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (searchFragment == null) {
            searchFragment = NewsSearchFragment.newInstance(gid);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, searchFragment)
                    .commitNowAllowingStateLoss();
        }
        // True only on a fresh creation with search-now unset or true. A recreated activity does
        // not search again.
        pendingSearch = savedInstanceState == null && getIntent().getBooleanExtra(KEY_SEARCH_NOW, true);
        // 搜索框提交的词如新闻搜索页一样以 SearchKeyword 交给搜索页（"#话题#" 打开该话题的资讯列表）
        ((YYWSearchView) findViewById(R.id.search_view)).setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true marks the submit as handled.
                EventBus.getDefault().post(new SearchKeyword(query));
                return true;
            }
        });
    }

    /**
     * 首次显示时才搜索，此时搜索页的视图已经建好
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (pendingSearch) {
            // Cleared before searching, so a later onStart, such as one after returning from
            // another screen, does not repeat the search.
            pendingSearch = false;
            String query = getQuery();
            // An empty query skips the search, for example when there is no keyword and the tag
            // list is empty.
            if (!TextUtils.isEmpty(query)) {
                searchFragment.search(query);
            }
        }
    }

    /**
     * 有关键字时按关键字搜，否则按话题名搜（多个话题以空格分开）
     */
    private String getQuery() {
        // A non-empty keyword wins and the tags are not used.
        String keyword = getIntent().getStringExtra(KEY_KEYWORD);
        if (!TextUtils.isEmpty(keyword)) {
            return keyword;
        }
        ArrayList<String> tags = getIntent().getStringArrayListExtra(KEY_TAGS);
        // An empty tag list joins to "", which onStart skips.
        return tags == null ? null : TextUtils.join(" ", tags);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.df;
    }
}
