package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarCommonTypeAdapter;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarCommonTypeListAdapter;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarTypeFilterActivity;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.input.CategoryView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.ScheduleDeleteView;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.Calendar.model.SimpleResult;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.InputDialog;

/**
 * 日历类型选择（多选）
 *
 */
public class CalendarTypeChooseFragment extends AbsCalendarFragment implements CalendarCommonTypeAdapter.OnItemClickListener, ScheduleDeleteView, CategoryView {

    /**
     * chooseMode is read from the "key_choose_mode" argument: 2 toggles items (multiple choice), 1
     * selects a single item, and any other value ignores row clicks.
     */
    protected int chooseMode = 0;
    protected String eventBusFlag;
    protected boolean canManage;
    @BindView(android.R.id.list)
    RecyclerView mRecyclerView;
    @BindView(android.R.id.empty)
    View mEmptyView;
    @BindView(R.id.calendar_meeting_use_layout)
    View mMeetingView;
    @BindView(R.id.meeting_line1)
    View mMeetingLine;
    @BindView(R.id.add_space)
    View mAddSpace;
    @BindView(R.id.img_add)
    ImageView mImgAdd;

    /**
     * Created in onActivityCreated, so callers that touch adapter before then (validateTypeName,
     * getCalendarTypes, initData) need the activity to have been created.
     */
    protected CalendarCommonTypeListAdapter adapter;
    /**
     * Mirrors the loaded type list; it starts as the preselected types passed in arguments and is
     * replaced wholesale on every successful load.
     */
    protected ScheduleTypeList calendarType;

    @OnClick(R.id.calendar_meeting_use_layout)
    void onMeetingLayoutClick() {
        MethodBeat.i(44901);
        CalendarTypeFilterActivity.start(getActivity(), gid, false);
        MethodBeat.o(44901);
    }

