package com.melverel.cloudoffice.UI.Message.Fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.activity.ChoiceMemberNewActivity;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.event.MentionEvent;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryNewFragment;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategoryModel;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Filter bar with type, time and member buttons; the chosen category picker is shown in one child
 * fragment tagged "TakeTypeAndTimeLayoutFragment".
 */
public class TakeTypeAndTimeLayoutFragment extends BaseFragment implements View.OnClickListener, TaskCategoryNewFragment.CategoryCallback {
    @BindView(R.id.type_choose)
    TextView type_choose;
    @BindView(R.id.type_choose_layout)
    LinearLayout type_choose_layout;
    @BindView(R.id.time_choose)
    TextView time_choose;
    @BindView(R.id.time_choose_layout)
    LinearLayout time_choose_layout;
    @BindView(R.id.member_choose_layout)
    LinearLayout member_choose_layout;
    @BindView(R.id.member_choose)
    TextView member_choose;
    protected TaskCategoryModel categoryModel;
    protected String groupId;
    protected String userId;
    private int fromType;
    protected OnTakeTypeChangeListener listener;
    /**
     * Passed on as the picker's file-enabled flag when the picker fragment is created.
     */
    private boolean cancelable = true;
    private boolean isGroup;
    private Tgroup group;

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * The argument keys written here must match the keys read back in onCreate.
     */
    public static TakeTypeAndTimeLayoutFragment newInstance(String gid, String userId, boolean isGroup, int fromTYpe) {
        MethodBeat.i(60200);
        TakeTypeAndTimeLayoutFragment fragment = new TakeTypeAndTimeLayoutFragment();
        Bundle args = new Bundle();
        args.putString("gid", gid);
        args.putString("userId", userId);
        args.putBoolean("isGroup", isGroup);
        args.putInt("from_type", fromTYpe);
        fragment.setArguments(args);
        MethodBeat.o(60200);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(60201);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so member events reach this fragment for
        // its whole lifetime.
        EventBusUtil.register(this);
        if (getArguments() != null) {
            groupId = getArguments().getString("gid");
            userId = getArguments().getString("userId");
            fromType = getArguments().getInt("from_type");
            isGroup = getArguments().getBoolean("isGroup");
        }
        // group stays null when isGroup is false; member selection passes it on as is.
        if (isGroup) {
            group = TgroupManager.getInstance().getTgroupByTid(groupId);
        }
        MethodBeat.o(60201);
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(60202);
        super.onAttach(context);
        // The activity becomes the listener only if it implements the interface; otherwise
        // setListener must supply one or the member event handler will hit a null listener.
        if (context instanceof OnTakeTypeChangeListener) {
            listener = (OnTakeTypeChangeListener) context;
        }
        MethodBeat.o(60202);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(60203);
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments categoryModel stays null until the first click creates one.
            initCategoryModel();
        }
        member_choose_layout.setVisibility(isGroup ? View.VISIBLE : View.GONE);
        bindClickListeners();
        MethodBeat.o(60203);
    }

    public void bindClickListeners() {
        MethodBeat.i(60204);
        type_choose_layout.setOnClickListener(this);
        time_choose_layout.setOnClickListener(this);
        member_choose_layout.setOnClickListener(this);
        MethodBeat.o(60204);
    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(60205);
        // Every button is blocked while offline, before any state change.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(60205);
            return;
        }
        if (categoryModel == null)
            categoryModel = new TaskCategoryModel();
        // category type 3 is the time picker, 5 the message type picker
        switch (v.getId()) {
            case R.id.type_choose_layout:
                // While the time picker is open, tapping type only closes it and resets the time
                // button, without opening the type picker.
                if (categoryModel.type == 3) {
                    // The button is drawn as selected when periodTime is below zero; this is the
                    // reverse of the checks used after a pick.
                    updateChooseState(time_choose_layout, time_choose, !(categoryModel.timeModel.periodTime >= 0));
                    refreshCategoryFragment();
                    break;
                }
                showTypeCategory();
                break;
            case R.id.time_choose_layout:
                // While the type picker is open, tapping time only closes it and resets the type
                // button.
                if (categoryModel.type == 5) {
                    updateChooseState(type_choose_layout, type_choose, categoryModel.msg_type == 0);
                    refreshCategoryFragment();
                    break;
                }
                showTimeCategory();
                break;
            case R.id.member_choose_layout:
                // The last start flag is true once a member has been chosen, which is whenever the
                // label differs from the default cyk text.
                if (!member_choose.getText().toString().equals(getString(R.string.cyk))) {
                    ChoiceMemberNewActivity.start(getActivity(), group, false, true);
                } else {
                    ChoiceMemberNewActivity.start(getActivity(), group, false, false);
                }
                break;
        }
        MethodBeat.o(60205);
    }

    /**
     * Ignored until categoryModel exists, so calls before the first click or onActivityCreated are
     * lost.
     */
    public void setMsgType(int type) {
        if (categoryModel != null) {
            categoryModel.msg_type = type;
        }
    }

    public void showTypeCategory() {
        MethodBeat.i(60206);
        // Tapping the open picker's own button closes it instead of reopening it.
        if (categoryModel.type == 5) {
            refreshCategoryFragment();
        } else {
            categoryModel.type = 5;
            showCategoryFragment(type_choose_layout, type_choose);
            setChooseActive(type_choose_layout, type_choose);
        }
        MethodBeat.o(60206);
    }

    public void showTimeCategory() {
        MethodBeat.i(60207);
        if (categoryModel.type == 3) {
            refreshCategoryFragment();
        } else {
            categoryModel.type = 3;
            showCategoryFragment(time_choose_layout, time_choose);
            setChooseActive(time_choose_layout, time_choose);
        }
        MethodBeat.o(60207);
    }

    /**
     * 初始化类型model
     */
    protected void initCategoryModel() {
        MethodBeat.i(60208);
        categoryModel = new TaskCategoryModel();
        // The picker fragments are expected to find this model in MemoryCache under "catemodel";
        // onDestroy removes it.
        MemoryCache.getInstance().put("catemodel", categoryModel);
        MethodBeat.o(60208);
    }

    protected void setChooseActive(LinearLayout layout, TextView button) {
        MethodBeat.i(60209);
        Drawable rightButton = ThemeDrawableUtils.loadThemedDrawable(getActivity(), R.mipmap.af);
        rightButton.setBounds(0, 0, rightButton.getIntrinsicWidth(), rightButton.getIntrinsicHeight());
        button.setCompoundDrawables(null, null, rightButton, null);
        ThemeDrawableUtils.setViewBackground(layout, getResources().getDrawable(R.drawable.o9));
        // The cast assumes drawable o9 inflates to a GradientDrawable; a different drawable type
        // throws ClassCastException.
        GradientDrawable background = (GradientDrawable) layout.getBackground();
        background.setStroke(DisplayUtil.dp2px(getActivity(), 0.5f), ThemeDrawableUtils.themePrimaryColor(getActivity()));
        ThemeDrawableUtils.setViewBackground(layout, background);
        button.setTextColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        MethodBeat.o(60209);
    }

    /**
     * d true draws the selected look: o9 background with a theme-colored stroke, theme text color
     * and no arrow; false draws o8, m5 text and the ef arrow.
     */
    protected void updateChooseState(LinearLayout l, TextView v, boolean d) {
        MethodBeat.i(60210);
        ThemeDrawableUtils.setViewBackground(l, getResources().getDrawable(d ? R.drawable.o9 : R.drawable.o8));
        GradientDrawable background = (GradientDrawable) l.getBackground();
        if (d)
            background.setStroke(DisplayUtil.dp2px(getActivity(), 0.5f), ThemeDrawableUtils.themePrimaryColor(getActivity()));
        // This arrow is always overwritten by one of the branches below.
        v.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ef, 0);
        if (d) {
            v.setTextColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
            v.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            v.setTextColor(getResources().getColor(R.color.m5));
            v.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ef, 0);
        }
        MethodBeat.o(60210);
    }

    protected void showCategoryFragment(final LinearLayout l, final TextView v) {
        MethodBeat.i(60211);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(60211);
            return;
        }
        // onBeforeCategoryShow is skipped when the activity is finishing or no listener is set.
        if (isActivityAlive()) {
            listener.onBeforeCategoryShow();
        }
        Fragment categoryFragment = getChildFragmentManager().findFragmentByTag("TakeTypeAndTimeLayoutFragment");
        // Only one picker exists at a time; if one is still attached it just gets the current
        // model instead of a second being added.
        if (categoryFragment == null) {
            addCategoryFragment(l, v);
        } else if (categoryFragment instanceof TaskCategoryFragment) {
            TaskCategoryFragment fragment = (TaskCategoryFragment) categoryFragment;
            fragment.setModel(categoryModel);
        }
        MethodBeat.o(60211);
    }

    private boolean isActivityAlive() {
        MethodBeat.i(60212);
        boolean alive = getActivity() != null && !getActivity().isFinishing() && listener != null;
        MethodBeat.o(60212);
        return alive;
    }

    public void refreshCategoryFragment() {
        MethodBeat.i(60213);
        Fragment categoryFragment = getChildFragmentManager().findFragmentByTag("TakeTypeAndTimeLayoutFragment");
        // hide is only reached for a TaskCategoryFragment; the hidden picker then removes itself
        // in onModelChanged.
        if (categoryFragment != null && categoryFragment instanceof TaskCategoryFragment) {
            TaskCategoryFragment fragment = (TaskCategoryFragment) categoryFragment;
            fragment.hide();
        }
        MethodBeat.o(60213);
    }

    /***
     * 显示类型选择的fragment
     */
    public void addCategoryFragment(final LinearLayout l, final TextView v) {
        MethodBeat.i(60214);
        // The model is stored again because categoryModel may have been replaced by a pick since
        // initCategoryModel.
        MemoryCache.getInstance().put("catemodel", categoryModel);
        TaskCategoryFragment fragment = null;
        // Type 5 gets the plain picker with the source mode; any other type gets the new picker,
        // which reports back through CategoryCallback.
        if (categoryModel.type == 5) {
            fragment = TaskCategoryFragment.newInstance();
            fragment.setMode(fromType);
        } else {
            fragment = TaskCategoryNewFragment.newInstance();
            ((TaskCategoryNewFragment) fragment).setCategoryCallback(this);
        }
        fragment.setFileEnabled(cancelable);
        FragmentManager childSupportFragmentManager = getChildFragmentManager();
        // commitAllowingStateLoss lets the add go through after state is saved, at the cost of the
        // picker being dropped if state is then restored.
        childSupportFragmentManager.beginTransaction().add(R.id.category_layout, fragment, "TakeTypeAndTimeLayoutFragment").commitAllowingStateLoss();

        // Listeners are set right after commit; the commit runs asynchronously, so they are in
        // place before the picker shows.
        fragment.setChooseListener((category, model) -> onCategoryPicked(v, category, model));

        fragment.setAnimListener(new TaskCategoryFragment.AnimationCallbacks() {
            @Override
            public void onShowStart() {

            }

            @Override
            public void onShowEnd() {

            }

            @Override
            public void onHideStart() {

            }

            @Override
            public void onModelChanged(TaskCategoryModel model) {
                MethodBeat.i(59645);
                Fragment categoryFragment = getChildFragmentManager().findFragmentByTag("TakeTypeAndTimeLayoutFragment");
                if (categoryFragment != null && categoryFragment instanceof TaskCategoryFragment) {
                    FragmentManager childSupportFragmentManager = getChildFragmentManager();
                    childSupportFragmentManager.beginTransaction().remove(categoryFragment).commitAllowingStateLoss();
                }
                // Once the picker closes, the time button is selected when periodTime is zero or
                // above.
                if (model.type == 3) {
                    updateChooseState(time_choose_layout, time_choose, categoryModel.timeModel.periodTime >= 0);
                }
                // The type button counts as unselected only while its label equals the cyq string.
                if (type_choose.getText().toString().equals(getResources().getString(R.string.cyq))) {
                    updateChooseState(type_choose_layout, type_choose, false);
                } else {
                    updateChooseState(type_choose_layout, type_choose, true);
                }
                // -1 marks that no picker is open, so the next tap on either button opens a fresh
                // one.
                categoryModel.type = -1;
                MethodBeat.o(59645);
            }
        });
        MethodBeat.o(60214);
    }

    private void onCategoryPicked(TextView v, String category, TaskCategoryModel model) {
        MethodBeat.i(60218);
        // The picker's model replaces the local one; the MemoryCache entry still holds the old
        // object until the next picker is added.
        categoryModel = model;
        if (model.type == 3) {
            v.setText(category);
            if (isActivityAlive()) {
                listener.onTimeChanged(categoryModel.timeModel.startTime, categoryModel.timeModel.endTime, categoryModel.timeModel.periodTime);
                updateChooseState(time_choose_layout, time_choose, categoryModel.timeModel.periodTime >= 0);
            }
        }
        if (model.type == 5) {
            // Choosing "重置" resets the label to "类型" while still sending the reset msg_type to the
            // listener.
            if ("重置".equals(category)) {
                v.setText("类型");
            } else {
                v.setText(category);
            }
            if (isActivityAlive()) {
                listener.onMsgTypeChanged(model.msg_type);
                // A negative msg_type draws the type button as unselected.
                updateChooseState(type_choose_layout, type_choose, model.msg_type < 0 ? false : true);
            }
        }
        MethodBeat.o(60218);
    }

    public void onEventMainThread(MentionEvent mentionEvent) {
        MethodBeat.i(60215);
        // A null mention clears the member filter and sends an empty gid.
        if (mentionEvent.getMention() != null) {
            String member = mentionEvent.getMention().getName();
            member_choose.setText(member);
            // The listener is called here without a null check, unlike the other callbacks.
            listener.onMemberChanged(mentionEvent.getMention().getGroup());
            updateChooseState(member_choose_layout, member_choose, true);
        } else {
            member_choose.setText(getString(R.string.cyk));
            listener.onMemberChanged("");
            updateChooseState(member_choose_layout, member_choose, false);
        }
        MethodBeat.o(60215);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(60216);
        super.onDestroy();
        MemoryCache.getInstance().remove("catemodel");
        EventBusUtil.unregister(this);
        MethodBeat.o(60216);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.u5;
    }

    public void setListener(OnTakeTypeChangeListener listener) {
        this.listener = listener;
    }


    @Override
    public boolean validateRange(String type, String time) {
        return false;
    }

    public void setTypeText(String typeText) {
        MethodBeat.i(60217);
        type_choose.setText(typeText);
        updateChooseState(type_choose_layout, type_choose, true);
        MethodBeat.o(60217);
    }

    public interface OnTakeTypeChangeListener {
        void onTimeChanged(String startTime, String endTime, int periodTime);

        void onMsgTypeChanged(int type);

        void onBeforeCategoryShow();

        void onMemberChanged(String gid);
    }
}
