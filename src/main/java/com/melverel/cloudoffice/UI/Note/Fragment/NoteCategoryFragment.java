package com.melverel.cloudoffice.UI.Note.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Note.Activity.NoteCategorySetActivity;
import com.melverel.cloudoffice.UI.Note.Activity.NotePadWriteActivity;
import com.melverel.cloudoffice.UI.Note.Activity.NoteSelectCategoryActivity;
import com.melverel.cloudoffice.UI.Note.Adapter.NotepadCategoryAdapter;
import com.melverel.cloudoffice.UI.Note.Model.NotePadCategory;
import com.melverel.cloudoffice.UI.Note.Model.NoteCategoryResult;
import com.melverel.cloudoffice.UI.Note.cache.NoteCategoryCache;
import com.melverel.cloudoffice.UI.Note.entity.NoteCategoryEvent;
import com.melverel.cloudoffice.UI.Note.entity.NoteOptions;
import com.melverel.cloudoffice.UI.Note.entity.NoteSyncStatus;
import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;
import com.melverel.cloudoffice.UI.Note.request2.NoteRequester;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.SpacesItemDecoration;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.InputDialog;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 文件夹列表
 */

public class NoteCategoryFragment extends BaseFragment implements NotepadCategoryAdapter.OnCategoryClickListener {