    @OnClick(R.id.add_space)
    void addSpace() {
        MethodBeat.i(44902);
        // Asks for a new type name; the positive button adds it only after validateTypeName
        // accepts it, and the list reloads in onSuccess.
        new InputDialog.Builder(getActivity())
                .setMessage(R.string.eb)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, (dialog, inputMessage) -> {
                    MethodBeat.i(44919);
                    if (validateTypeName(inputMessage)) {
                        presenter.addType(gid, inputMessage);
                    }
                    MethodBeat.o(44919);
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create().show();
        MethodBeat.o(44902);
    }

    public boolean onQueryTextSubmit(String query) {
        MethodBeat.i(44903);
        resetGroupListShowing();
        MethodBeat.o(44903);
        return false;
    }

    @Override
    public boolean onSuccess(SimpleResult result) {
        MethodBeat.i(44904);
        hideLoading();
        // A null result leaves the loading indicator dismissed but shows no message and does not
        // reload.
        if (result != null) {
            ToastUtils.show(getActivity(), result.getMessage());
            loadTypes();
        }
        MethodBeat.o(44904);
        return false;
    }

    @Override
    public boolean onFailure(SimpleResult result) {
        MethodBeat.i(44905);
        // hideLoading runs only for a non-null result, so a null result leaves any loading
        // indicator showing.
        if (result != null) {
            ToastUtils.show(getActivity(), result.getMessage());
            hideLoading();
        }
        MethodBeat.o(44905);
        return false;
    }

    /**
     * Rejects empty names, names longer than 15 chars, and exact (case-sensitive) duplicates of a
     * loaded type name; each rejection shows its own toast.
     */
    private boolean validateTypeName(String typeName) {
        MethodBeat.i(44906);
        if (typeName.isEmpty()) {
            ToastUtils.showResString(getActivity(), R.string.c8n);
            MethodBeat.o(44906);
            return false;
        } else if (typeName.length() > 15) {
            ToastUtils.showResString(getActivity(), R.string.cw2);
            MethodBeat.o(44906);
            return false;
        } else if (adapter.getItemCount() > 0) {
            // Iterates by the adapter count but indexes calendarType, so the two lists must stay
            // the same length; onTypesLoaded fills both from the same source list.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // The comparison is exact: "Work" and "work " count as different names here.
                if (calendarType.getTypes().get(i).name.equals(typeName)) {
                    ToastUtils.showResString(getActivity(), R.string.cw1);
                    MethodBeat.o(44906);
                    return false;
                }
            }
        }
        MethodBeat.o(44906);
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44907);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            chooseMode = getArguments().getInt("key_choose_mode", 0);
            eventBusFlag = getArguments().getString("key_event_bus_flag");
            canManage = getArguments().getBoolean("key_can_manage");
            calendarType = getArguments().getParcelable("key_calendar_type");
        }
        MethodBeat.o(44907);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44908);
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new CalendarCommonTypeListAdapter(getActivity());
        // Preselected types from arguments become the checked items before loading; without
        // arguments an empty list is created so onTypesLoaded can clear and fill it.
        if (calendarType != null) {
            adapter.setCheckedItems(calendarType.getTypes());
        } else {
            calendarType = new ScheduleTypeList();
        }
        adapter.setItemClickListener(this);

        mRecyclerView.setAdapter(adapter);
        // Loading starts after the adapter is attached, so the result callback always has an
        // adapter and list to fill.
        loadTypes();
        refreshAddButton();
        MethodBeat.o(44908);
    }

    private void refreshAddButton() {
        MethodBeat.i(44909);
        // Permission 4 on this group decides whether the add row is shown; updateEmptyState uses
        // the same check.
        if (ContactAuthorityUtil.hasPermission(gid, 4)) {
            mAddSpace.setVisibility(View.VISIBLE);
            Drawable drawable = ThemeDrawableUtils.loadThemedDrawable(getActivity(), R.drawable.a18);
            mImgAdd.setImageDrawable(drawable);
        } else {
            mAddSpace.setVisibility(View.GONE);
        }
        MethodBeat.o(44909);
    }

    protected void loadTypes() {
        MethodBeat.i(44910);
        presenter.loadTypes(gid);
        MethodBeat.o(44910);
    }

    public boolean onQueryTextChange(String newText) {
        MethodBeat.i(44911);
        resetGroupListShowing();
        MethodBeat.o(44911);
        return false;
    }

    @Override
    public boolean onTypesLoaded(ScheduleTypeList scheduleList) {
        MethodBeat.i(44912);
        hideLoading();
        // Cleared and refilled in place rather than replaced, so the same list object stays shared
        // with anything holding calendarType.
        calendarType.getTypes().clear();
        calendarType.getTypes().addAll(scheduleList.getTypes());
        // The adapter gets the response list itself, while calendarType keeps its own copy of the
        // elements.
        adapter.setItems(scheduleList.getTypes());
        updateEmptyState();
        MethodBeat.o(44912);
        return false;
    }

    @Override
    public boolean onTypesLoadFailed(ScheduleTypeList scheduleList) {
        MethodBeat.i(44913);
        hideLoading();
        // The message falls back to the given string resource when the response carries none.
        ToastUtils.show(getActivity(), scheduleList.getMessageRes(R.string.a0h));
        updateEmptyState();
        MethodBeat.o(44913);
        return false;
    }

    @Override
    public Context getContext() {
        MethodBeat.i(44914);
        FragmentActivity activity = getActivity();
        MethodBeat.o(44914);
        return activity;
    }

    @Override
    public void onClick(RecyclerView.ViewHolder viewHolder, ScheduleTypeList.ScheduleType scheduleType, int position) {
        MethodBeat.i(44915);
        // mode 2 toggles items (multiple choice), mode 1 selects a single item
        if (chooseMode == 2) {
            adapter.toggleItem((CalendarCommonTypeListAdapter.ViewHolder) viewHolder, scheduleType);
        } else if (chooseMode == 1) {
            adapter.selectItem(scheduleType);
        }
        MethodBeat.o(44915);
    }

    private void updateEmptyState() {
        MethodBeat.i(44916);
        // Meeting row and its divider only make sense with at least one type, so they hide
        // together on an empty list.
        if (adapter.getItemCount() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mMeetingView.setVisibility(View.GONE);
            mMeetingLine.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mMeetingView.setVisibility(View.VISIBLE);
            mMeetingLine.setVisibility(View.VISIBLE);
        }

        // The second check overrides the first for the empty view: it shows only when the list is
        // empty and the user also lacks permission 4, since a permitted user sees the add row
        // instead.
        if (adapter.getItemCount() == 0 && !ContactAuthorityUtil.hasPermission(gid, 4)) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        MethodBeat.o(44916);
    }

    public ScheduleTypeList getCalendarTypes() {
        MethodBeat.i(44917);
        // Returns the adapter's current selection, not the full loaded list held in calendarType.
        ScheduleTypeList selectedItems = adapter.getSelectedItems();
        MethodBeat.o(44917);
        return selectedItems;
    }

    @Override
    public void initData() {
        MethodBeat.i(44918);
        adapter.notifyDataSetChanged();
        MethodBeat.o(44918);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a8s;
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }


    @Override
    protected BaseView getCalendarCallback() {
        return this;
    }


    public static class Builder {
        private String gid;
        private ScheduleTypeList calendarType;
        private int chooseMode;
        private boolean canManage;
        private String eventBusFlag;

        public CalendarTypeChooseFragment.Builder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public CalendarTypeChooseFragment.Builder setCalendarType(ScheduleTypeList calendarType) {
            this.calendarType = calendarType;
            return this;
        }


        /**
         * Sets chooseMode to 2 (toggle, multiple choice); without it the mode stays 0 and row
         * clicks do nothing.
         */
        public CalendarTypeChooseFragment.Builder asMultiSelect() {
            chooseMode = 2;
            return this;
        }

        /**
         * Keys must match those read in onCreate; "key_gid" is not read in this class.
         */
        public Bundle toBundle() {
            MethodBeat.i(44475);
            Bundle bundle = new Bundle();
            bundle.putString("key_gid", gid);
            bundle.putParcelable("key_calendar_type", calendarType);
            bundle.putString("key_event_bus_flag", eventBusFlag);
            bundle.putInt("key_choose_mode", chooseMode);
            bundle.putBoolean("key_can_manage", canManage);
            MethodBeat.o(44475);
            return bundle;
        }

        /**
         * Any reflection failure is only printed, so this returns null and callers must check for
         * it.
         */
        public final <T extends CalendarTypeChooseFragment> T create(Class<T> clazz) {
            MethodBeat.i(44476);
            T fragment = null;
            try {
                fragment = clazz.newInstance();
                fragment.setArguments(toBundle());
            } catch (Exception e) {
                e.printStackTrace();
            }
            MethodBeat.o(44476);
            return fragment;
        }

    }
}
