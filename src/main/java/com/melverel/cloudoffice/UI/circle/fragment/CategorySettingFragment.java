package com.melverel.cloudoffice.UI.circle.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.circle.activity.CircleBackendActivity;
import com.melverel.cloudoffice.UI.circle.adapter.CategoryDragSortAdapter;
import com.melverel.cloudoffice.UI.circle.event.EmptyEvent;
import com.melverel.cloudoffice.UI.circle.event.SelectionEvent;
import com.melverel.cloudoffice.UI.circle.model.Category;
import com.melverel.cloudoffice.UI.circle.model.CategoryList;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo;
import com.melverel.cloudoffice.UI.circle.presenter.BaseListView;
import com.melverel.cloudoffice.UI.circle.presenter.ItemSelectionListener;
import com.melverel.cloudoffice.UI.circle.presenter2.TopicListLoader;
import com.melverel.cloudoffice.UI.circle.request.ApiResult;
import com.melverel.cloudoffice.UI.circle.request.CircleApiClient;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.SingleLineEditText;
import com.melverel.cloudoffice.View.dragsortlist.DragSortListView;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Description:讨论列表设置fragment
 */
public class CategorySettingFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, ItemSelectionListener, DragSortListView.DragListener, DragSortListView.DropListener, DragSortListView.StartAndEndDragListener {
    @BindView(R.id.tv_empty_view)
    View mEmptyView;
    @BindView(R.id.simpleDragListview)
    DragSortListView mListView;
    @BindView(R.id.switch_channel)
    CustomSwitchSettingView mSwitchView;

    @BindView(R.id.line_view1)
    View line_view1;

    private CategoryDragSortAdapter categoryAdapter;

    private MenuItem addMenuItem;

    private ArrayList<Category> categoryList = new ArrayList<>();
    String groupId;
    int recommend = 0;
    int backendTabType = 2;
    GroupInfo circleInfo;
    final CharSequence[] operationItems = new String[]{YYWCloudOfficeApplication.getInstance().getString(R.string.abo), YYWCloudOfficeApplication.getInstance().getString(R.string.au7)};
    BaseListView settingPresenter;

    /**
     * Picks one of the two lists from categoryList by recommend: 1 takes the recommend list, any
     * other value takes the ordinary categories. The chosen list is kept by reference, so later
     * edits here change that same list object.
     */
    public static CategorySettingFragment newInstance(CategoryList categoryList, int recommend) {
        MethodBeat.i(86789);
        CategorySettingFragment categorySettingFragment = new CategorySettingFragment();
        categorySettingFragment.recommend = recommend;
        if (1 == recommend)
            categorySettingFragment.categoryList = categoryList.getRecommends();
        else
            categorySettingFragment.categoryList = categoryList.getCategories();
        categorySettingFragment.groupId = categoryList.getGid();
        MethodBeat.o(86789);
        return categorySettingFragment;
    }

    @Override
    public
    @LayoutRes
    int getLayoutResId() {
        return R.layout.ag5;
    }

    public void onFirstVisible() {
    }

