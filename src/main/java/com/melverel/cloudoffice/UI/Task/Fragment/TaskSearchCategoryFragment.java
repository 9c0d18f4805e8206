package com.melverel.cloudoffice.UI.Task.Fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategoryModel;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.entity.ResultCallback;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.TextUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter bar for task search with three toggles (time, type, state) and a member chooser.
 * model.type records which panel is open: 3 is time, 0 is type, 2 is state, -1 is none.
 */
public class TaskSearchCategoryFragment extends BaseFragment implements View.OnClickListener,
        TaskCategoryNewFragment.CategoryCallback {

    @BindView(R.id.category_time)
    protected TextView category_time;
    @BindView(R.id.category_type)
    TextView category_type;
    @BindView(R.id.category_state)
    TextView category_state;
    @BindView(R.id.category_state_layout)
    LinearLayout category_state_layout;
    @BindView(R.id.category_type_layout)
    LinearLayout category_type_layout;
    @BindView(R.id.category_time_layout)
    protected LinearLayout category_time_layout;
    @BindView(R.id.category_choose_layout)
    LinearLayout category_choose_layout;
    protected TaskCategoryModel model;
    @BindView(R.id.category_choose)
    TextView mMemberChooseTv;

    @BindView(R.id.category_layout)
    FrameLayout category_layout;

    protected String groupId;
    protected String userId;
    protected CategoryChangeListener listener;
    boolean contactFilterEnabled = true;
    private ArrayList<String> selectedIds = new ArrayList<>();
    ContactSelection contactSelection = null;   //后退时需要选择最近一次选中的对象
    boolean sameMember = false;
    ResultCallback resultCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        restoreState(savedInstanceState);
    }

    /**
     * A fresh start reads gid, uid and model from the arguments and throws if there are none. A
     * recreated fragment reads the same keys from its saved state, so both paths must use the same
     * keys.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            if (null == getArguments()) {
                throw new NullPointerException(" getArguments() is null ");
            }
            groupId = getArguments().getString("gid");
            userId = getArguments().getString("uid");
            model = getArguments().getParcelable("model");

        } else {
            groupId = savedInstanceState.getString("gid");
            userId = savedInstanceState.getString("uid");
            model = savedInstanceState.getParcelable("model");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // model can still be null here. If it is, the key is left out and restore yields a null
        // model, which refreshCategoryViews later replaces with a default.
        if (model != null) {
            outState.putParcelable("model", model);
        }
        outState.putString("gid", groupId);
        outState.putString("uid", userId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CategoryChangeListener) {
            listener = (CategoryChangeListener) context;
        }
        if (context instanceof ResultCallback) {
            this.resultCallback = (ResultCallback) context;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are refreshed only when arguments exist. That path also creates a default
        // model. Without arguments, model may stay null, and a later click that reads model.type
        // would then fail.
        if (getArguments() != null) {
            if (!TextUtils.isEmpty(userId)) {
                setMember(CloudContactHelper.getInstance().findOrFetchContact(groupId, userId));
            }
            refreshCategoryViews();
        }
        // The model is shared through the memory cache under "catemodel" so the category panel can
        // read it. The key is removed in onDestroy.
        MemoryCache.getInstance().put("catemodel", model);
        bindClickListeners();

    }

    private void refreshCategoryViews() {
        if (model == null) {
            model = new TaskCategoryModel();
        }
        TextView view = category_time;
        // A negative periodTime means no time filter, so the default label is shown instead of a
        // formatted period.
        if (model.timeModel.periodTime >= 0) {
            view.setText(TaskCategoryModel.getTimeTypeTextId(model.timeModel.periodTime));
        } else {
            view.setText(getActivity().getResources().getString(R.string.d3a));
        }
        resetStyle(category_time_layout, category_time, 0);
        int[] resIds = TaskCategoryModel.getTaskStatusDescIds(model.schtype, model.role);
        StringBuilder name = new StringBuilder();
        // Each of the two resource ids is used only when positive, so zero or a negative value
        // adds no text.
        if (resIds[0] > 0) {
            name.append(getResources().getString(resIds[0]));
        }
        if (resIds[1] > 0) {
            name.append(getResources().getString(resIds[1]));
        }
        // For schtype 1 with a level set, the level name goes into the label. With role 8, or a
        // negative role, the label is exactly level followed by manage. With other roles, the
        // manage text is replaced by the level text within the name.
        if (model.level > 0) {
            if (model.schtype == 1) {
                String manage = getResources().getString(R.string.cq1);
                String level = getResources().getString(TaskCategoryModel.getPriorityTextId(model.level));
                String newName = name.toString();
                if (model.role >= 0) {
                    newName = newName.replace(manage, level);
                    if (model.role == 8) {

                        newName = level + manage;
                    }
                } else {
                    newName = level + manage;
                }
                name.delete(0, name.length());
                name.append(newName);
            }

        }
        category_type.setText(name);
        // These overrides run in order, so the last match wins. schtype <= 0 beats the level 0 /
        // role -1 case, which beats the composed name.
        if (model.level == 0 && model.role == -1) {

            category_type.setText(getActivity().getString(R.string.cyh));
        }
        if (model.schtype <= 0) {
            category_type.setText(getResources().getString(R.string.cyq));
        }
        resetStyle(category_type_layout, category_type, 0);

        category_state.setText(getActivity().getResources().getString(TaskCategoryModel.getProcessTextId(model.process)));
        resetStyle(category_state_layout, category_state, 0);
        onFilterChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MemoryCache.getInstance().remove("catemodel");
        EventBusUtil.unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ty;
    }

    protected void bindClickListeners() {
        category_choose_layout.setOnClickListener(this);
        category_time_layout.setOnClickListener(this);
        category_type_layout.setOnClickListener(this);
        category_state_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        switch (v.getId()) {
            case R.id.category_time_layout:
                // Each header works as a toggle. Tapping the open panel's header hides it and sets
                // type to -1. Tapping any other header selects that type and shows the panel.
                if (model.type == 3) {
                    model.type = -1;
                    resetCategoryFragment();
                    onFilterChanged();
                } else {
                    model.type = 3;
                    showCategoryFragment();
                    setActiveStyle(category_time_layout, category_time);
                }
                break;
            case R.id.category_type_layout:
                if (model.type == 0) {
                    model.type = -1;
                    resetCategoryFragment();
                    onFilterChanged();
                } else {
                    model.type = 0;
                    showCategoryFragment();
                    setActiveStyle(category_type_layout, category_type);
                }

                break;
            case R.id.category_state_layout:
                if (model.type == 2) {
                    model.type = -1;
                    resetCategoryFragment();
                    onFilterChanged();
                } else {
                    model.type = 2;
                    showCategoryFragment();
                    setActiveStyle(category_state_layout, category_state);
                }
                break;
            case R.id.category_choose_layout:
                chooseMember();
                break;
        }
    }

    protected void showCategoryFragment() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        if (hasCallback()) {
            listener.onCleared();
        }
        // The tag "TaskCategoryFragment" finds an existing panel. The panel added here is a
        // TaskCategoryNewFragment, and it is updated in place only if it is a
        // TaskCategoryFragment.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("TaskCategoryFragment");
        if (fragment == null) {
            addCategoryFragment();
        } else {
            if (fragment instanceof TaskCategoryFragment) {
                ((TaskCategoryFragment) fragment).setModel(model);
            }
        }
    }

    public void addCategoryFragment() {
        // The cache is refreshed before the panel is created, so the new panel sees the current
        // model.
        MemoryCache.getInstance().put("catemodel", model);

        TaskCategoryNewFragment fragment = TaskCategoryNewFragment.newInstance();
        fragment.setCategoryCallback(this);
        // commitAllowingStateLoss lets the panel be added even after state has been saved, at the
        // cost of the add possibly being lost on restore.
        getChildFragmentManager().beginTransaction().add(R.id.category_layout, fragment, "TaskCategoryFragment").commitAllowingStateLoss();

        fragment.setChooseListener((key, model) -> onCategoryPicked(key, model));

        fragment.setAnimListener(new TaskCategoryFragment.AnimationCallbacks() {
            @Override
            public void onModelChanged(TaskCategoryModel model) {
                // On dismiss, the panel is removed, no type is marked open, and all three headers
                // return to the idle style.
                Fragment fragment = getChildFragmentManager().findFragmentByTag("TaskCategoryFragment");
                if (fragment != null && fragment instanceof TaskCategoryFragment) {
                    getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
                TaskSearchCategoryFragment.this.model.type = -1;
                resetStyle(category_time_layout, category_time, 0);
                resetStyle(category_state_layout, category_state, 0);
                resetStyle(category_type_layout, category_type, 0);
                onFilterChanged();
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
    }

    /**
     * The picked model replaces the current one, is rendered, and is then passed on to the host.
     */
    private void onCategoryPicked(String s, TaskCategoryModel model) {
        this.model = model;
        refreshCategoryViews();
        if (hasCallback()) {
            listener.onModelChanged(model);
        }
    }

    public void resetCategoryFragment() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("TaskCategoryFragment");
        if (fragment != null) {
            if (fragment instanceof TaskCategoryFragment) {
                ((TaskCategoryFragment) fragment).hide();
            }
        }
    }


    private void chooseMember() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder =
                new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(getActivity());
        builder.setGid(groupId);
        builder.setChoiceMode(0).setToolBarTitleRes(R.string.crd)
                .setFilterAccounts(selectedIds)
                .setShowChatGroup(false)
                .setShowViewerWithSearch(false)
                .setChoiceConfig(contactFilterEnabled ? contactSelection : null)
                .setEventBusFlag("TaskCategoryLayoutFragm")
                .setShowCrossGroup(false).setActivityClass(SingleContactChoiceMainActivity.class);

        builder.start();

        // The category panel is hidden so it is not left open behind the contact picker.
        resetCategoryFragment();
    }

    @Override
    public boolean validateRange(String startDate, String endDate) {
        return false;
    }

    /**
     * Results arrive through the event bus. Only selections tagged with this fragment's sign are
     * handled. An empty selection clears the member filter and reports an empty uid.
     */
    public void onEventMainThread(ContactSelection contactSelection) {
        if (!"TaskCategoryLayoutFragm".equalsIgnoreCase(contactSelection.sign)) {
            return;
        }
        this.contactSelection = contactSelection;
        if (contactSelection.getContacts() == null || contactSelection.getContacts().isEmpty()) {
            userId = "";
            mMemberChooseTv.setText(R.string.cyk);
            mMemberChooseTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.nk));
            if (hasCallback()) {
                listener.onUserChanged("");
            }
            return;
        }
        // The contact list is checked again after filtered contacts are deselected, since that
        // call can empty it.
        contactSelection.deselectFiltered();
        List<CloudContact> contacts = contactSelection.getContacts();
        if (contacts == null || contacts.isEmpty()) {
            return;
        }
        CloudContact cloudContact = contacts.get(0);
        setMember(cloudContact);
        if (!sameMember) {
            onMemberChanged();
        }
        if (hasCallback()) {
            listener.onUserChanged(cloudContact.getUserId());
        }
    }

    /**
     * A null contact changes nothing. sameMember is also true when no uid was set before, so
     * choosing the first member does not fire onMemberChanged.
     */
    private void setMember(CloudContact cloudContact) {
        if (cloudContact == null) {
            return;
        }
        String tempUid = TextUtils.isEmpty(userId) ? "" : userId;
        userId = cloudContact.getUserId();
        sameMember = tempUid.equals(userId) || TextUtils.isEmpty(tempUid);
        // The selection is rebuilt with only this contact, so the picker reopens with it
        // preselected.
        contactSelection = new ContactSelection();
        contactSelection.select(cloudContact);
        mMemberChooseTv.setText(cloudContact.getUserName());
        mMemberChooseTv.setTextColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));

    }

    protected void onMemberChanged() {

    }

    protected void onFilterChanged() {

    }

    /**
     * The host is called only while it is attached, not finishing, and implements
     * CategoryChangeListener.
     */
    private boolean hasCallback() {
        return getActivity() != null && !getActivity().isFinishing() && listener != null;
    }

    protected void setActiveStyle(LinearLayout layout, TextView tv) {
        Drawable mDrawable = ThemeDrawableUtils.loadThemedDrawable(getActivity(), R.mipmap.af);
        mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        tv.setCompoundDrawables(null, null, mDrawable, null);
        ThemeDrawableUtils.setViewBackground(layout, getResources().getDrawable(R.drawable.o9));
        tv.setTextColor(getActivity().getResources().getColor(R.color.q3));
    }

    /**
     * All three labels are checked, not just tv. Any label whose filter is unset (negative) turns
     * grey when type is 0. type 3 greys only the time label.
     */
    protected void resetStyle(LinearLayout layout, TextView tv, int type) {
        ThemeDrawableUtils.setViewBackground(layout, getResources().getDrawable(R.drawable.o8));
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ef, 0);
        if (type == 0) {
            if (model.timeModel.periodTime < 0) {
                category_time.setTextColor(getResources().getColor(R.color.nk));
            }
            if (model.schtype < 0) {
                category_type.setTextColor(getResources().getColor(R.color.nk));
            }
            if (model.process < 0) {
                category_state.setTextColor(getResources().getColor(R.color.nk));
            }
        }
        if (model.timeModel.periodTime < 0) {
            if (type == 3) {
                category_time.setTextColor(getResources().getColor(R.color.nk));
            }
        }
    }

    public interface CategoryChangeListener {
        void onUserChanged(String uid);

        void onModelChanged(TaskCategoryModel model);

        void onCleared();

    }
}
