package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitPositionSelectPositionActivity;
import com.melverel.cloudoffice.UI.recruit.adapter.ChoiceAdapter;
import com.melverel.cloudoffice.UI.recruit.adapter.CheckableAdapter;
import com.melverel.cloudoffice.UI.recruit.event.PositionChangedEvent;
import com.melverel.cloudoffice.UI.recruit.event.IntIdEvent;
import com.melverel.cloudoffice.UI.recruit.event.StringListPairEvent;
import com.melverel.cloudoffice.UI.recruit.event.SingleStringEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryModel;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 新建职位选择类型fragment
 */

public class RecruitPositionSelectPositionFragment extends BaseFragment {
    @BindView(R.id.list_left)
    ListViewExtensionFooter mLeftList;

    @BindView(R.id.list_right)
    ListViewExtensionFooter mRightList;

    @BindView(R.id.empty_view)
    CommonEmptyView emptyView;

    private ChoiceAdapter leftAdapter;

    private CheckableAdapter rightAdapter;

    private ArrayList<JobCategoryModel.JobCategoryItem> categories;

    private Map<String, JobCategoryModel.JobCategoryItem> jobMap;

    private String jobPosition;

    private int selectedLeftPosition;

    private int selectedRightPosition;

    private int selectedCount;

    private List<JobCategoryModel.JobCategoryItem> selectedList;

    private ArrayList<JobCategoryModel.JobCategoryItem> defaultItems;

    private RecruitPositionSelectPositionActivity activity;

    public RecruitPositionSelectPositionFragment() {
        MethodBeat.i(39875);
        defaultItems = new ArrayList<>();
        MethodBeat.o(39875);
    }

    /**
     * Creates the fragment with the preselected job key and the number of positions already
     * chosen; both are read back from the arguments in loadData.
     */
    public static RecruitPositionSelectPositionFragment newInstance(String jobPosition, int count) {
        MethodBeat.i(39876);
        RecruitPositionSelectPositionFragment fragment = new RecruitPositionSelectPositionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("new_position_job_position", jobPosition);
        bundle.putInt("Count", count);
        fragment.setArguments(bundle);
        MethodBeat.o(39876);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(39877);
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events still arrive while the
        // view is destroyed but the fragment is alive.
        EventBusUtil.register(this);
        MethodBeat.o(39877);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(39878);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(39878);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(39879);
        super.onViewCreated(view, savedInstanceState);
        activity = (RecruitPositionSelectPositionActivity) getActivity();
        setHasOptionsMenu(true);
        setupLists();
        loadData();
        MethodBeat.o(39879);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MethodBeat.i(39880);
        super.onCreateOptionsMenu(menu, inflater);
        MethodBeat.o(39880);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(39881);
        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(39881);
        return result;
    }