    /**
     * Sets up the drag list, presenter and switch. A saved state replaces the values newInstance
     * set, so the list survives recreation.
     */
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(86790);
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            groupId = savedInstanceState.getString("gid");
            recommend = savedInstanceState.getInt("recommend");
            // Unchecked cast of the Serializable written in onSaveInstanceState under the same
            // key.
            categoryList = (ArrayList<Category>) savedInstanceState.get("categorylist");
        }
        mListView.setOnItemLongClickListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setDividerHeight(0);
        categoryAdapter = new CategoryDragSortAdapter(getActivity());
        categoryAdapter.setItems(categoryList);
        categoryAdapter.setDragEnabled(true);
        mListView.setAdapter(categoryAdapter);

        mListView.setDragListener(this);
        mListView.setDropListener(this);
        mListView.setStartAndEndDragListener(this);
        settingPresenter = new TopicListLoader(this, new CircleApiClient(new Handler(), getContext()));

        // Members with basic power who are not owner see this page at tab index 1 rather than 2;
        // onCreateOptionsMenu only claims the add button when the activity's current page equals
        // this value.
        if (getActivity() instanceof CircleBackendActivity && ((CircleBackendActivity) getActivity()).circleInfo.isBasicsPower() && !((CircleBackendActivity) getActivity()).circleInfo.isOwner()) {
            backendTabType = 1;
        }
        // setupViews shows loading, and setCircleInfo hides it again; with a host that is not
        // CircleBackendActivity the loading stays shown.
        setupViews();
        updateEmptyState();
        setHasOptionsMenu(true);
        categoryAdapter.setDeleteListener(position -> showDeleteConfirm(position));
        MethodBeat.o(86790);
    }

    /**
     * Confirms before deleting; removal only happens with network available, and it is local plus
     * an EmptyEvent.
     */
    private void showDeleteConfirm(final int position) {
        MethodBeat.i(86814);
        new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.acq, categoryAdapter.getItem(position).getName())).setPositiveButton(R.string.au7, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MethodBeat.i(87054);
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastUtils.showNoNetwork(getContext());
                    MethodBeat.o(87054);
                    return;
                }
                removeCategory(position);

                MethodBeat.o(87054);
            }
        }).setNegativeButton(R.string.a6l, null).show()
                .setCanceledOnTouchOutside(true);
        MethodBeat.o(86814);
    }

    void setupViews() {
        MethodBeat.i(86791);
        showLoading();
        if (getActivity() instanceof CircleBackendActivity) {
            setCircleInfo(((CircleBackendActivity) getActivity()).circleInfo);
        }
        mSwitchView.setOnCheckedChangeListener(isChecked -> onSwitchChanged(isChecked));

        if (1 == recommend) {
            mSwitchView.setTitle(getActivity().getResources().getString(R.string.c9s));
        } else {
            mSwitchView.setTitle(getActivity().getResources().getString(R.string.axj));
        }
        MethodBeat.o(86791);
    }

    /**
     * Without network the switch is flipped back to its prior state, since the toggle already
     * changed it visually.
     */
    private void onSwitchChanged(boolean isChecked) {
        MethodBeat.i(86813);
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.show(getContext(), getString(R.string.bt_), 2);
            mSwitchView.setChecked(!isChecked);
        } else {
            saveRecommendSwitch(isChecked);
        }
        MethodBeat.o(86813);
    }

    /**
     * Turning the switch off asks for confirmation first; turning it on calls the presenter at
     * once. recommend 1 routes to onItemAdded, anything else to onItemRemoved, and results come
     * back through onSelected or onDeselected.
     */
    public void saveRecommendSwitch(final boolean isChecked) {
        MethodBeat.i(86792);
        if (!isChecked) {
            new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.a_a))
                    .setPositiveButton(R.string.c0_, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MethodBeat.i(86841);
                            if (recommend == 1) {
                                settingPresenter.onItemAdded(groupId, isChecked);
                            } else {
                                settingPresenter.onItemRemoved(groupId, isChecked);
                            }
                            MethodBeat.o(86841);
                        }
                    })
                    .setNegativeButton(R.string.a6l, (dialog, which) -> revertSwitch(dialog, which))
                    .show()
                    .setCanceledOnTouchOutside(false);
        } else {
            if (1 == recommend)
                settingPresenter.onItemAdded(groupId, isChecked);
            else
                settingPresenter.onItemRemoved(groupId, isChecked);
        }
        MethodBeat.o(86792);
    }

    /**
     * Cancel only happens on the turn-off path, so restoring to checked undoes the toggle.
     */
    private void revertSwitch(DialogInterface dialog, int which) {
        MethodBeat.i(86812);
        mSwitchView.setChecked(true);
        MethodBeat.o(86812);
    }

    private void postCategoryEvent() {
        MethodBeat.i(86793);
        EventBusUtil.post(new EmptyEvent());
        MethodBeat.o(86793);
    }

    /**
     * Dragging needs at least two rows; with 0 the empty view shows, with 1 the list shows but
     * cannot be dragged.
     */
    private void updateEmptyState() {
        MethodBeat.i(86794);
        mEmptyView.setVisibility(categoryAdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
        mListView.setDragEnabled(categoryAdapter.getCount() > 1);
        MethodBeat.o(86794);
    }

    @Override
    public void onDragStarted() {
        saveCategories();
    }

    public boolean saveCategories() {
        MethodBeat.i(86795);
        categoryAdapter.backup();
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showNoNetwork(getContext());
            MethodBeat.o(86795);
            return false;
        }
        MethodBeat.o(86795);
        return true;
    }

    @Override
    public void drag(int from, int to) {
        MethodBeat.i(86796);
        // A drop onto the same slot only toasts; the adapter swap below still runs, which is a
        // no-op for equal indices.
        if (from == to) {
            ToastUtils.show(getContext(), getString(R.string.ab0), 2);
        } else {
            // Swaps the two entries in the backing list so it matches the adapter's order.
            Category category = categoryList.get(from);
            categoryList.set(from, categoryList.get(to));
            categoryList.set(to, category);
        }
        categoryAdapter.swapBackupItems(from, to);
        MethodBeat.o(86796);
    }

    @Override
    public void drop(int from, int to) {
        MethodBeat.i(86797);
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showNoNetwork(getContext());
            MethodBeat.o(86797);
            return;
        }
        categoryAdapter.restoreBackup();
        if (from == to) {
            ToastUtils.show(getContext(), getString(R.string.ab0), 2);
        } else {

            postCategoryEvent();
        }
        MethodBeat.o(86797);
    }

    // Returns true when the name is rejected.
    private boolean isValidCategoryName(String name) {
        MethodBeat.i(86798);
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(getActivity(), getString(R.string.a_7), 3);
            MethodBeat.o(86798);
            return true;
        } else if (!name.matches("^[a-zA-Z0-9\\u4e00-\\u9fa5]+$")) {
            ToastUtils.show(getActivity(), getString(R.string.bf0), 3);
            MethodBeat.o(86798);
            return true;
        } else if (name.length() > 10 || name.length() < 2) {
            ToastUtils.show(getActivity(), getString(R.string.a_8), 3);
            MethodBeat.o(86798);
            return true;
        } else {
            if (categoryList == null) {
                MethodBeat.o(86798);
                return true;
            }
            boolean hasSameName = false;
            for (Category category : categoryList) {
                if (category.getName().equalsIgnoreCase(name)) {
                    hasSameName = true;
                    break;
                }
            }
            if (hasSameName) {
                ToastUtils.show(getActivity(), getString(R.string.a_9), 3);
                MethodBeat.o(86798);
                return true;
            }
        }
        MethodBeat.o(86798);
        return false;
    }

    // Returns true when the name is rejected; the entry at position is not counted as a duplicate.
    private boolean isValidRename(int position, String name) {
        MethodBeat.i(86799);
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(getActivity(), getString(R.string.a_7), 3);
            MethodBeat.o(86799);
            return true;
        } else if (!name.matches("^[a-zA-Z0-9\\u4e00-\\u9fa5]+$")) {
            ToastUtils.show(getActivity(), getString(R.string.bf0), 3);
            MethodBeat.o(86799);
            return true;
        } else if (name.length() > 10 || name.length() < 2) {
            ToastUtils.show(getActivity(), getString(R.string.a_8), 3);
            MethodBeat.o(86799);
            return true;
        } else {
            if (categoryList == null) {
                MethodBeat.o(86799);
                return true;
            }
            boolean hasSameName = false;
            int s = categoryList.size();
            for (int i = 0; i < s; i++) {
                if (position != i) {
                    if (categoryList.get(i).getName().equalsIgnoreCase(name)) {
                        hasSameName = true;
                        break;
                    }
                }
            }
            if (hasSameName) {
                ToastUtils.show(getActivity(), getString(R.string.a_9), 3);
                MethodBeat.o(86799);
                return true;
            }
        }
        MethodBeat.o(86799);
        return false;
    }

    /**
     * The new category's type mirrors recommend. At 25 entries the add button is hidden, which
     * caps the list unless something else shows the button again.
     */
    private void addCategory(String name) {
        MethodBeat.i(86800);
        if (isValidCategoryName(name)) {
            MethodBeat.o(86800);
            return;
        }
        Category category = new Category();
        category.setType(recommend);
        category.setName(name);
        categoryList.add(category);

        categoryAdapter.setItems(categoryList);
        postCategoryEvent();

        // 25 is the same cap checked in onCreateOptionsMenu and removeCategory.
        if (categoryList.size() >= 25 && addMenuItem != null) {
            addMenuItem.setVisible(false);
        }
        updateEmptyState();
        MethodBeat.o(86800);
    }

    private void renameCategory(int position, String name) {
        MethodBeat.i(86801);
        if (isValidRename(position, name)) {
            MethodBeat.o(86801);
            return;
        }
        categoryList.get(position).setName(name);

        categoryAdapter.setItems(categoryList);
        postCategoryEvent();
        MethodBeat.o(86801);
    }

    private void removeCategory(int position) {
        MethodBeat.i(86802);
        // Index-based removal; position must still be valid after any earlier edits while the
        // dialog was open.
        categoryList.remove(position);

        categoryAdapter.setItems(categoryList);
        postCategoryEvent();
        // Dropping below the cap makes adding possible again.
        if (categoryList.size() < 25 && addMenuItem != null) {
            addMenuItem.setVisible(true);
        }
        updateEmptyState();
        MethodBeat.o(86802);
    }

    /**
     * Only the fragment whose tab is the activity's current page takes over the shared add button
     * and listener; other tabs return early so they do not overwrite it.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MethodBeat.i(86803);
        if (getActivity() instanceof CircleBackendActivity) {
            CircleBackendActivity activity = (CircleBackendActivity) getActivity();
            if (activity.currentPage != backendTabType) {
                super.onCreateOptionsMenu(menu, inflater);
                MethodBeat.o(86803);
                return;
            }
            addMenuItem = activity.addMenuItem;
            activity.setAddListener(new CircleBackendActivity.AddActionListener() {
                @Override
                public void onAdd() {
                    MethodBeat.i(87156);
                    showEditDialog("add", "", -1);
                    MethodBeat.o(87156);
                }
            });
        }
        // addMenuItem is only assigned inside the CircleBackendActivity branch, so with another
        // host it is null here when the list holds 25 or more.
        if (categoryList.size() >= 25) {
            addMenuItem.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
        MethodBeat.o(86803);
    }

    /**
     * Item 0 opens rename, item 1 opens delete confirmation, matching operationItems order.
     */
    private void showItemActions(AdapterView<?> parent, final int position) {
        MethodBeat.i(86804);
        final Category category = (Category) parent.getAdapter().getItem(position);

        MessageDialogs.ListDialogBuilder listDialogBuilder = new MessageDialogs.ListDialogBuilder(getActivity()).setItems(operationItems, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                MethodBeat.i(86774);
                if (which == 0) {
                    showEditDialog("edit", category.getName(), position);
                } else if (which == 1) {
                    new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.acq, category.getName())).setPositiveButton(R.string.au7, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MethodBeat.i(87528);
                            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                                ToastUtils.showNoNetwork(getContext());
                                MethodBeat.o(87528);
                                return;
                            }
                            removeCategory(position);
                            MethodBeat.o(87528);
                        }
                    }).setNegativeButton(R.string.a6l, null).show()
                            .setCanceledOnTouchOutside(true);
                }
                MethodBeat.o(86774);
            }
        });
        listDialogBuilder.show()
                .setCanceledOnTouchOutside(true);
        MethodBeat.o(86804);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(86805);
        showItemActions(parent, position);
        MethodBeat.o(86805);
    }

    /**
     * action is "add" or "edit". position is -1 for add and unused there.
     */
    private void showEditDialog(String action, String name, final int position) {
        MethodBeat.i(86806);
        final SingleLineEditText editText = new SingleLineEditText(getActivity(), name);
        editText.setText(name);
        editText.setHint(R.string.a73);
        editText.setSelection(editText.getText().toString().length());
        KeyboardUtils.showSoftInput(editText, 100L);

        new AlertDialog.Builder(getActivity()).setTitle(getString("add".equals(action) ? R.string.a9y : R.string.abo))
                .setView(editText)
                .setPositiveButton(R.string.c0_, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MethodBeat.i(87035);
                        KeyboardUtils.hideSoftInput(editText);
                        // A fast trimmed-length check; the full rules run in addCategory or
                        // renameCategory on the same trimmed text.
                        if (editText.getText().toString().trim().length() < 2) {
                            ToastUtils.show(getActivity(), R.string.a_8);
                        } else {
                            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                                ToastUtils.showNoNetwork(getContext());
                                MethodBeat.o(87035);
                                return;
                            }
                            if ("add".equals(action)) {
                                addCategory(editText.getText().toString().trim());
                            } else if ("edit".equals(action)) {
                                renameCategory(position, editText.getText().toString().trim());
                            }
                        }
                        MethodBeat.o(87035);
                    }
                }).setNegativeButton(R.string.a6l, null)
                .show().setCanceledOnTouchOutside(true);
        editText.requestFocus();
        MethodBeat.o(86806);
    }

    /**
     * Result of the recommend switch. On failure the switch is set back to the opposite of the
     * requested state.
     */
    @Override
    public void onSelected(boolean checked, ApiResult result) {
        MethodBeat.i(86807);
        if (result.isSuccess()) {
            mSwitchView.setChecked(checked);
            if (null != circleInfo)
                circleInfo.setHasCommend(checked ? 1 : 0);
            EventBus.getDefault().post(new SelectionEvent(true, circleInfo));
        } else {
            mSwitchView.setChecked(!checked);
            ToastUtils.show(getActivity(), result.getMessage());
        }

        MethodBeat.o(86807);
    }

    @Override
    public void onDeselected(boolean checked, ApiResult result) {
        MethodBeat.i(86808);
        if (result.isSuccess()) {
            mSwitchView.setChecked(checked);
            if (null != circleInfo)
                circleInfo.setHasTopic(checked ? 1 : 0);
            EventBus.getDefault().post(new SelectionEvent(false, circleInfo));
        } else {
            // On error code 21026 the switch keeps the requested state and no toast is shown.
            if (result.getCode() != 21026) {
                mSwitchView.setChecked(!checked);
                ToastUtils.show(getActivity(), result.getMessage());
            }
        }

        MethodBeat.o(86808);
    }

    /**
     * The switch reflects recommend or category enabled depending on recommend; loading is hidden
     * even when info is unsuccessful.
     */
    public void setCircleInfo(GroupInfo circleInfo) {
        MethodBeat.i(86809);
        if (circleInfo.isSuccess()) {
            this.circleInfo = circleInfo;
            if (1 == recommend) {
                mSwitchView.setChecked(circleInfo.isRecommendEnabled());
            } else {
                mSwitchView.setChecked(circleInfo.isTopicEnabled());
            }
        }
        hideLoading();
        MethodBeat.o(86809);
    }

    /**
     * Keys must match those read in onActivityCreated.
     */
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(86810);
        outState.putString("gid", groupId);
        outState.putInt("recommend", recommend);
        outState.putSerializable("categorylist", categoryList);
        super.onSaveInstanceState(outState);
        MethodBeat.o(86810);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(86811);
        // Detaches the presenter so late API callbacks do not reach a destroyed fragment.
        settingPresenter.onRefreshComplete();
        super.onDestroy();
        MethodBeat.o(86811);
    }
}
