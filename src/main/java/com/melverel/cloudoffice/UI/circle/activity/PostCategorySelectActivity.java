package com.melverel.cloudoffice.UI.circle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.adapter.CategoryGridAdapter;
import com.melverel.cloudoffice.UI.circle.event.NameValueEvent;
import com.melverel.cloudoffice.UI.circle.model.Category;
import com.melverel.cloudoffice.UI.circle.model.CategoryList;
import com.melverel.cloudoffice.UI.circle.presenter.CategoryPresenter;
import com.melverel.cloudoffice.UI.circle.presenter.ResumeContract;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CircleCategoryGridView;

import java.util.ArrayList;

/**
 *
 * 类描述：圈子帖子分类选择
 *
 */
public class PostCategorySelectActivity extends BaseActivity implements ResumeContract.View {

    /**
     * Created in onCreate after initViews, so the grid click handlers and loadCategories callbacks
     * run only once this is set.
     */
    CategoryPresenter presenter;
    private String groupId;
    private String categoryId;
    private String recommendType;

    private CategoryGridAdapter recommendAdapter;
    private View lineView;
    private CategoryGridAdapter debateAdapter;
    private CircleCategoryGridView recommendGrid;
    private CircleCategoryGridView debateGrid;
    private String eventTag;

    /**
     * Every id is sent through String.valueOf, so a null gid or cid arrives as the text "null"
     * rather than a missing extra; recommend is always sent as its decimal text.
     */
    public static void start(Context context, String gid, String cid, int recommend) {
        MethodBeat.i(85425);
        Intent intent = new Intent();
        intent.setClass(context, PostCategorySelectActivity.class);
        intent.putExtra("gid", String.valueOf(gid));
        intent.putExtra("cid", String.valueOf(cid));
        intent.putExtra("recommend", String.valueOf(recommend));
        // The tag is posted back with the chosen id, so only the screen holding this tag needs to
        // act on the result.
        intent.putExtra("event_tag", IdentityUtils.identityString(context));
        context.startActivity(intent);
        MethodBeat.o(85425);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.er;
    }

    @Override
    public Activity getContainerActivity() {
        return this;
    }

    @Override
    public void onLoadingStart() {

    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    protected int getPageStyle() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(85416);
        super.onCreate(savedInstanceState);
        initViews();
        presenter = new CategoryPresenter(this);
        presenter.loadCategories(groupId);
        showLoadDialog();
        MethodBeat.o(85416);
    }

    private void initViews() {
        MethodBeat.i(85417);
        groupId = getIntent().getStringExtra("gid");
        categoryId = getIntent().getStringExtra("cid");
        recommendType = getIntent().getStringExtra("recommend");
        eventTag = getIntent().getStringExtra("event_tag");
        // This tests the literal key text, which is never empty, so this branch never runs and a
        // missing gid goes on to load.
        if (TextUtils.isEmpty("gid")) {
            ToastUtils.show(PostCategorySelectActivity.this, getString(R.string.aaf));
            MethodBeat.o(85417);
            return;
        }
        recommendGrid = (CircleCategoryGridView) findViewById(R.id.gl_topic_category_select);
        debateGrid = (CircleCategoryGridView) findViewById(R.id.list_categor_debate);
        lineView = findViewById(R.id.line_gridview);

        // Outside the recommend mode a category id of "0" becomes "-1", so the initial selection
        // lands on the debate header rather than the recommend header.
        if (!"1".equals(recommendType) && "0".equals(categoryId)) {
            categoryId = "-1";
        }

        // Both adapters start from the same selected id; the click handlers below then keep at
        // most one grid selected.
        recommendAdapter = new CategoryGridAdapter(this, categoryId);
        debateAdapter = new CategoryGridAdapter(this, categoryId);
        recommendGrid.setAdapter(recommendAdapter);
        debateGrid.setAdapter(debateAdapter);
        recommendGrid.setOnItemClickListener((adapterView, view, i, l) -> onRecommendItemClick(adapterView, view, i, l));
        debateGrid.setOnItemClickListener((adapterView, view, i, l) -> onDebateItemClick(adapterView, view, i, l));
        MethodBeat.o(85417);
    }

