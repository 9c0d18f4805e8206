package com.melverel.cloudoffice.UI.circle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.circle.adapter.HeaderCategoryAdapterV2;
import com.melverel.cloudoffice.UI.circle.event.EntryEvent;
import com.melverel.cloudoffice.UI.circle.event.GroupPositionEvent;
import com.melverel.cloudoffice.UI.circle.event.HeaderEvent;
import com.melverel.cloudoffice.UI.circle.event.LoadEvent;
import com.melverel.cloudoffice.UI.circle.event.PauseEvent;
import com.melverel.cloudoffice.UI.circle.event.ResetEvent;
import com.melverel.cloudoffice.UI.circle.event.SelectionEvent;
import com.melverel.cloudoffice.UI.circle.event.UpdateEvent;
import com.melverel.cloudoffice.UI.circle.model.Category;
import com.melverel.cloudoffice.UI.circle.model.CategoryList;
import com.melverel.cloudoffice.UI.circle.model.CircleGroup;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo2;
import com.melverel.cloudoffice.UI.circle.model.IntegerArrayPair;
import com.melverel.cloudoffice.UI.circle.presenter.GroupInfoContract;
import com.melverel.cloudoffice.UI.circle.presenter.GroupPresenter;
import com.melverel.cloudoffice.UI.circle.fragment.CircleRenewalDialogFragment;
import com.melverel.cloudoffice.UI.circle.fragment.PostListFragment;
import com.melverel.cloudoffice.UI.circle.fragment.PostMainDialogFragment;
import com.melverel.cloudoffice.UI.circle.fragment.RecommendFragment;
import com.melverel.cloudoffice.UI.circle.fragment.SlideCategoryFragment;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitOfficialFragment;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.LinkTextView;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.event.FlagEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Circle home screen: loads the circle's info, then its categories, and swaps the content fragment
 * to match the chosen category. Most loads are driven by presenter callbacks and EventBus events,
 * so many fields stay null until showGroupInfo or showCategories has run.
 */
public class PostMainActivity extends BaseActivity implements GroupInfoContract.View2 {

