/*
 * Fetches a group's category list from the server and lets the user pick one. onCreate resolves
 * the gid and mounts an empty RecyclerView backed by NewsTypeFilterAdapter. It then calls
 * loadTypes, whose request reports to onTypesLoaded. That callback either fills the adapter or
 * shows an error toast with the result's code. Tapping a category posts a NewsItemEvent and closes
 * the screen.
 */
package com.melverel.cloudoffice.UI.News.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Adapter.NewsTypeFilterAdapter;
import com.melverel.cloudoffice.UI.News.event.NewsItemEvent;
import com.melverel.cloudoffice.UI.News.model.NewsCategoryList;
import com.melverel.cloudoffice.UI.News.request.NewsRefreshRequest;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;

/**
 * 资讯分类管理页：从服务器取当前圈子的分类列表并列出，点选分类后以 NewsItemEvent 通知并关闭。
 */
public class NewsTypeManageActivity extends NewsBaseActivity {

    private String gid;
    private NewsTypeFilterAdapter adapter;

    public static void launch(Context context, String gid) {
        Intent intent = new Intent(context, NewsTypeManageActivity.class);
        intent.putExtra("key_common_gid", gid);
        // A non-Activity context cannot start an activity without FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gid = getIntent().getStringExtra("key_common_gid");
        // Without a passed gid, the current user code is used as the group.
        if (TextUtils.isEmpty(gid)) {
            gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsTypeFilterAdapter(this);
        // The adapter starts with an empty list so the screen can show before the response
        // arrives.
        adapter.setCategories(new ArrayList<>());
        adapter.setListener((holder, category, position) -> onCategoryChosen(category));
        list.setAdapter(adapter);
        View container = findViewById(R.id.layout_fragment_group);
        ViewGroup parent = container instanceof ViewGroup ? (ViewGroup) container : (ViewGroup) findViewById(android.R.id.content);
        parent.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadTypes();
    }

    private void loadTypes() {
        NewsRefreshRequest request = new NewsRefreshRequest(this, gid);
        request.setDownloadListener(this::onTypesLoaded);
        request.prepareRequest();
    }

    private void onTypesLoaded(NewsCategoryList result) {
        // A response that arrives after the screen began finishing is dropped, so neither the
        // adapter nor a toast is touched.
        if (isFinishing()) {
            return;
        }
        if (result != null && result.isState()) {
            // The list is replaced by a copy of the returned types and then redrawn.
            adapter.setCategories(new ArrayList<>(result.getTypes()));
            adapter.notifyDataSetChanged();
        } else {
            // A null result is reported with code 0 and no message.
            ToastUtils.showErrorWithCode(this, gid, result == null ? 0 : result.getCode(), result == null ? null : result.getMessage());
        }
    }

    private void onCategoryChosen(NewsCategoryList.NewsCategory category) {
        NewsItemEvent.post(category);
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.g2;
    }
}