    private void onRecommendItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        MethodBeat.i(85427);
        // Position 0 in each grid is the header item added when categories load, so clicking it
        // neither selects nor finishes.
        if (i > 0) {
            recommendAdapter.setSelectedId("" + recommendAdapter.getItem(i).getId());
            recommendAdapter.notifyDataSetChanged();
            // Clearing the other grid's selection keeps just one category marked across both
            // grids.
            debateAdapter.setSelectedId("");
            debateAdapter.notifyDataSetChanged();
            finishWithCategory(String.valueOf(recommendAdapter.getItem(i).getId()), "");
        }
        MethodBeat.o(85427);
    }

    private void onDebateItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        MethodBeat.i(85426);
        if (i > 0) {
            recommendAdapter.setSelectedId("");
            recommendAdapter.notifyDataSetChanged();
            debateAdapter.setSelectedId("" + debateAdapter.getItem(i).getId());
            debateAdapter.notifyDataSetChanged();
            finishWithCategory("", String.valueOf(debateAdapter.getItem(i).getId()));
        }
        MethodBeat.o(85426);
    }

    /**
     * Grids are only ever shown here, never hidden, except when both flags are false; then the
     * recommend grid alone is forced visible as a fallback.
     */
    private void updateGridVisibility(boolean showRecommend, boolean showDebate) {
        MethodBeat.i(85418);
        if (showRecommend) {
            recommendGrid.setVisibility(View.VISIBLE);
        }
        if (showDebate) {
            debateGrid.setVisibility(View.VISIBLE);
        }

        if (showRecommend && showDebate) {
            lineView.setVisibility(View.VISIBLE);
        }

        if (!showRecommend && !showDebate) {
            recommendGrid.setVisibility(View.VISIBLE);
            debateGrid.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        MethodBeat.o(85418);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(85419);
        setTitle(R.string.d5m);
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(85419);
        return onCreateOptionsMenu;
    }

    /**
     * 发送所选分类并关闭页面
     *
     * @param cid             推荐区分类id
     * @param debateCategoryId 讨论区分类id
     */
    private void finishWithCategory(String cid, String debateCategoryId) {
        MethodBeat.i(85420);
        // Only one id is posted: the recommend id when it is non-empty, otherwise the debate id.
        NameValueEvent.post(TextUtils.isEmpty(cid) ? debateCategoryId : cid, eventTag);
        finish();
        MethodBeat.o(85420);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * A null list is ignored and leaves the debate grid unchanged.
     */
    private void showDebateCategories(ArrayList<Category> categories) {
        MethodBeat.i(85421);
        if (categories == null) {
            MethodBeat.o(85421);
            return;
        }
        ArrayList<Category> list = new ArrayList<>();
        for (Category category : categories) {
            // Ids 1 to 4 are always left out of the debate grid.
            if (category.getId() == 1 ||
                    category.getId() == 2 ||
                    category.getId() == 3 ||
                    category.getId() == 4) {
                continue;
            }
            list.add(category);
        }

        // Header with id -1 at position 0; the click handler skips this position.
        Category cacelMesaage = new Category(-1, "讨论区", groupId, 0);
        list.add(0, cacelMesaage);
        // Clearing first means a repeated load replaces the items rather than adding to them.
        debateAdapter.clearItems();
        debateAdapter.addItems(list);
        MethodBeat.o(85421);
    }

    @Override
    public void showCategories(CategoryList category) {
        MethodBeat.i(85422);
        // At most the first debate category with id 0 is removed; breaking right after remove
        // avoids a ConcurrentModificationException from the for-each iterator.
        final ArrayList<Category> category1 = category.getCategories();
        for (Category category2 : category1) {
            if (category2.getId() == 0) {
                category1.remove(category2);
                break;
            }
        }
        // The emptiness check runs before the headers are added, so an empty server result closes
        // the page instead of showing header-only grids.
        if (category1.isEmpty() && category.getRecommends().isEmpty()) {
            ToastUtils.showRes(getApplicationContext(), R.string.b0l);
            finish();
            MethodBeat.o(85422);
            return;
        }
        showDebateCategories(category1);
        // The recommend header uses id 0, which is why the id-0 debate entry was removed and why a
        // non-recommend "0" is remapped to "-1". Unlike the debate grid, these items are appended
        // without clearing.
        category.getRecommends().add(0, new Category(0, "推荐区", groupId, 1));
        recommendAdapter.addItems(category.getRecommends());
        updateGridVisibility(category.isCommended(), category.isTopicEnabled());
        MethodBeat.o(85422);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(85423);
        dismissLoadDialog();
        MethodBeat.o(85423);
    }

    @Override
    public void showMessage(int errorCode, String errorMsg) {
        MethodBeat.i(85424);
        ToastUtils.show(this, errorMsg);
        MethodBeat.o(85424);
    }
}
