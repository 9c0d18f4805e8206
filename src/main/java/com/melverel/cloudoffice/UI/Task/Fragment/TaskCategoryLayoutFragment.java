package com.melverel.cloudoffice.UI.Task.Fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Note.Fragment.NoteCategorySelectFragment;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategoryModel;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.entity.ResultCallback;
import com.melverel.cloudoffice.UI.Task.entity.TaskTextSpans;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.TextUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskCategoryLayoutFragment extends BaseFragment implements View.OnClickListener, TaskCategoryNewFragment.CategoryCallback {
    public static String defaultPeriod = "thisMonth";
    public static int pageSize = 5;

    private static final String TASK_CATEGORY_FRAGMENT = "TaskCategoryFragment";
    private static final String NOTE_CATEGORY_FRAGMENT = "NoteCategorySelectFragment";
    protected TaskCategoryModel categoryModel;
    @BindView(R.id.category_layout)
    FrameLayout category_layout;
    @BindView(R.id.category_choose_layout)
    LinearLayout category_choose_layout;
    @BindView(R.id.category_time_layout)
    protected LinearLayout category_time_layout;
    @BindView(R.id.category_time)
    protected TextView category_time;
    @BindView(R.id.iv_choose)
    ImageView iv_choose;
    @BindView(R.id.iv_time)
    ImageView iv_time;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.category_choose)
    TextView mMemberChooseTv;
    @BindView(R.id.stub_layout)
    LinearLayout stub_layout;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.type_choose)
    TextView type_choose;
    @BindView(R.id.type_choose_layout)
    LinearLayout type_choose_layout;
    protected CategoryListener callback;
    protected ResultCallback resultCallback;
    protected String userId;
    protected String groupId;
    protected String startTime;
    protected String endTime;
    protected String periodType;
    protected NoteCategorySelectFragment.NoteCategoryItem typeFilter;
    protected NoteCategorySelectFragment.NoteCategoryItem defaultTypeFilter = NoteCategorySelectFragment.NoteCategoryItem.TYPE_ALL;
    boolean chooseMemberEnabled = true;

    public void setChooseMemberEnabled(boolean chooseMemberEnabled) {
        this.chooseMemberEnabled = chooseMemberEnabled;
    }

    private ArrayList<String> selectedCategories = new ArrayList<>();
    ContactSelection selectedContact = null;
    boolean memberWasEmpty = false;
    protected boolean showType;

    /**
     * The type filter is set on the instance and is not saved in the arguments, so it is lost if
     * the system recreates the fragment.
     */
    public static TaskCategoryLayoutFragment newInstance(String gid, String userId, String t_start, String t_end, String t_type, NoteCategorySelectFragment.NoteCategoryItem noteCategoryItem, boolean showType) {
        MethodBeat.i(81543);
        TaskCategoryLayoutFragment fragment = new TaskCategoryLayoutFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        bundle.putString("userId", userId);
        bundle.putString("t_start", t_start);
        bundle.putString("t_end", t_end);
        bundle.putString("t_type", t_type);
        bundle.putBoolean("showType", showType);
        fragment.setArguments(bundle);
        fragment.setTypeFilter(noteCategoryItem);
        MethodBeat.o(81543);
        return fragment;
    }

    public void setCategoryData(ArrayList<String> data, String gid) {
        MethodBeat.i(81544);
        // Values are added to the list, never replacing it, so repeated calls collect duplicates.
        // These accounts are passed to the contact picker as filter accounts.
        this.selectedCategories.addAll(data);
        this.groupId = gid;
        MethodBeat.o(81544);
    }

    public void setTypeFilter(NoteCategorySelectFragment.NoteCategoryItem typeFilter) {
        this.typeFilter = typeFilter;
    }

    public void setLabelHidden(boolean hidden) {
        MethodBeat.i(81545);
        // Passing false does not make the label visible again.
        if (hidden) {
            tvLabel.setVisibility(View.GONE);
        }
        MethodBeat.o(81545);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(81546);
        super.onCreate(savedInstanceState);
        // This fragment receives ContactSelection events through EventBus; onDestroy unregisters
        // it.
        EventBusUtil.register(this);
        if (getArguments() != null) {
            groupId = getArguments().getString("gid");
            userId = getArguments().getString("userId");
            startTime = getArguments().getString("t_start");
            endTime = getArguments().getString("t_end");
            periodType = getArguments().getString("t_type");
            showType = getArguments().getBoolean("showType");
        }
        MethodBeat.o(81546);
    }

    @OnClick(2131300868)
    public void onClickTopic() {
        MethodBeat.i(81547);
        refreshCategoryPanel();
        if (this.callback != null) {
            this.callback.onTopicClicked();
        }
        MethodBeat.o(81547);
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(81548);
        super.onAttach(context);
        // A host activity implementing CategoryListener becomes the callback here;
        // setCategoryListener can replace it later.
        if (context instanceof CategoryListener) {
            callback = (CategoryListener) context;
        }
        if (context instanceof ResultCallback) {
            resultCallback = (ResultCallback) context;
        }
        MethodBeat.o(81548);
    }

    /**
     * Unlike initCategoryModel, this keeps an existing model and only creates one when none exists
     * yet. A blank userId resets the member label to the default grey text.
     */
    public void applyFilter(String groupId, String userId, String startTime, String endTime, String periodType) {
        MethodBeat.i(81549);
        if (categoryModel == null) {
            categoryModel = new TaskCategoryModel();
        }
        this.groupId = groupId;
        if (!TextUtil.isBlank(userId)) {
            CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(groupId, userId);
            showSelectedMember(contact);
        } else {
            mMemberChooseTv.setText(R.string.cyk);
            mMemberChooseTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.nk));
        }
        if (!TextUtil.isBlank(periodType)) {
            int parsedPeriod = parsePeriodType(periodType);
            categoryModel.timeModel.startTime = startTime;
            categoryModel.timeModel.endTime = endTime;
            categoryModel.timeModel.periodTime = parsedPeriod;
            // Negative codes leave the time chip unstyled and trigger no filter change.
            if (parsedPeriod >= 0) {
                category_time.setText(TaskCategoryModel.getSortTextId(parsedPeriod));
                updateChooseStyle(category_time_layout, category_time, iv_time, false, false);
                onFilterChanged();
            }
        }
        MethodBeat.o(81549);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(81550);
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // The member chip is filled from the userId argument before the model is built, so the
            // member and time chips both reflect the starting filter.
            if (!TextUtil.isBlank(userId)) {
                CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(groupId, userId);
                showSelectedMember(contact);
            }
            initCategoryModel();
        }
        // The model is published under "catemodel" for TaskCategoryNewFragment to read.
        // addCategoryFragment puts it again and onDestroy removes it. It may be null when the
        // fragment has no arguments.
        MemoryCache.getInstance().put("catemodel", categoryModel);
        bindClickListeners();
        MethodBeat.o(81550);
    }

    protected void initCategoryModel() {
        MethodBeat.i(81551);
        categoryModel = new TaskCategoryModel();
        if (!TextUtil.isBlank(periodType)) {
            int parsedPeriod = parsePeriodType(periodType);
            categoryModel.timeModel.startTime = startTime;
            categoryModel.timeModel.endTime = endTime;
            categoryModel.timeModel.periodTime = parsedPeriod;
            if (parsedPeriod >= 0) {
                category_time.setText(TaskCategoryModel.getSortTextId(parsedPeriod));
                updateChooseStyle(category_time_layout, category_time, iv_time, false, false);
                onFilterChanged();
            }
        }
        MethodBeat.o(81551);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(81552);
        super.onDestroy();
        MemoryCache.getInstance().remove("catemodel");
        EventBusUtil.unregister(this);
        MethodBeat.o(81552);
    }

    protected void bindClickListeners() {
        MethodBeat.i(81553);
        category_choose_layout.setOnClickListener(this);
        category_time_layout.setOnClickListener(this);
        // The type chip is shown only when the showType argument was true; its listener is bound
        // either way.
        type_choose_layout.setVisibility(showType ? View.VISIBLE : View.GONE);
        type_choose_layout.setOnClickListener(this);
        MethodBeat.o(81553);
    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(81554);
        // All chips need the network. Without it, taps only show a toast and change no state.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(81554);
            return;
        }
        switch (v.getId()) {
            case R.id.category_choose_layout:
                openContactPicker();
                refreshTypeLabel();
                break;
            case R.id.category_time_layout:
                refreshTypeLabel();
                if (categoryModel == null) {
                    categoryModel = new TaskCategoryModel();
                }
                if (categoryModel.type == 3) {
                    // Type 3 marks the time panel as open. A second tap on the time chip closes
                    // it, and any other type opens it, so the chip works as a toggle.
                    categoryModel.type = -1;
                    refreshCategoryPanel();
                    onFilterChanged();
                } else {
                    categoryModel.type = 3;
                    showCategoryPanel();
                    updateChooseStyle(category_time_layout, category_time, iv_time, true, true);
                }
                break;
            case R.id.type_choose_layout:
                if (callback != null) {
                    callback.onPanelOpening();
                }
                // Opening the type list closes the time panel first, so only one dropdown is shown
                // at a time.
                showTypeSelector();
                refreshCategoryPanel();
                onFilterChanged();
                break;
        }
        MethodBeat.o(81554);
    }

    /**
     * 显示类型选择下拉框，已显示时则关闭
     */
    private void showTypeSelector() {
        MethodBeat.i(81555);
        NoteCategorySelectFragment fragment = (NoteCategorySelectFragment) getChildFragmentManager().findFragmentByTag(NOTE_CATEGORY_FRAGMENT);
        if (fragment == null) {
            fragment = NoteCategorySelectFragment.newInstance(new NoteCategorySelectFragment.NoteCategoryListener() {
                @Override
                public void onCategorySelected(NoteCategorySelectFragment.NoteCategoryItem noteCategoryItem) {
                    MethodBeat.i(81815);
                    typeFilter = noteCategoryItem;
                    // TYPE_PIC is never stored as the default, so refreshTypeLabel can pick its
                    // colour from the last non-picture type.
                    if (noteCategoryItem != NoteCategorySelectFragment.NoteCategoryItem.TYPE_PIC) {
                        defaultTypeFilter = noteCategoryItem;
                    }
                    // Optional.ofNullable(callback).ifPresent(...) invokes the lambda with the callback. notifyListener
                    // dereferences the listener, so it must be non-null when called.
                    Optional.ofNullable(callback).ifPresent(listener -> notifyListener(noteCategoryItem, listener));
                    refreshTypeLabel();
                    MethodBeat.o(81815);
                }

                private void notifyListener(NoteCategorySelectFragment.NoteCategoryItem noteCategoryItem, CategoryListener listener) {
                    MethodBeat.i(81817);
                    listener.onLoaded(noteCategoryItem);
                    MethodBeat.o(81817);
                }

                @Override
                public void onCancel() {
                    MethodBeat.i(81816);
                    refreshTypeLabel();
                    MethodBeat.o(81816);
                }
            });
            // These values are set before the add is committed, so the list opens with the current
            // and last type already marked.
            fragment.setSelectedType(typeFilter);
            fragment.setLastType(defaultTypeFilter);
            getChildFragmentManager().beginTransaction().add(R.id.category_layout, fragment, NOTE_CATEGORY_FRAGMENT).commitAllowingStateLoss();
            updateChooseStyle(type_choose_layout, type_choose, iv_type, true, true);
        } else {
            // The dropdown is already open, so refreshTypeLabel removes it; tapping again closes
            // the list.
            refreshTypeLabel();
        }
        MethodBeat.o(81555);
    }

    /**
     * 刷新标签type_choose
     */
    public void refreshTypeLabel() {
        MethodBeat.i(81556);
        if (typeFilter == NoteCategorySelectFragment.NoteCategoryItem.TYPE_ALL) {
            type_choose.setText(getString(R.string.cyq));
            type_choose.setTextColor(getResources().getColor(R.color.nk));
            resetChooseStyle(type_choose_layout, type_choose, iv_type, 0);
        } else if (typeFilter == NoteCategorySelectFragment.NoteCategoryItem.TYPE_PIC) {
            // Picture mode keeps the label text and takes its colour from defaultTypeFilter: grey
            // when the last other type was TYPE_ALL, theme colour otherwise.
            if (defaultTypeFilter == NoteCategorySelectFragment.NoteCategoryItem.TYPE_ALL) {
                type_choose.setTextColor(getResources().getColor(R.color.nk));
                resetChooseStyle(type_choose_layout, type_choose, iv_type, 0);
            } else {
                type_choose.setTextColor(ThemeDrawableUtils.getThemeColor(getActivity()));
                updateChooseStyle(type_choose_layout, type_choose, iv_type, false, false);
            }
        } else if (typeFilter == NoteCategorySelectFragment.NoteCategoryItem.TYPE_TEXT) {
            type_choose.setText(getString(R.string.d1i));
            updateChooseStyle(type_choose_layout, type_choose, iv_type, false, false);
        } else if (typeFilter == NoteCategorySelectFragment.NoteCategoryItem.TYPE_LINK) {
            type_choose.setText(getString(R.string.bjd));
            updateChooseStyle(type_choose_layout, type_choose, iv_type, false, false);
        } else if (typeFilter == NoteCategorySelectFragment.NoteCategoryItem.TYPE_LOCATION) {
            type_choose.setText(getString(R.string.bk8));
            updateChooseStyle(type_choose_layout, type_choose, iv_type, false, false);
        } else {
            type_choose.setText(getString(R.string.cyq));
            resetChooseStyle(type_choose_layout, type_choose, iv_type, 0);
        }
        // Every label refresh also closes the type dropdown. A synchronous commit removes it at
        // once, so showTypeSelector finds no fragment on the next tap and opens a fresh one.
        NoteCategorySelectFragment fragment = (NoteCategorySelectFragment) getChildFragmentManager().findFragmentByTag(NOTE_CATEGORY_FRAGMENT);
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
        MethodBeat.o(81556);
    }

    /**
     * Maps period names to model codes: "all" gives -1, "thisWeek" 1, "lastWeek" 2, "thisMonth" 3,
     * "lastMonth" 4 and "other" 0. Unknown names also give -1, which callers treat as no time
     * filter. A null name throws, so callers check for blank first.
     */
    public int parsePeriodType(String periodType) {
        MethodBeat.i(81557);
        int result = -1;
        switch (periodType) {
            case "all":
                result = -1;
                break;
            case "thisWeek":
                result = 1;
                break;
            case "lastWeek":
                result = 2;
                break;
            case "thisMonth":
                result = 3;
                break;
            case "lastMonth":
                result = 4;
                break;
            case "other":
                result = 0;
                break;
        }
        MethodBeat.o(81557);
        return result;
    }

    /**
     * 显示时间分类下拉框
     */
    protected void showCategoryPanel() {
        MethodBeat.i(81558);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(81558);
            return;
        }
        // isHostAlive is true only with a live activity and a non-null callback, so the callback
        // can be used safely inside the check.
        if (isHostAlive()) {
            callback.onPanelOpening();
        }
        Fragment fragment = getChildFragmentManager().findFragmentByTag(TASK_CATEGORY_FRAGMENT);
        if (fragment == null) {
            addCategoryFragment();
        } else if (fragment instanceof TaskCategoryFragment) {
            ((TaskCategoryFragment) fragment).setModel(categoryModel);
        }
        MethodBeat.o(81558);
    }

    /**
     * Hides the time category panel if it is open; the panel removes itself after its animation.
     */
    public void closePanel() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(TASK_CATEGORY_FRAGMENT);
        if (fragment instanceof TaskCategoryFragment) {
            ((TaskCategoryFragment) fragment).hide();
        }
    }

    public void addCategoryFragment() {
        MethodBeat.i(81559);
        MemoryCache.getInstance().put("catemodel", categoryModel);
        TaskCategoryNewFragment taskCategoryNewFragment = TaskCategoryNewFragment.newInstance();
        taskCategoryNewFragment.setCategoryCallback(this);
        // Listeners are attached after the commit is scheduled. commitAllowingStateLoss runs
        // asynchronously, so they are in place before the fragment starts.
        getChildFragmentManager().beginTransaction().add(R.id.category_layout, taskCategoryNewFragment, TASK_CATEGORY_FRAGMENT).commitAllowingStateLoss();
        TaskCategoryLayoutFragment layoutFragment = this;
        taskCategoryNewFragment.setChooseListener((timeString, model) -> {
            layoutFragment.onCategoryUpdated(timeString, model);
        });
        taskCategoryNewFragment.setAnimListener(new TaskCategoryFragment.AnimationCallbacks() {
            @Override
            public void onModelChanged(TaskCategoryModel model) {
                MethodBeat.i(81527);
                Fragment f = getChildFragmentManager().findFragmentByTag(TASK_CATEGORY_FRAGMENT);
                if (f != null && f instanceof TaskCategoryFragment) {
                    getChildFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
                }
                // The panel has finished hiding. Resetting the type to -1 lets the next tap on the
                // time chip reopen the panel rather than close it.
                categoryModel.type = -1;
                // If the label still shows the R.string.cyp text, no time range is chosen and the
                // chip gets the reset style; any other label keeps the selected style.
                if (getResources().getString(R.string.cyp).equals(category_time.getText().toString())) {
                    resetChooseStyle(category_time_layout, category_time, iv_time, 0);
                } else {
                    updateChooseStyle(category_time_layout, category_time, iv_time, false, false);
                }

                onFilterChanged();
                MethodBeat.o(81527);
            }

            @Override
            public void onShowStart() {

            }

            @Override
            public void onShowEnd() {

            }

            @Override
            public void onHideStart() {

            }
        });
        MethodBeat.o(81559);
    }

    private void onCategoryUpdated(String timeString, TaskCategoryModel model) {
        MethodBeat.i(81568);
        this.categoryModel = model;
        // Type 3 is a time-range result and type 4 a category-type result; each updates only its
        // own chip and calls its own callback method.
        if (model.type == 3) {
            category_time.setText(timeString);
            if (isHostAlive()) {
                callback.onTimeRangeChanged(this.categoryModel.timeModel.startTime, this.categoryModel.timeModel.endTime, this.categoryModel.timeModel.periodTime);
            }
            updateChooseStyle(category_time_layout, category_time, iv_time, false, false);
        }

        if (model.type == 4) {
            if (isHostAlive()) {
                callback.onCategoryTypeChanged(this.categoryModel.c_type);
            }
            updateChooseStyle(type_choose_layout, type_choose, iv_type, false, false);
        }
        MethodBeat.o(81568);
    }

    /**
     * 分类选择控件判断变化时调用
     */
    protected void onFilterChanged() {
    }

    /**
     * 移除分类选择下拉框
     */
    public void refreshCategoryPanel() {
        MethodBeat.i(81560);
        // Child fragment transactions must not run once the host activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(81560);
            return;
        }
        Fragment fragment = getChildFragmentManager().findFragmentByTag(TASK_CATEGORY_FRAGMENT);
        // The added fragment is a TaskCategoryNewFragment, so this check assumes it extends
        // TaskCategoryFragment; otherwise hide is never called.
        if (fragment != null && fragment instanceof TaskCategoryFragment) {
            ((TaskCategoryFragment) fragment).hide();
        }
        MethodBeat.o(81560);
    }

    /**
     * 打开成员选择页
     */
    private void openContactPicker() {
        MethodBeat.i(81561);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(81561);
            return;
        }
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(getActivity());
        builder.setGid(groupId);
        // The flag given to setEventBusFlag must match the one checked in onEventMainThread, or
        // the picker result is ignored.
        builder.setContactFrom(0).setToolBarTitleRes(R.string.crd, new Object[0]).setCateId((String) null).setFilterAccounts(selectedCategories).setFilterEmptyGroup(false).setShowChatGroup(false).setShowCrossGroup(false).setCanSwitchGroup(false).setShowFilterAccounts(false).setChoiceConfig(chooseMemberEnabled ? selectedContact : null).setEventBusFlag("TaskCategoryLayoutFragm").setShowContactCombine(false).setTargetClass(SingleContactChoiceMainActivity.class);
        builder.start();
        refreshCategoryPanel();
        MethodBeat.o(81561);
    }

    public void onEventMainThread(ContactSelection selection) {
        MethodBeat.i(81562);
        // Events from any contact picker reach this handler; only results whose sign matches the
        // flag set in openContactPicker belong to this fragment, so all others are dropped.
        if (!"TaskCategoryLayoutFragm".equalsIgnoreCase(selection.sign)) {
            MethodBeat.o(81562);
            return;
        }

        selectedContact = selection;

        if (selection.getContacts() == null || selection.getContacts().isEmpty()) {
            userId = "";
            mMemberChooseTv.setText(R.string.cyk);
            mMemberChooseTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.nk));
            resetChooseStyle(category_choose_layout, mMemberChooseTv, iv_choose, 0);

            // memberWasEmpty is set by showSelectedMember and is true when no member was shown
            // before the last pick. Filters are reset only when moving away from an already chosen
            // member, so clearing an empty choice leaves them unchanged.
            if (!memberWasEmpty) {
                onFilterReset();
                category_time.setText(getResources().getString(R.string.cyp));
                resetChooseStyle(category_time_layout, category_time, iv_time, 0);
                type_choose.setText(getResources().getString(R.string.cyq));
                resetChooseStyle(type_choose_layout, type_choose, iv_type, 0);
            }
            if (isHostAlive()) {
                callback.onMemberChanged("");
            }
            MethodBeat.o(81562);
            return;
        }

        // Accounts in selectedCategories are passed to the picker as filter accounts; deselecting
        // them can leave the list empty, so it is checked again below.
        selection.deselectFiltered();

        List<CloudContact> contactList = selection.getContacts();
        if (contactList == null || contactList.isEmpty()) {
            MethodBeat.o(81562);
            return;
        }

        // The picker is single-choice, so only the first contact is used.
        CloudContact selectedContact = contactList.get(0);
        showSelectedMember(selectedContact);
        if (!memberWasEmpty) {
            onFilterReset();
            type_choose.setText(getResources().getString(R.string.cyq));
            resetChooseStyle(type_choose_layout, type_choose, iv_type, 0);
        }
        if (isHostAlive()) {
            callback.onMemberChanged(selectedContact.getUserId());
        }
        MethodBeat.o(81562);
    }

    /**
     * 显示选中的成员
     */
    private void showSelectedMember(CloudContact contact) {
        MethodBeat.i(81563);
        if (contact == null) {
            MethodBeat.o(81563);
            return;
        }

        // The previous id is read before userId is overwritten; memberWasEmpty depends on this
        // order.
        String prevUserId = TextUtils.isEmpty(userId) ? "" : userId;
        userId = contact.getUserId();
        memberWasEmpty = TextUtils.isEmpty(prevUserId);

        // A fresh selection holding just this contact is passed back to the picker as its
        // preselection next time, but only while chooseMemberEnabled is true.
        selectedContact = new ContactSelection();
        selectedContact.select(contact);

        mMemberChooseTv.setText(contact.getUserName());
        updateChooseStyle(category_choose_layout, mMemberChooseTv, iv_choose, false, false);
        MethodBeat.o(81563);
    }

    /**
     * 判断是否还需要处理接口数据
     *
     * @return true 控件活跃 false 其他
     */
    private boolean isHostAlive() {
        MethodBeat.i(81564);
        boolean alive = getActivity() != null && !getActivity().isFinishing() && callback != null;
        MethodBeat.o(81564);
        return alive;
    }

    /**
     * option--选中状态--更新样式
     */
    protected void updateChooseStyle(LinearLayout item, TextView typeText, ImageView img, boolean showImage, boolean updateStyle) {
        MethodBeat.i(81565);
        Drawable rightDraw;
        // showImage picks the themed arrow over the plain one, and updateStyle decides whether the
        // arrow is visible at all.
        if (showImage) {
            rightDraw = ThemeDrawableUtils.getThemeDrawable(getActivity(), R.mipmap.af);
        } else {
            rightDraw = getResources().getDrawable(R.mipmap.ef);
        }
        rightDraw.setBounds(0, 0, rightDraw.getIntrinsicWidth(), rightDraw.getIntrinsicHeight());
        img.setImageDrawable(rightDraw);
        img.setVisibility(updateStyle ? View.VISIBLE : View.GONE);
        Drawable bg = getResources().getDrawable(R.drawable.o9);
        ThemeDrawableUtils.setBackground(item, bg);
        // The cast assumes R.drawable.o9 is a shape drawable, which is a GradientDrawable. The
        // stroke is 0.5dp in the theme colour.
        GradientDrawable gradientDrawable = (GradientDrawable) item.getBackground();
        gradientDrawable.setStroke(DisplayUtil.dpToPx(getActivity(), 0.5f), ThemeDrawableUtils.getThemeColor(getActivity()));
        gradientDrawable.setColor(getResources().getColor(R.color.ug));
        ThemeDrawableUtils.setBackground(item, gradientDrawable);
        typeText.setTextColor(ThemeDrawableUtils.getThemeColor(getActivity()));
        MethodBeat.o(81565);
    }

    /**
     * option--重置后状态--更新样式
     */
    protected void resetChooseStyle(LinearLayout item, TextView typeText, ImageView img, int resetType) {
        MethodBeat.i(81566);
        // item is not checked for null and is used as given.
        if (typeText == null || img == null) {
            MethodBeat.o(81566);
            return;
        }
        Drawable bg = getResources().getDrawable(R.drawable.o8);
        ThemeDrawableUtils.setBackground(item, bg);
        img.setImageResource(R.mipmap.ef);
        img.setVisibility(View.VISIBLE);
        typeText.setTextColor(getResources().getColor(R.color.nk));
        if (resetType >= 0) {
            // categoryModel must be non-null here. The time label goes back to grey only when no
            // period is set (periodTime < 0) and resetType is 0 or 3.
            if (resetType == 0 && categoryModel.timeModel.periodTime < 0) {
                category_time.setTextColor(getResources().getColor(R.color.nk));
            }
            if (categoryModel.timeModel.periodTime < 0 && resetType == 3) {
                category_time.setTextColor(getResources().getColor(R.color.nk));
            }
        }
        MethodBeat.o(81566);
    }

    public void setChooseMemberVisible(boolean showChooseMember) {
        MethodBeat.i(81567);
        TaskTextSpans.clearText(" showChooseMember " + showChooseMember);
        if (category_choose_layout != null) {
            category_choose_layout.setVisibility(showChooseMember ? View.VISIBLE : View.GONE);
            // When the member chip is hidden, the stub becomes INVISIBLE rather than GONE so it
            // keeps its space in the row.
            stub_layout.setVisibility(showChooseMember ? View.GONE : View.INVISIBLE);
        }
        MethodBeat.o(81567);
    }

    @Override
    public boolean validateRange(String startDate, String endDate) {
        return false;
    }

    protected void onFilterReset() {

    }

    public void setCategoryListener(CategoryListener listener) {
        this.callback = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.st;
    }

    public interface CategoryListener {
        void onTimeRangeChanged(String startTime, String endTime, int pageType);

        void onLoaded(NoteCategorySelectFragment.NoteCategoryItem typeFilter);

        void onMemberChanged(String userId);

        void onCategoryTypeChanged(int typeId);

        void onPanelOpening();

        void onTopicClicked();
    }
}