    /**
     * Wires both lists: a tap on the left category list refills the right list with that
     * category's children, and a tap on the right list toggles one position.
     */
    private void setupLists() {
        MethodBeat.i(39882);
        leftAdapter = new ChoiceAdapter(getActivity());
        mLeftList.setDivider(null);
        mLeftList.setAdapter(leftAdapter);

        rightAdapter = new CheckableAdapter(getActivity());
        mRightList.setDivider(null);
        mRightList.setAdapter(rightAdapter);

        mLeftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodBeat.i(39673);
                // Taps closer together than 500 ms are dropped so a double tap does not toggle
                // twice.
                if (DisplayUtil.isFastClick(500L)) {
                    MethodBeat.o(39673);
                    return;
                }
                selectedLeftPosition = position;
                leftAdapter.setSelectedPosition(position);
                if (!TextUtils.isEmpty(jobPosition)) {
                    ArrayList<JobCategoryModel.JobCategoryItem> arrayList;
                    // Categories missing from jobMap show the shared defaultItems list instead, so
                    // the right list is never filled from a null entry.
                    if (jobMap.get(categories.get(position).getKey()) != null) {
                        arrayList = jobMap.get(categories.get(position).getKey()).getChildren();
                    } else {
                        arrayList = defaultItems;
                    }
                    if (arrayList != null) {
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (TextUtils.equals(jobPosition, arrayList.get(i).getKey())) {
                                arrayList.get(i).setSelected(true);
                                jobPosition = null;
                                break;
                            }
                        }
                    }
                    // Selection flags are set on the shared model objects, so marks made here
                    // persist when the user returns to this category.
                    markSelected(activity.getSelectedItems(), arrayList);
                    rightAdapter.replaceItems(arrayList);
                } else {
                    ArrayList<JobCategoryModel.JobCategoryItem> arrayList;
                    if (jobMap.get(categories.get(position).getKey()) != null) {
                        arrayList = jobMap.get(categories.get(position).getKey()).getChildren();
                    } else {
                        arrayList = defaultItems;
                    }
                    markSelected(activity.getSelectedItems(), arrayList);
                    rightAdapter.replaceItems(arrayList);
                }
                MethodBeat.o(39673);
            }
        });
        mRightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodBeat.i(40016);
                if (DisplayUtil.isFastClick(500L)) {
                    MethodBeat.o(40016);
                    return;
                }

                // At most five positions may be checked; unchecking is always allowed even at the
                // limit.
                if (selectedCount >= 5 && !rightAdapter.getItem(position).isSelected()) {
                    ToastUtils.show(getActivity(), "最多选择5个");
                    MethodBeat.o(40016);
                    return;
                }
                if (!rightAdapter.getItem(position).isSelected()) {
                    selectedCount++;
                    // Second guard for the same limit: if the count still passes 5 after the
                    // increment, it is rolled back so selectedCount stays within 0 to 5.
                    if (selectedCount > 5) {
                        ToastUtils.show(getActivity(), "最多选择5个");
                        selectedCount--;
                        MethodBeat.o(40016);
                        return;
                    }
                } else {
                    selectedCount--;
                }

                selectedRightPosition = position;
                // The counter was adjusted before the flag flips, so both reflect the state after
                // the tap.
                rightAdapter.getItem(position).setSelected(!rightAdapter.getItem(position).isSelected());
                JobCategoryModel.JobCategoryItem item = rightAdapter.getItem(position);
                // Posts the new state so the activity and other listeners can follow; it carries
                // this fragment's identity, so onEventMainThread(PositionChangedEvent) here skips it.
                EventBusUtil.post(new PositionChangedEvent(rightAdapter.getItem(position).getKey(), rightAdapter.getItem(position).getName(), rightAdapter.getItem(position).isSelected(), IdentityUtils.identityString(RecruitPositionSelectPositionFragment.this)));

                rightAdapter.notifyDataSetChanged();
                MethodBeat.o(40016);
            }
        });
        mLeftList.setState(ListViewExtensionFooter.FooterState.HIDE);
        mRightList.setState(ListViewExtensionFooter.FooterState.HIDE);
        MethodBeat.o(39882);
    }

    /**
     * Must run after setupLists because it fills both adapters; it assumes the activity supplies
     * at least one category and that the first category has an entry in jobMap.
     */
    private void loadData() {
        MethodBeat.i(39883);
        jobPosition = getArguments().getString("new_position_job_position");
        // Starts the five-item limit from the count passed in, e.g. 3 already chosen leaves room
        // for 2 more.
        selectedCount = getArguments().getInt("Count");
        categories = activity.getPositionList();
        jobMap = activity.getPositionMap();
        selectedList = activity.getSelectedItems();
        mLeftList.setVisibility(View.VISIBLE);
        mRightList.setVisibility(View.VISIBLE);
        leftAdapter.addAll(categories);
        ArrayList<JobCategoryModel.JobCategoryItem> item = jobMap.get(categories.get(0).getKey()).getChildren();
        if (!TextUtils.isEmpty(jobPosition) && item != null) {
            for (int i = 0; i < item.size(); i++) {
                if (TextUtils.equals(jobPosition, item.get(i).getKey())) {
                    item.get(i).setSelected(true);
                    jobPosition = null;
                    break;
                }
            }
        }
        markSelected(selectedList, item);
        rightAdapter.addAll(item);
        MethodBeat.o(39883);
    }

    public void onEventMainThread(SingleStringEvent event) {
        MethodBeat.i(39884);
        if (getActivity() == null) {
            MethodBeat.o(39884);
            return;
        }
        MethodBeat.o(39884);
    }

    public void dismissFragment() {
        MethodBeat.i(39885);
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        }
        MethodBeat.o(39885);
    }

    /**
     * Lets another component overwrite the selected count, keeping the five-item limit in step
     * with outside changes.
     */
    public void onEventMainThread(IntIdEvent event) {
        MethodBeat.i(39886);
        if (event != null) {
            selectedCount = event.getId();
        }
        MethodBeat.o(39886);
    }

    public void onEventMainThread(StringListPairEvent event) {
        MethodBeat.i(39887);
        if (event == null) {
            MethodBeat.o(39887);
            return;
        }
        List<String> list = event.getValues();
        for (int i = 0; i < list.size(); i++) {
            rightAdapter.selectByValue(i);
        }
        rightAdapter.notifyDataSetChanged();
        MethodBeat.o(39887);
    }

    /**
     * Clears a position that was deselected elsewhere; events from this fragment itself or marked
     * silent are ignored so a local toggle is not undone.
     */
    public void onEventMainThread(PositionChangedEvent event) {
        MethodBeat.i(39888);
        if (event == null) {
            MethodBeat.o(39888);
            return;
        }

        if (IdentityUtils.hasIdentity(this, event.getIdentity()) || event.isSilent()) {
            MethodBeat.o(39888);
            return;
        }

        leftAdapter.deselectByCode(event.getCode());
        rightAdapter.deselectByCode(event.getCode());

        // Clears the matching item in every category's children, not only the visible one, so a
        // later category switch shows it unchecked.
        Stream.of(new Map[]{jobMap}).forEach(map -> {
            deselectMatching(event, map);
        });

        Stream.of(defaultItems).filter(
                (Predicate<JobCategoryModel.JobCategoryItem>) item -> matchesItem(event, item)
        ).forEach(item -> {
            uncheckItem(item);
        });

        MethodBeat.o(39888);
    }

    private void deselectMatching(PositionChangedEvent event, Map<String, JobCategoryModel.JobCategoryItem> map) {
        MethodBeat.i(39892);
        Stream.of(categories).forEach(category -> {
            deselectInCategory(map, event, category);
        });
        MethodBeat.o(39892);
    }

    /**
     * Categories without an entry in the map are skipped.
     */
    private static void deselectInCategory(Map<String, JobCategoryModel.JobCategoryItem> map, PositionChangedEvent event, JobCategoryModel.JobCategoryItem category) {
        MethodBeat.i(39893);
        JobCategoryModel.JobCategoryItem parentItem = map.get(category.getKey());
        if (parentItem == null) {
            MethodBeat.o(39893);
            return;
        }
        Stream.of(parentItem.getChildren()).filter(
                (Predicate<JobCategoryModel.JobCategoryItem>) entry -> matchesItemId(event, entry)
        ).forEach(RecruitPositionSelectPositionFragment::uncheckEntry);
        MethodBeat.o(39893);
    }

    private static void uncheckEntry(JobCategoryModel.JobCategoryItem item) {
        MethodBeat.i(39894);
        item.setSelected(false);
        MethodBeat.o(39894);
    }

    private static boolean matchesItemId(PositionChangedEvent event, JobCategoryModel.JobCategoryItem item) {
        MethodBeat.i(39895);
        boolean b = item.getKey().equals(event.getCode());
        MethodBeat.o(39895);
        return b;
    }

    private static void uncheckItem(JobCategoryModel.JobCategoryItem item) {
        MethodBeat.i(39890);
        item.setSelected(false);
        MethodBeat.o(39890);
    }

    private static boolean matchesItem(PositionChangedEvent event, JobCategoryModel.JobCategoryItem item) {
        MethodBeat.i(39891);
        boolean b = item.getKey().equals(event.getCode());
        MethodBeat.o(39891);
        return b;
    }

    /**
     * Marks each item in datas whose key equals a selected item's key; null entries are skipped
     * and an empty or null list leaves datas unchanged.
     */
    private void markSelected(List<JobCategoryModel.JobCategoryItem> selectedLists, ArrayList<JobCategoryModel.JobCategoryItem> datas) {
        MethodBeat.i(39889);
        if (selectedLists != null && datas != null && selectedLists.size() > 0 && datas.size() > 0) {
            for (int i = 0; i < selectedLists.size(); i++) {
                for (int j = 0; j < datas.size(); j++) {
                    if (datas.get(j) != null && selectedLists.get(i) != null && TextUtils.equals(selectedLists.get(i).getKey(), datas.get(j).getKey())) {
                        datas.get(j).setSelected(true);
                        // Only the first item with a matching key in datas is marked.
                        break;
                    }
                }
            }
        }
        MethodBeat.o(39889);
    }
}