    public static final String TAG;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title)
    TextView titleIv;
    @BindView(R.id.tv_manage)
    TextView mTvManage;

    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.type_close_layout)
    RelativeLayout closeLayout;


    @BindView(R.id.ll_category_layout)
    View ll_category_layout;

    @BindView(R.id.layout_tip_and_manager)
    View layout_tip_and_manager;

    private NoteRequester presenter;
    private boolean waitingForData = false;

    /**
     * lunchSource picks the mode: 1 means manage (open the settings screen), and 2 means select
     * with a trailing manage item that creates a category. Any other value leaves the tip text and
     * actions untouched.
     */
    int categoryId, lunchSource;
    String title;

    static {
        MethodBeat.i(35318);
        TAG = NoteCategoryFragment.class.getSimpleName();
        MethodBeat.o(35318);
    }

    public static NoteCategoryFragment newInstance(int categoryId, int lunchSource) {
        MethodBeat.i(35301);
        NoteCategoryFragment fragment = new NoteCategoryFragment();
        Bundle args = new Bundle();
        args.putInt("id", categoryId);
        args.putInt("lunchSource", lunchSource);
        fragment.setArguments(args);
        MethodBeat.o(35301);
        return fragment;
    }

    public static NoteCategoryFragment newInstance(int categoryId, int lunchSource, String title) {
        MethodBeat.i(35302);
        NoteCategoryFragment fragment = new NoteCategoryFragment();
        Bundle args = new Bundle();
        args.putInt("id", categoryId);
        args.putInt("lunchSource", lunchSource);
        args.putString("title", title);
        fragment.setArguments(args);
        MethodBeat.o(35302);
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(35303);
        super.onActivityCreated(savedInstanceState);
        // This registration is removed in onDestroy. Both steps must stay paired, or events will
        // reach a destroyed fragment.
        EventBus.getDefault().register(this);
        presenter = new NoteRequester(getActivity(), new CategoryCallback());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mRecyclerView.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.bu), 3));
        mRecyclerView.setHasFixedSize(true);

        adapter = new NotepadCategoryAdapter(getActivity());
        adapter.setOnCategoryClickListener(this);
        mRecyclerView.setAdapter(adapter);

        categoryId = getArguments().getInt("id");
        lunchSource = getArguments().getInt("lunchSource");
        title = getArguments().getString("title");
        if (!TextUtils.isEmpty(title)) {
            titleIv.setText(title);
        }

        layout_tip_and_manager.setVisibility(View.VISIBLE);

        mTvManage.setText(getActivity().getResources().getString(lunchSource == 1 ? R.string.byp : R.string.bz3));

        // Assumes the cache returns a non-null list for this key. An empty list triggers a network
        // load, and the result is shown by CategoryCallback through waitingForData.
        List<NotePadCategory> categories = (List<NotePadCategory>) NoteCategoryCache.getInstance().get("NOTE_CATEGORY_LIST");
        if (categories.size() < 1) {
            waitingForData = true;
            presenter.loadCategories();
        } else {
            showCategories(categories);
        }
        MethodBeat.o(35303);
    }

    private void showCategories(List<NotePadCategory> list) {
        MethodBeat.i(35304);
        // The callback can arrive after the views are unbound. In that case the update is skipped.
        if (closeLayout == null || ll_category_layout == null || mTvManage == null || iv_close == null || adapter == null) {
            MethodBeat.o(35304);
            return;
        }

        // Drops items with cid -1, so a cached manage item from appendManageItem is not shown
        // twice.
        final List<NotePadCategory> categories = Stream.of(list).filter(categoryItem -> isValidCategory(categoryItem)).collect(Collectors.toList());

        mTvManage.setTextColor(getResources().getColor(R.color.dw));
        ll_category_layout.setBackgroundColor(Color.WHITE);
        // This overrides the manage label set in onActivityCreated, and sets the tip and
        // close-button visibility for each mode.
        switch (lunchSource) {
            case 2:
                mTvManage.setText(getActivity().getResources().getString(R.string.bz3));
                mTvTip.setText(getActivity().getResources().getString(R.string.bq7));
                closeLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTvManage.setText(getActivity().getResources().getString(R.string.byp));
                mTvTip.setText(getActivity().getResources().getString(R.string.bq6));
                closeLayout.setVisibility(View.GONE);
                break;
        }
        adapter.setCategories(categories, categoryId);

        // 防止重复点击，1秒内只响应第一次
        RxView.clicks(mTvManage)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                            onManageClick(unit);
                        }
                );
        MethodBeat.o(35304);
    }

    private static boolean isValidCategory(NotePadCategory categoryItem) {
        MethodBeat.i(35316);
        boolean ok = categoryItem.getCid() != -1;
        MethodBeat.o(35316);
        return ok;
    }

    private void onManageClick(Void unit) {
        MethodBeat.i(35315);
        handleBack();
        MethodBeat.o(35315);
    }

    @OnClick(R.id.new_category)
    public void createNewCategory(View view) {
        MethodBeat.i(35305);
        NoteCategorySetActivity.launch(getActivity());
        MethodBeat.o(35305);
    }

    @OnClick(R.id.iv_close)
    public void close() {
        MethodBeat.i(35306);
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("note_category");
        if (fragment != null) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        EventBusUtil.post(new NoteSyncStatus());
        MethodBeat.o(35306);
    }

    NotepadCategoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.ae_;
    }

    public void onDataRefresh() {
    }

    public boolean onBackPressed() {
        return true;
    }

    /**
     * A total of 1 reloads categories from the server. The soft keyboard is hidden everywhere
     * except the write screen.
     */
    public void onEventMainThread(NoteOptions options) {
        MethodBeat.i(35307);
        if (options.getTotal() == 1) {
            presenter.loadCategories();
        }
        if (!(getActivity() instanceof NotePadWriteActivity)) {
            ((BaseActivity) getActivity()).hideSoftInput();
        }
        MethodBeat.o(35307);
    }

    public void onEventMainThread(NoteCategoryEvent event) {
        MethodBeat.i(35308);
        if (event != null) {
            List<NotePadCategory> categories = event.getCategories();

            // Only mode 2 gets the trailing manage item. It is appended to the event's own list in
            // place.
            switch (lunchSource) {
                case 2:
                    appendManageItem(categories);
                    adapter.setCategories(categories, categoryId);
                    break;
                case 1:
                    adapter.setCategories(categories, categoryId);
                    break;
            }

        }
        MethodBeat.o(35308);
    }


    public class CategoryCallback extends NoteCallback {
        @Override
        public void onSyncStatus(NoteCategoryResult result) {
            MethodBeat.i(35449);
            if (result == null) {
                MethodBeat.o(35449);
                return;
            }
            Logger.error(TAG, "获取列表数据，重新刷新" + result.getCategories().size());


            // The cache is replaced with the server list, so later opens can skip the network
            // load.
            NoteCategoryCache.getInstance().evictAll();
            NoteCategoryCache.getInstance().put("NOTE_CATEGORY_LIST", result.getCategories());


            // On the first load, the list is just displayed and no sync status is broadcast.
            if (waitingForData) {
                showCategories(result.getCategories());
                waitingForData = false;
                MethodBeat.o(35449);
                return;
            }

            boolean mainActivity = getActivity() instanceof MainActivity;

            // The broadcast uses the first category with a positive cid, or the first element if
            // none has one. An empty result list throws here.
            final NotePadCategory item = Stream.of(result.getCategories()).filter(categoryItem -> isSelectable(categoryItem)).findFirst().orElse(result.getCategories().get(0));

            NoteSyncStatus status = new NoteSyncStatus();
            status.setPage(item.getCid());
            status.setTitle(item.getCname());
            status.setSize(result.getCategories().size());

            EventBus.getDefault().post(status);

            MethodBeat.o(35449);
        }

        @Override
        public void onResult(int status, String message) {
            MethodBeat.i(35448);
            ToastUtils.showError(getActivity(), status, message);
            MethodBeat.o(35448);
        }

        private static boolean isSelectable(NotePadCategory categoryItem) {
            MethodBeat.i(35450);
            boolean ok = categoryItem.getCid() > 0;
            MethodBeat.o(35450);
            return ok;
        }
    }

    // 列表末尾追加cid为-1的管理项，已存在则不再追加
    private void appendManageItem(List<NotePadCategory> categories) {
        MethodBeat.i(35312);
        if (categories == null) {
            MethodBeat.o(35312);
            return;
        }

        // The manage item is recognised only as the last element. A -1 anywhere else does not stop
        // another one being added.
        if (categories.size() > 0 && categories.get(categories.size() - 1).getCid() == -1) {
            MethodBeat.o(35312);
            return;
        }

        NotePadCategory category = new NotePadCategory();
        category.setCid(-1);
        category.setCname(getString(R.string.bz3));
        categories.add(category);
        MethodBeat.o(35312);
    }


    @Override
    public void onCategoryClick(NotepadCategoryAdapter.CategoryHolder holder, NotePadCategory category) {
        MethodBeat.i(35311);
        // cid -1 is the manage item appended in mode 2. Clicking it follows the same path as the
        // manage button.
        if (category.getCid() == -1) {
            handleBack();
            MethodBeat.o(35311);
            return;
        }

        NoteSyncStatus status = new NoteSyncStatus();
        status.setPage(category.getCid());
        status.setTitle(category.getCname());
        // The size counts every adapter item, including any manage item.
        status.setSize(mRecyclerView.getAdapter().getItemCount());
        status.setStarred(true);
        // Only mode 1 marks the status as locked.
        status.setLocked(lunchSource == 1);
        EventBus.getDefault().post(status);
        if (getActivity() instanceof NoteSelectCategoryActivity) {
            getActivity().onBackPressed();
        }
        MethodBeat.o(35311);
    }

    private void handleBack() {
        MethodBeat.i(35310);
        switch (lunchSource) {
            case 1:

                // In mode 1, this opens the settings screen, removes the "note_category" fragment
                // and finishes the host activity.
                NoteCategorySetActivity.launch(getActivity());
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("note_category");
                if (fragment != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
                getActivity().finish();

                break;
            case 2:
                showCreateCategoryDialog();
                break;
        }
        MethodBeat.o(35310);
    }


    @Override
    public void onDestroy() {
        MethodBeat.i(35309);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        MethodBeat.o(35309);
    }

    public void showCreateCategoryDialog() {
        MethodBeat.i(35313);
        new InputDialog.Builder(getActivity())
                .setMessage(R.string.bvw)
                .setNegativeButton(R.string.a6l, null)
                .setCustomPositive(true)
                .setPositiveButton(R.string.c0_, (dialog, text) -> {
                    createCategory(dialog, text);
                }).setText("")
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .create().show();
        MethodBeat.o(35313);
    }

    private void createCategory(DialogInterface dialog, String text) {
        MethodBeat.i(35314);
        // With no network, the dialog stays open and nothing is sent.
        if (!NetworkUtil.isNetworkAvailable((Context) getActivity())) {
            ToastUtils.showNetworkError(getActivity());
            MethodBeat.o(35314);
            return;
        }

        final String categoryName = text.trim();

        // Blank or whitespace-only names keep the dialog open and show a warning. Only a non-empty
        // trimmed name dismisses it and adds the category.
        if (!TextUtils.isEmpty(categoryName)) {
            dialog.dismiss();
            presenter.editCategory(0, categoryName, "add", 0, 1);
        } else {
            ToastUtils.showWithType(getActivity(), getString(R.string.c6_), 3);
        }
        MethodBeat.o(35314);
    }
}