    @BindView(R.id.floating_action_button)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.no_network)
    LinearLayout noNetwork;
    @BindView(R.id.error_layout)
    LinearLayout error_layout;
    @BindView(R.id.error_circleiv)
    ImageView error_circleiv;
    @BindView(R.id.error_circle_text)
    TextView error_circle_text;
    @BindView(R.id.iv_category_post_list_btn)
    ImageView mCategoryBtn;
    @BindView(R.id.float_post_layout)
    View mFab;
    @BindView(R.id.toolbar_iv)
    CircleImageView mToolbarIcon;
    @BindView(R.id.list_category_list_horizontal)
    RecyclerView mCategoryListView;
    @BindView(R.id.top_layout)
    View mTopLayout;

    /**
     * The header above the post list; PostListFragment hides and shows it while the list scrolls.
     */
    public View getMainTopView() {
        return mTopLayout;
    }

    public boolean isTopViewEnabled() {
        return mTopLayout != null && mTopLayout.getVisibility() == View.VISIBLE;
    }
    @BindView(R.id.msg_close_circle_layout)
    View mCloseCircleLayout;
    @BindView(R.id.category_layout)
    FrameLayout mMoreCategoryLayout;
    @BindView(R.id.include_category_post_list)
    View mCategoryLayout;

    String groupId;
    String userId;
    CircleGroup circle;
    GroupPresenter presenter;

    HeaderCategoryAdapterV2 categoryAdapter;
    Category selectedCategory;
    Fragment currentFragment;
    PostListFragment postListFragment;
    Fragment activeFragment;
    CategoryList categoryData;
    private int categoryId;
    List<Category> categories = new ArrayList<>();

    /**
     * isLoading starts true so onCreateOptionsMenu adds no menu until group info or categories
     * arrive. pendingRefresh marks the next showGroupInfo as a reload that should open the circle
     * details page instead of rebuilding the screen.
     */
    boolean isLoading = true, searchVisible = true, pendingRefresh = false;
    /**
     * Set by a PauseEvent; the next showCategoryPanel consumes it once, resetting the selection to
     * the first adapter item.
     */
    private boolean resetCategory = false;
    private ListPopupMenu moreMenu;

    private boolean showRecruitItem, showTaskItem, showPostItem, showNoteItem;
    private List<Integer> menuTitles = new ArrayList<>();
    private List<Integer> menuIcons = new ArrayList<>();
    /**
     * Icons and titles of the publish menu in display order. The dialog's click position indexes
     * into getSecondIds(), so it must be rebuilt whenever menuTitles changes.
     */
    private IntegerArrayPair publishMenu;
    private PostMainDialogFragment publishDialog;

    /**
     * Opens the circle screen for the given gid. A non-Activity context has no task to join, so
     * FLAG_ACTIVITY_NEW_TASK is added in that case.
     */
    public static void start(Context context, @NonNull String gid) {
        MethodBeat.i(85934);
        Intent intent = new Intent(context, PostMainActivity.class);
        intent.putExtra("gid", gid);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(85934);
    }

    /**
     * 直接跳转分类
     */
    public static void start(Context context, @NonNull String gid, int categoryId) {
        MethodBeat.i(85935);
        Intent intent = new Intent(context, PostMainActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("cid", categoryId);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(85935);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(85936);

        super.onCreate(savedInstanceState);
        // Registered before the network check so a FlagEvent can still start loading when onCreate
        // found no network.
        EventBusUtil.register(this);

        // Without a network nothing is loaded: presenter, categoryAdapter and publishDialog stay
        // null until a FlagEvent with a true flag runs the same setup.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            noNetwork.setVisibility(View.VISIBLE);
            floatingActionButton.setVisibility(View.GONE);

        } else {
            noNetwork.setVisibility(View.GONE);
            initIntent();
            initCategoryList();
            setupFab();
        }
        MethodBeat.o(85936);
    }

    /**
     * The dialog is created only once and shares the menuTitles and menuIcons lists, so later
     * buildPublishMenu calls change its contents in place and then call refresh().
     */
    private void setupFab() {
        MethodBeat.i(85937);
        if (publishDialog == null) {
            publishDialog = PostMainDialogFragment.newInstance(menuTitles, menuIcons);
        }
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodBeat.i(85329);
                // Guards against a second show() while the dialog is already attached, which would
                // add it twice.
                if (!publishDialog.isAdded()) {
                    publishDialog.show(getSupportFragmentManager(), publishDialog.getClass().getSimpleName());
                }
                MethodBeat.o(85329);
            }
        });
        setPublishItemListener();
        MethodBeat.o(85937);
    }

    private void initIntent() {
        MethodBeat.i(85938);
        groupId = getIntentExtra("gid");
        // Defaults to 0 when "cid" is absent, which selectInitialCategory treats as "open the
        // default view".
        categoryId = getIntent().getIntExtra("cid", 0);
        userId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        presenter = new GroupPresenter(this);
        refreshData();
        MethodBeat.o(85938);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        MethodBeat.i(85939);
        super.onNewIntent(intent);
        // This checks the old intent, not the new one; the new values are read from the intent
        // parameter. categoryAdapter is used directly here, so this path needs the setup from
        // onCreate to have run.
        if (getIntent() != null) {
            groupId = intent.getStringExtra("gid");
            categoryId = intent.getIntExtra("cid", 0);
            presenter.loadGroupInfo(groupId, userId);
            // Resets the highlight to the first tab so the old category does not stay selected
            // while the new group loads.
            if (categoryAdapter.getItems().size() > 0) {
                categoryAdapter.setSelectedPosition(0);
                selectedCategory = categoryAdapter.getItem(0);
            }
            showLoadDialog();
        }
        MethodBeat.o(85939);
    }

    public void setPublishItemListener() {
        MethodBeat.i(85940);
        publishDialog.setListener(new PostMainDialogFragment.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MethodBeat.i(85109);
                // The clicked row position maps to a title resource through publishMenu; the
                // position is only valid while publishMenu matches what the dialog shows.
                onPublishMenuClick(publishMenu.getSecondIds()[position], position);
                MethodBeat.o(85109);
            }
        });
        MethodBeat.o(85940);
    }

    private void refreshData() {
        MethodBeat.i(85941);
        presenter.loadGroupInfo(groupId, userId);
        showLoadDialog();
        MethodBeat.o(85941);
    }

    private void initCategoryList() {
        MethodBeat.i(85942);
        categoryAdapter = new HeaderCategoryAdapterV2(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mCategoryListView.setLayoutManager(linearLayoutManager);
        // Category taps are ignored with an error toast while offline; see onCategoryClick.
        categoryAdapter.setOnItemClickListener(((view, position) -> onCategoryClick(view, position)));

        int drawableColor = ThemeDrawableUtils.themePrimaryColor(this);

        // One primary color for every state, so the button does not change color when pressed. 90
        // and 1 are passed through to createStateDrawable as they stand.
        StateListDrawable drawable = CalendarUtils.createStateDrawable(this,
                drawableColor, drawableColor, drawableColor,
                drawableColor, 90, 1, drawableColor, drawableColor);
        ThemeDrawableUtils.setViewBackground(mFab, drawable);
        MethodBeat.o(85942);
    }

    private void onCategoryClick(View v, int position) {
        MethodBeat.i(85991);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(85991);
            return;
        }
        selectCategory(categoryAdapter.getItem(position), position);
        MethodBeat.o(85991);
    }

    /**
     * Acts only when mFab, the join prompt, is GONE, meaning the user is a member. A missing
     * selection then falls back to a default category whose type is 1 when recommendations are on
     * and 0 otherwise. Otherwise the publish button is hidden. circle must already be loaded.
     */
    public void updateFab() {
        MethodBeat.i(85943);

        if (mFab.getVisibility() == View.GONE) {
            if (selectedCategory == null && circle.hasCommend) {
                selectedCategory = new Category(0, getString(R.string.a72), groupId, 1);
            } else if (selectedCategory == null && !circle.hasCommend) {
                selectedCategory = new Category(0, getString(R.string.fa), groupId, 0);
            }
            buildPublishMenu();
        } else {
            floatingActionButton.setVisibility(View.GONE);
        }

        int visible = floatingActionButton.getVisibility();
        MethodBeat.o(85943);
    }

    /**
     * Decides the publish button's visibility and the menu items from the selected category and
     * the user's role. A special-type category needs owner, or manager with topic power. An
     * ordinary category needs membership, and post/task items need manager rights. The menu always
     * lists post, task, note in that order. showRecruitItem is computed but adds no entry here.
     */
    private IntegerArrayPair buildPublishMenu() {
        MethodBeat.i(85944);
        int visible = View.GONE;
        if (selectedCategory.isSpecialType()) {
            visible = (circle.isOwner() || (circle.isManager() && circle.isPowerTopics())) ? View.VISIBLE : View.GONE;
            floatingActionButton.setVisibility(visible);

            showTaskItem = circle.isOwner() || (circle.isManager() && circle.isPowerTopics());
            showPostItem = circle.isOwner() || (circle.isManager() && circle.isPowerTopics());
            showNoteItem = circle.isOwner() || (circle.isManager() && circle.isPowerTopics());

        } else {
            visible = circle.isMember() || (circle.isMember() && circle.isRecruitManager) ? View.VISIBLE : View.GONE;
            floatingActionButton.setVisibility(visible);

            showTaskItem = circle.isMember() && circle.isManager();
            showPostItem = circle.isMember() && circle.isManager();
            showNoteItem = circle.isMember();
        }

        showRecruitItem = circle.isMember() && circle.isRecruitManager;

        menuTitles.clear();
        menuIcons.clear();
        if (showPostItem) {
            menuTitles.add(R.string.b8g);
            menuIcons.add(R.mipmap.u6);
        }
        if (showTaskItem) {
            menuTitles.add(R.string.d12);
            menuIcons.add(R.mipmap.u8);
        }
        if (showNoteItem) {
            menuTitles.add(R.string.bgb);
            menuIcons.add(R.mipmap.u5);
        }

        // The dialog holds the same lists that were just refilled, so it only needs a redraw.
        if (publishDialog != null) {
            publishDialog.refresh();
        }
        publishMenu = new IntegerArrayPair(
                menuIcons.toArray(new Integer[menuIcons.size()]),
                menuTitles.toArray(new Integer[menuTitles.size()])
        );
        MethodBeat.o(85944);
        return publishMenu;
    }


    /**
     * titleId comes from publishMenu.getSecondIds(). An ordinary category takes its current
     * sub-category from the active PostListFragment, so activeFragment must be a PostListFragment
     * whenever selectedCategory is not special.
     */
    void onPublishMenuClick(int titleId, int position) {
        MethodBeat.i(85945);
        Category category;
        if (selectedCategory != null && !selectedCategory.isSpecialType()) {
            category = ((PostListFragment) activeFragment).getSelectedCategory();
        } else {
            category = selectedCategory;
        }
        switch (titleId) {

            case R.string.c9x:
                // An empty sid sends the user through a confirmation dialog to the write-info
                // screen before recruit publishing; with a sid the recruit publish screen opens
                // directly.
                if (TextUtils.isEmpty(circle.sid)) {
                    CalendarUtils.showDialog(this, getString(R.string.f5), (dialog, which) -> openPublishWrite(category, dialog, which));
                } else {
                    // The boolean tells the next screen whether the active fragment is the one
                    // currentFragment points to. An empty id string is passed when there is no
                    // category.
                    RecruitPublishActivity.start(this, groupId, activeFragment == currentFragment, category == null ? "" : String.valueOf(category.getId()));
                }
                publishDialog.dismiss();
                break;
            default:
                // All other menu entries go to the external disk app through its custom scheme
                // when it is installed, or to the web page otherwise. An empty groupId only closes
                // the dialog.
                if (!TextUtils.isEmpty(groupId)) {
                    if (DisplayUtil.isDiskAppInstalled(getActivity())) {
                        String strUrl = "oof.disk://circle/post/" + groupId;
                        try {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(strUrl));
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("gid", groupId);
                            startActivity(intent);
                        } catch (Exception e) {
                            Logger.error(e);
                        }
                    } else {
                        String url1 = "http://m.cloud.example/?d=1";
                        WebUtils.openUrl(this, url1);
                    }
                }
                publishDialog.dismiss();
                break;
        }
        MethodBeat.o(85945);
    }

    private void openPublishWrite(Category category, DialogInterface dialog, int which) {
        MethodBeat.i(85990);
        CircleWriteInfoActivity.startForRecruit(PostMainActivity.this, groupId,
                activeFragment == currentFragment, category == null ? "" : String.valueOf(category.getId()));
        MethodBeat.o(85990);
    }

    /**
     * Makes category the current one: it swaps the content fragment, moves the tab highlight,
     * closes the slide panel and recomputes the publish button. Special-type ids choose the
     * fragment: 0 gives the recommend feed, -15 the company recruitment list, and any other id a
     * post list for that id. circle must be loaded.
     */
    private void selectCategory(Category category, int position) {
        MethodBeat.i(85946);
        selectedCategory = category;
        int visible = View.GONE;

        // mFab is the join prompt, so it shows only to non-members.
        visible = circle.isMember() ? View.GONE : View.VISIBLE;
        mFab.setVisibility(visible);

        if (category.isSpecialType()) {
            if (category.getId() == 0) {
                currentFragment = RecommendFragment.newInstance(circle);
                activeFragment = currentFragment;
                getSupportFragmentManager().beginTransaction().
                        replace(R.id.content_post_main, activeFragment)
                        .commitAllowingStateLoss();
                if (currentFragment instanceof RecommendFragment) {
                    ((RecommendFragment) currentFragment).loadCategoryPage(category);
                }
            } else if (category.getId() == -15) {
                // company recruitment category
                currentFragment = RecruitOfficialFragment.newInstance(circle.getYunJobGid());
                activeFragment = currentFragment;
                getSupportFragmentManager().beginTransaction().
                        replace(R.id.content_post_main, activeFragment)
                        .commitAllowingStateLoss();
            } else {
                currentFragment = PostListFragment.newInstanceWithIds(circle, groupId, String.valueOf(category.getId()), 1);
                activeFragment = currentFragment;
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_post_main, activeFragment)
                        .commitAllowingStateLoss();
            }

        } else {
            // Ordinary categories keep their own reference in postListFragment so later reloads
            // and publishing can reach it.
            postListFragment = PostListFragment.newInstanceWithCategoryId(circle, categoryData, String.valueOf(category.getId()));
            activeFragment = postListFragment;
            // Called before the fragment is committed, so the fragment already knows its category
            // when it attaches.
            postListFragment.onCategorySelected(category);
            getSupportFragmentManager().beginTransaction().replace(R.id.content_post_main, activeFragment).commitAllowingStateLoss();
        }
        // Id 0 tabs, or type-0 tabs when recommendations lead the strip, are highlighted by the
        // given position. Other tabs are looked up by id because a position from the slide panel
        // may not match the horizontal strip.
        if (category.getId() == 0 || (category.getType() == 0 && circle.hasCommend)) {
            //向选中当前item
            position = categoryAdapter.setSelectedPosition(position);
        } else {
            position = categoryAdapter.findPositionById(String.valueOf(category.getId()));
        }
        mCategoryListView.scrollToPosition(position);
        hideCategories();
        updateFab();
        MethodBeat.o(85946);
    }

    /**
     * Picks the first content once the categories arrive. With a preset cid it searches categories
     * and then recommends; a match in recommends wins because it is checked last. An unknown cid
     * selects nothing. Without a cid it shows the recommend feed or the full post list, depending
     * on isCommended().
     */
    private void selectInitialCategory() {
        MethodBeat.i(85947);
        if (categoryId != 0) {
            Category category = null;
            for (Category item : categoryData.getCategories()) {
                if (item.getId() == categoryId) {
                    category = item;
                    break;
                }
            }

            for (Category item : categoryData.getRecommends()) {
                if (item.getId() == categoryId) {
                    category = item;
                    break;
                }
            }

            if (category != null) {
                // With recommendations on, a type-0 category sits at strip position 1, behind the
                // follow tab added at 0 in fillCategoryList.
                if (category.getType() == 0 && circle.hasCommend) {
                    selectCategory(category, 1);
                } else {
                    selectCategory(category, 0);
                }
            }
        } else {
            if (categoryData.isCommended()) {
                currentFragment = RecommendFragment.newInstance(circle);
                activeFragment = currentFragment;
            } else {
                postListFragment = PostListFragment.newInstance(circle, categoryData);
                activeFragment = postListFragment;
            }
        }
        // Runs in every branch. When a cid matched nothing, activeFragment may still be null or
        // refer to a fragment from an earlier load.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_post_main, activeFragment)
                .commitAllowingStateLoss();
        MethodBeat.o(85947);
    }

    /**
     * Builds the horizontal strip. With recommendations on, the order is follow (id 0), then all
     * topics (id 0, type 0) if topics are on, then company (-15) if a job group is set, then the
     * recommends. For example, with both on and two recommends it is: follow, all topics, company,
     * r1, r2. Without recommendations it is the category list as sent.
     */
    private void fillCategoryList() {
        MethodBeat.i(85948);
        if (circle.hasCommend) {
            categories.clear();
            categories.addAll(categoryData.getRecommends());
            if (circle.getYunJobGid() != 0) {
                Category company = new Category(-15, getString(R.string.cc8), circle.getGid(), 1);
                categories.add(0, company);
            }
            Category attention = new Category(0, getString(R.string.a72), circle.getGid(), 1);
            categories.add(0, attention);
            if (circle.hasTopic) {
                Category allTopic = new Category(0, getActivity().getResources().getString(R.string.axj), circle.getGid(), 0);
                categories.add(1, allTopic);
            }
        } else {
            categories.clear();
            categories.addAll(categoryData.getCategories());
        }
        categoryAdapter.setItems(categories);
        mCategoryListView.setAdapter(categoryAdapter);
        if (categoryId == 0) {
            categoryAdapter.setSelectedPosition(0);
        }

        // Visibility depends on the measured width, so it is set after layout. The listener is
        // removed only once the strip can scroll. While it fits, it keeps running on every layout
        // pass.
        mCategoryListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                MethodBeat.i(85254);

                // Layout passes can still arrive while the activity is finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(85254);
                    return;
                }

                if (mCategoryLayout != null) {
                    mCategoryLayout.setVisibility(categoryData.isCategoriesEmpty() ? View.GONE : View.VISIBLE);
                }
                // These checks run in order and the last one wins. The closing branch overrides
                // the empty check above: with recommendations only, an empty recommend list hides
                // the strip. With topics only, a single category hides it, since showCategories
                // always inserts one default entry.
                if (circle.hasCommend && circle.hasTopic) {
                    mCategoryLayout.setVisibility(View.VISIBLE);
                }
                if (mCategoryListView.canScrollHorizontally(1)) {
                    mCategoryBtn.setVisibility(View.VISIBLE);
                    mCategoryListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    mCategoryBtn.setVisibility(View.GONE);
                }


                if (circle.hasCommend && !circle.hasTopic) {
                    mCategoryLayout.setVisibility(categoryData.getRecommends().size() == 0 ? View.GONE : View.VISIBLE);
                } else if (!circle.hasCommend && circle.hasTopic) {
                    mCategoryLayout.setVisibility(categoryData.getCategories().size() == 1 ? View.GONE : View.VISIBLE);
                }

                MethodBeat.o(85254);

            }
        });
        MethodBeat.o(85948);
    }

    /**
     * The slide panel counts as open whenever a fragment with the "recommend_category" tag is
     * attached.
     */
    private boolean isCategoryShowing() {
        MethodBeat.i(85949);
        boolean result = getSupportFragmentManager().findFragmentByTag("recommend_category") != null;
        MethodBeat.o(85949);
        return result;
    }

    @OnClick(R.id.iv_category_post_list_btn)
    public void showCategoryFragment() {
        MethodBeat.i(85950);
        if (isCategoryShowing()) {
            hideCategories();
            MethodBeat.o(85950);
            return;
        }
        if (categories != null) {
            showCategoryPanel(circle.hasCommend);
        }
        MethodBeat.o(85950);
    }

    /**
     * Opens the slide panel with the current category id preselected. An empty id is used when
     * there is no selection or the selection is named "首页".
     */
    public void showCategoryPanel(boolean recommend) {
        MethodBeat.i(85951);
        String id = "";
        if (resetCategory) {
            resetCategory = !resetCategory;
            selectedCategory = categoryAdapter.getItem(0);
        }
        if (selectedCategory != null) {
            if (selectedCategory.getName().equals("首页")) {
                id = "";
            } else {
                id = String.valueOf(selectedCategory.getId());
            }
        }

        // The company entry is added to the shared recommend list at most once. The check looks
        // only at whether the first recommend already has that name.
        if (circle != null && circle.getYunJobGid() != 0 && categoryData.getRecommends() !=
                null && categoryData.getRecommends().size() > 0 && !TextUtils.equals(categoryData.getRecommends().get(0).getName(),
                getString(R.string.cc8))) {

            Category company = new Category(-15,
                    getString(R.string.cc8), circle.getGid(), 1);
            categoryData.getRecommends().add(0, company);
        }
        SlideCategoryFragment fragment = SlideCategoryFragment.newInstance(categoryData, recommend ? 1 : 0, id);
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.category_layout, fragment, "recommend_category");

        // Set after replace() but before commit, so the listener is in place before the fragment
        // can report a selection.
        fragment.setCategoryClickListener((category, position) -> selectCategory(category, position));
        t.commitAllowingStateLoss();
        MethodBeat.o(85951);
    }

    public void hideCategories() {
        MethodBeat.i(85952);
        if (!isCategoryShowing()) {
            MethodBeat.o(85952);
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("recommend_category");
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.remove(fragment);
        t.commitAllowingStateLoss();
        MethodBeat.o(85952);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(85953);
        if (isCategoryShowing()) {
            hideCategories();
            MethodBeat.o(85953);
            return;
        }
        super.onBackPressed();
        MethodBeat.o(85953);
    }

    @OnClick(R.id.btn_unfollow)
    public void onFollowClick() {
        MethodBeat.i(85954);
        presenter.followGroup(groupId, true);
        showLoadDialog();
        MethodBeat.o(85954);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ev;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    public View getFab() {
        return mFab;
    }

    /**
     * Despite the name this reports membership, and false before circle loads.
     */
    public boolean isCircleManager() {
        MethodBeat.i(85955);
        if (circle == null) {
            MethodBeat.o(85955);
            return false;
        }
        boolean result = circle.isMember();
        MethodBeat.o(85955);
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(85956);
        // A menu is shown only after a successful load of a circle whose state is true.
        if (circle == null
                || isLoading
                || !circle.state) {
            MethodBeat.o(85956);
            return false;
        }
        getMenuInflater().inflate(R.menu.bk, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.setVisible(searchVisible);

        MenuItem item = menu.findItem(R.id.action_more);
        // The popup is rebuilt every time the menu is invalidated.
        moreMenu = new ListPopupMenu.Builder(this).setMenuItemIcon(item, item.getIcon())
                .addItem(getString(R.string.c78), R.mipmap.de, () -> openPostList())
                .addItem(getString(R.string.c76), R.mipmap.dd, () -> openHistoryList())
                .addItem(getString(R.string.c77), R.mipmap.dc, () -> openMoreList())
                .addItem(getString(R.string.c75), R.mipmap.uq, () -> reloadCircle())
                .build();
        item.setVisible(searchVisible);
        boolean result = super.onCreateOptionsMenu(menu);
        MethodBeat.o(85956);
        return result;
    }

    private void openPostList() {
        MethodBeat.i(85989);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showWithType(PostMainActivity.this, getString(R.string.bt_), 3);
            MethodBeat.o(85989);
            return;
        }
        PostMainMoreListActivity.start(this, 0, groupId);
        hideCategories();
        MethodBeat.o(85989);
    }

    private void openHistoryList() {
        MethodBeat.i(85988);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showWithType(PostMainActivity.this, getString(R.string.bt_), 3);
            MethodBeat.o(85988);
            return;
        }
        PostMainMoreHistoryListActivity.start(this, 2, groupId);
        hideCategories();
        MethodBeat.o(85988);
    }

    private void openMoreList() {
        MethodBeat.i(85987);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showWithType(PostMainActivity.this, getString(R.string.bt_), 3);
            MethodBeat.o(85987);
            return;
        }
        PostMainMoreListActivity.start(this, 1, groupId);
        hideCategories();
        MethodBeat.o(85987);
    }

    private void reloadCircle() {
        MethodBeat.i(85986);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showWithType(PostMainActivity.this, getString(R.string.bt_), 3);
            MethodBeat.o(85986);
            return;
        }
        // The next showGroupInfo opens the circle details page with fresh data instead of
        // redrawing this screen.
        pendingRefresh = true;
        showLoading();
        presenter.loadGroupInfo(groupId, userId);
        hideCategories();
        MethodBeat.o(85986);
    }

    private void openCircleDetails() {
        MethodBeat.i(85957);
        if (circle.isManager()) {
            CircleBackendActivity.start(this, circle.getGid());
        } else {
            CircleInfoDetailsActivity.startWithGid(this, circle.getGid(), -1, false);
        }
        MethodBeat.o(85957);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(85958);
        if (item.getItemId() == R.id.action_search) {
            PostSearchActivity.start(PostMainActivity.this, groupId);
            hideCategories();
        }

        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(85958);
        return onOptionsItemSelected;
    }

    /**
     * On a pendingRefresh reply only circle is replaced, then the details page opens; the content
     * is not rebuilt. Otherwise the screen is set up and the category load starts, so
     * showCategories always follows this method.
     */
    @Override
    public void showGroupInfo(CircleGroup group) {
        MethodBeat.i(85959);
        if (pendingRefresh) {
            circle = group;
            // Cleared here so later loads rebuild the screen normally.
            pendingRefresh = !pendingRefresh;
            dismissLoadDialog();
            openCircleDetails();
            MethodBeat.o(85959);
            return;
        }
        isLoading = false;
        this.circle = group;
        setTitle(circle.getName());
        if (!TextUtils.isEmpty(circle.getAvatar())) {
            ImageLoader.displayImage(this, circle.avatar, mToolbarIcon);
            mToolbarIcon.setVisibility(View.GONE);
        }
        supportInvalidateOptionsMenu();
        floatingActionButton.setVisibility(View.VISIBLE);
        mFab.setVisibility(circle.isMember() ? View.GONE : View.VISIBLE);
        updateFab();
        presenter.loadCategories(groupId);
        MethodBeat.o(85959);
    }

    /**
     * Error or restricted state of the circle. An expired circle shows the error layout and
     * returns early. Any other case reads group.errorData for the avatar and name, so errorData
     * must not be null on that path. The top bar and content fragment are removed in both cases.
     */
    @Override
    public void showGroupInfoUpdate(CircleGroup group) {
        MethodBeat.i(85960);
        this.circle = group;
        // finish() does not return, so the rest of this method still runs for code 21026.
        if (circle.getErrorCode() == 21026) {
            finish();
        }
        RoundedButton mUnfollowTip = (RoundedButton) findViewById(R.id.btn_unfollow);
        if (circle.errorData != null) {
            mUnfollowTip.setVisibility(circle.errorData.isMember ? View.VISIBLE : View.GONE);
        } else {
            mUnfollowTip.setVisibility(group.isMember() ? View.VISIBLE : View.GONE);
        }
        floatingActionButton.setVisibility(View.GONE);
        mUnfollowTip.setOnClickListener(this::onUnfollowButtonClick);

        if (group.isExpire()) {
            searchVisible = false;
            supportInvalidateOptionsMenu();
            setTitle(group.name);
            error_layout.setVisibility(View.VISIBLE);
            mCloseCircleLayout.setVisibility(View.GONE);
            error_circle_text.setText(group.message);
            ImageLoader.displayImage(this, group.avatar, error_circleiv);
            TextView textView = findViewById(R.id.btn_exit_circle);
            // The owner of an expired circle gets an inert grey label in place of the exit action.
            if (group.isOwner()) {
                textView.setVisibility(View.VISIBLE);
                mUnfollowTip.setVisibility(View.GONE);
                textView.setText(getString(R.string.aac));
                textView.setOnClickListener(null);
                textView.setTextColor(0xff999999);
            } else {
                mUnfollowTip.setVisibility(circle.isMember() ? View.VISIBLE : View.GONE);
            }
            mTopLayout.setVisibility(View.GONE);
            if (activeFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(activeFragment).commitAllowingStateLoss();
            }
            MethodBeat.o(85960);
            return;
        }

        GlideApp.with(this).load(group.errorData.avatar).placeholder(R.drawable.a30).dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).into(error_circleiv);
        error_circle_text.setText(group.message);

        setTitle(group.errorData.name);

        error_layout.setVisibility(View.VISIBLE);
        mFab.setVisibility(View.GONE);
        mCloseCircleLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(group.errorData.stopUrl)) {
            mCloseCircleLayout.setVisibility(View.VISIBLE);
            LinkTextView linkTextView = mCloseCircleLayout.findViewById(R.id.tv_suggest_visit);
            TextView mSuggestVisitTv = mCloseCircleLayout.findViewById(R.id.circle_visit_name);
            TextView tvStopMessage = (TextView) findViewById(R.id.tv_stop_message);
            mSuggestVisitTv.setText(group.errorData.userName + getResources().getString(R.string.cxf));
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.lin_stop_message);
            linkTextView.setLinkText(group.errorData.stopUrl);
            if (group.errorData.stopMessage == null || TextUtils.isEmpty(group.errorData.stopMessage)) {
                linearLayout.setVisibility(View.GONE);
            } else {
                tvStopMessage.setText(group.errorData.stopMessage);
                linearLayout.setVisibility(View.VISIBLE);
            }
            findViewById(R.id.btn_exit_circle).setVisibility(View.GONE);
            findViewById(R.id.btn_visit_community).setOnClickListener(v -> visitCommunity(group, v));
        }
        // Error codes pass through as they stand. 10064 leaves the screen after a toast. 21026 and
        // 90016 hide the exit button.
        switch (group.getErrorCode()) {
            case 10021:
                mUnfollowTip.setVisibility(circle.isOwner() || !circle.isMember() ? View.GONE : View.VISIBLE);
                break;
            case 10064:
                ToastUtils.showWithType(this, getString(R.string.aa7), 3);
                finish();
                break;
            case 21026:
            case 90016:
                findViewById(R.id.btn_exit_circle).setVisibility(View.GONE);
                ToastUtils.showWithType(this, group.message, 2);
                break;
        }
        mTopLayout.setVisibility(View.GONE);
        if (activeFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(activeFragment).commitAllowingStateLoss();
        }
        bindUnfollowButton();
        supportInvalidateOptionsMenu();
        MethodBeat.o(85960);
    }

    private void onUnfollowButtonClick(View v) {
        MethodBeat.i(85985);
        bindUnfollowButton();
        MethodBeat.o(85985);
    }

    private void visitCommunity(CircleGroup group, View v) {
        MethodBeat.i(85984);
        WebUtils.handleUrl(getActivity(), group.errorData.stopUrl);
        MethodBeat.o(85984);
    }

    /**
     * Replaces any earlier click listener on btn_unfollow with a confirm-then-unfollow dialog.
     */
    void bindUnfollowButton() {
        MethodBeat.i(85961);
        findViewById(R.id.btn_unfollow).setOnClickListener(v -> handleToolbarClick(v));
        MethodBeat.o(85961);
    }

    private void handleToolbarClick(View v) {
        MethodBeat.i(85982);
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.aaa))
                .setPositiveButton(R.string.c0_, (dialog, which) -> unfollow(dialog, which))
                .setNegativeButton(R.string.a6l, null)
                .show();
        MethodBeat.o(85982);
    }

    private void unfollow(DialogInterface dialog, int which) {
        MethodBeat.i(85983);
        presenter.followGroup(groupId, false);
        showLoadDialog();
        MethodBeat.o(85983);
    }

    /**
     * A default entry with id 0 is inserted at index 0 on every load. This changes the list owned
     * by result, so reusing the same CategoryList would add it again.
     */
    @Override
    public void showCategories(CategoryList result) {
        MethodBeat.i(85962);
        isLoading = false;
        this.categoryData = result;
        Category category = new Category(0, getString(R.string.fa), groupId);
        categoryData.getCategories().add(0, category);
        fillCategoryList();
        selectInitialCategory();
        MethodBeat.o(85962);
    }

    /**
     * circle must already be loaded for its avatar. isLoading is set back to true so the options
     * menu stays empty while the renewal prompt is shown.
     */
    @Override
    public void showError(int state, String message) {
        MethodBeat.i(85963);
        GlideApp.with(this).load(circle.getAvatar()).placeholder(R.drawable.a30).dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).into(error_circleiv);
        error_circle_text.setText(message);
        error_layout.setVisibility(View.VISIBLE);
        mFab.setVisibility(View.GONE);
        updateFab();
        isLoading = true;
        mCloseCircleLayout.setVisibility(View.GONE);
        Button button = (Button) findViewById(R.id.btn_visit_community);
        button.setVisibility(View.VISIBLE);
        button.setText(R.string.abq);
        button.setBackgroundColor(Color.parseColor("#fff47920"));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(85352);
                CircleRenewalDialogFragment.show3(PostMainActivity.this, circle);
                MethodBeat.o(85352);
            }
        });
        supportInvalidateOptionsMenu();
        hideLoading();
        MethodBeat.o(85963);
    }

    @Override
    public void showTask(TaskResult result) {
        MethodBeat.i(85964);
        ToastUtils.showWithType(getApplicationContext(), getResources().getString(R.string.aad), 1);
        // Membership is set locally and broadcast so other screens update without reloading.
        circle.setMember(true);
        EventBusUtil.post(new EntryEvent(circle));
        mFab.setVisibility(circle.isMember() ? View.GONE : View.VISIBLE);
        updateFab();
        MethodBeat.o(85964);
    }

    @Override
    public void showUnfollowResult(TaskResult result) {
        MethodBeat.i(85965);
        ToastUtils.showWithType(getApplicationContext(), getResources().getString(R.string.ad3), 1);
        circle.setMember(false);
        mFab.setVisibility(circle.isMember() ? View.GONE : View.VISIBLE);
        updateFab();
        finish();
        MethodBeat.o(85965);
    }

    public void onEventMainThread(UpdateEvent event) {
        MethodBeat.i(85966);
        refreshData();
        MethodBeat.o(85966);
    }

    /**
     * A selected event updates the recommend flag, any other updates the topic flag; either way
     * the categories are reloaded.
     */
    public void onEventMainThread(SelectionEvent event) {
        MethodBeat.i(85967);
        if (event.selected) {
            circle.hasCommend = event.item.isRecommendEnabled();
        } else {
            circle.hasTopic = event.item.isTopicEnabled();
        }
        presenter.loadCategories(groupId);
        MethodBeat.o(85967);
    }

    public void onEventMainThread(PauseEvent event) {
        MethodBeat.i(85968);
        resetCategory = true;
        // The 800 ms delay waits before reloading the group info; resetCategory makes the next
        // panel open start from the first tab.
        CalendarUtils.runDelayed(800, time -> onDelayedRefresh(time));
        MethodBeat.o(85968);
    }

    private void onDelayedRefresh(Long time) {
        MethodBeat.i(85981);
        refreshData();
        MethodBeat.o(85981);
    }

    public void onEventMainThread(ResetEvent resetEvent) {
        MethodBeat.i(85969);
        // The 2500 ms delay waits before reloading the categories.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(85195);
                refreshCircle();
                MethodBeat.o(85195);
            }
        }, 2500);
        MethodBeat.o(85969);
    }

    public void onEventMainThread(LoadEvent loadEvent) {
        MethodBeat.i(85970);
        refreshData();
        MethodBeat.o(85970);
    }

    public void onEventMainThread(GroupPositionEvent groupPositionEvent) {
        MethodBeat.i(85971);
        // A recommend feed refreshes at once; otherwise the post list reloads after 1000 ms, and
        // only if one was created.
        if (activeFragment != null && activeFragment instanceof RecommendFragment) {
            ((RecommendFragment) activeFragment).loadCurrentPage();
        } else {
            new Handler().postDelayed(() -> refreshPostList(), 1000);
        }
        MethodBeat.o(85971);
    }

    private void refreshPostList() {
        MethodBeat.i(85980);
        if (postListFragment != null) {
            postListFragment.loadFirstPage();
        }
        MethodBeat.o(85980);
    }

    public void onEventMainThread(EntryEvent entryEvent) {
        MethodBeat.i(85972);
        mFab.setVisibility(View.GONE);
        circle.setMember(true);
        // The 300 ms delay runs updateFab after mFab is GONE, so it builds the member publish menu
        // instead of hiding the button.
        mFab.postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(85482);
                updateFab();
                MethodBeat.o(85482);
            }
        }, 300);
        MethodBeat.o(85972);
    }

    public void onEventMainThread(HeaderEvent headerEvent) {
        MethodBeat.i(85973);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(85742);
                refreshCircle();
                MethodBeat.o(85742);
            }
        }, 2500);
        MethodBeat.o(85973);
    }

    /**
     * A true flag means the network came back. The setup that onCreate skipped now runs.
     * initIntent already loads group info, so a second load is also requested.
     */
    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(85974);
        if (event.getFlag()) {
            noNetwork.setVisibility(View.GONE);
            floatingActionButton.setVisibility(View.VISIBLE);
            initIntent();
            presenter.loadGroupInfo(groupId, userId);
            if (categoryAdapter == null) {
                initCategoryList();
            }
            setupFab();
        }
        MethodBeat.o(85974);
    }

    private void refreshCircle() {
        MethodBeat.i(85975);
        presenter.loadCategories(groupId);
        MethodBeat.o(85975);
    }

    @Override
    public void onLoadingStart() {
        MethodBeat.i(85976);
        showLoadDialog();
        MethodBeat.o(85976);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(85977);
        dismissLoadDialog();
        MethodBeat.o(85977);
    }

    @Override
    public void showBriefInfo(GroupInfo2 info) {

    }

    @Override
    public void showMessage(int state, String message) {
        MethodBeat.i(85978);
        ToastUtils.showWithType(PostMainActivity.this, message, 2);
        hideLoading();
        MethodBeat.o(85978);
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * The presenter is released and the EventBus registration removed before super.onDestroy, so
     * no late callback or event reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        MethodBeat.i(85979);
        if (presenter != null) {
            presenter.detach();
        }
        EventBusUtil.unregister(this);
        super.onDestroy();
        MethodBeat.o(85979);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    public android.app.Activity getContainerActivity() {
        return this;
    }
}
