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
import com.melverel.cloudoffice.UI.recruit.activity.RecruitNewPositionSelectPositionActivity;
import com.melverel.cloudoffice.UI.recruit.adapter.CheckableAdapter;
import com.melverel.cloudoffice.UI.recruit.adapter.ChoiceAdapter;
import com.melverel.cloudoffice.UI.recruit.event.IdNameEvent;
import com.melverel.cloudoffice.UI.recruit.event.IntIdEvent;
import com.melverel.cloudoffice.UI.recruit.event.PositionChangedEvent;
import com.melverel.cloudoffice.UI.recruit.event.SingleStringEvent;
import com.melverel.cloudoffice.UI.recruit.event.StringListPairEvent;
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
 * 选择新职位的列表
 */


public class RecruitNewPositionSelectPositionFragment extends BaseFragment {

    @BindView(R.id.list_left)
    ListViewExtensionFooter mLeftList;
    @BindView(R.id.list_right)
    ListViewExtensionFooter mRightList;

    @BindView(R.id.empty_view)
    CommonEmptyView emptyView;

    private ChoiceAdapter leftAdapter;
    private CheckableAdapter rightAdapter;
    private ArrayList<JobCategoryModel.JobCategoryItem> rightItems = new ArrayList<>();
    private ArrayList<JobCategoryModel.JobCategoryItem> leftItems;
    private Map<String, JobCategoryModel.JobCategoryItem> positionMap;
    private RecruitNewPositionSelectPositionActivity activity;
    private int leftSelected;
    private String jobPosition;
    private int rightSelected;
    private String tag;
    private int selectedCount = 0;

    public static RecruitNewPositionSelectPositionFragment newInstance(String jobPosition, String tag, int count) {
        // Arguments are read back in loadArguments under these same keys, so a renamed key here
        // must be renamed there too.
        MethodBeat.i(39650);
        RecruitNewPositionSelectPositionFragment fragment = new RecruitNewPositionSelectPositionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("new_position_job_position", jobPosition);
        bundle.putString("tag", tag);
        bundle.putInt("Count", count);
        fragment.setArguments(bundle);
        MethodBeat.o(39650);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(39651);
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime and balanced by the unregister in onDestroy,
        // so events still arrive while the view is being rebuilt.
        EventBusUtil.register(this);
        MethodBeat.o(39651);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(39652);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(39652);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(39653);
        super.onViewCreated(view, savedInstanceState);
        // The cast ties this fragment to RecruitNewPositionSelectPositionActivity; loadArguments
        // takes its category list and map from it.
        activity = (RecruitNewPositionSelectPositionActivity) getActivity();
        setHasOptionsMenu(true);
        // Adapters must exist before loadArguments, which fills them.
        setupAdapters();
        loadArguments();
        MethodBeat.o(39653);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tx;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MethodBeat.i(39654);
        super.onCreateOptionsMenu(menu, inflater);
        MethodBeat.o(39654);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(39655);
        boolean handled = super.onOptionsItemSelected(item);
        MethodBeat.o(39655);
        return handled;
    }

    private void setupAdapters() {
        MethodBeat.i(39656);
        leftAdapter = new ChoiceAdapter(getActivity());
        mLeftList.setDivider(null);
        mLeftList.setAdapter(leftAdapter);
        rightAdapter = new CheckableAdapter(getActivity());
        mRightList.setDivider(null);
        mRightList.setAdapter(rightAdapter);
        mLeftList.setOnItemClickListener((parent, view, position, id) -> onLeftItemClick(parent, view, position, id));
        mRightList.setOnItemClickListener((parent, view, position, id) -> onRightItemClick(parent, view, position, id));
        mLeftList.setState(ListViewExtensionFooter.FooterState.HIDE);
        mRightList.setState(ListViewExtensionFooter.FooterState.HIDE);
        MethodBeat.o(39656);
    }

    /**
     * 点击职位分类后刷新右侧数据
     */

    private void onLeftItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(39670);
        // Taps within 500 ms of the last one are dropped, so a double tap cannot switch categories
        // twice.
        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(39670);
            return;
        }
        leftSelected = position;
        leftAdapter.setSelectedPosition(position);
        if (!TextUtils.isEmpty(jobPosition)) {
            ArrayList<JobCategoryModel.JobCategoryItem> list;
            // Falls back to rightItems when the tapped category has no entry in positionMap.
            if (positionMap.get(leftItems.get(position).getKey()) != null) {
                list = positionMap.get(leftItems.get(position).getKey()).getChildren();
            } else {
                list = rightItems;
            }
            if (list != null) {
                // Only the first child whose key equals jobPosition is marked; the flag is set on
                // the shared model item, so it persists when the category is shown again.
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(jobPosition, list.get(i).getKey())) {
                        list.get(i).setSelected(true);
                        break;
                    }
                }
            }
            rightAdapter.replaceItems(list);
        } else {
            rightAdapter.replaceItems(positionMap.get(leftItems.get(position).getKey()) != null ? positionMap.get(leftItems.get(position).getKey()).getChildren() : rightItems);
        }
        MethodBeat.o(39670);
    }

    private void onRightItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(39669);
        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(39669);
            return;
        }
        // selectedCount is adjusted before the toggle, so the check reads the state the item had
        // before this tap.
        if (!rightAdapter.getItem(position).isSelected()) {
            selectedCount++;
            // From the resume matching screen at most 5 positions may be picked; the sixth tap is
            // undone and the item stays unselected.
            if ("ResumeMatchingPositionActivity".equals(tag) && selectedCount > 5) {
                ToastUtils.show(getActivity(), "最多选取5个");
                selectedCount--;
                MethodBeat.o(39669);
                return;
            }
        } else {
            selectedCount--;
        }
        rightSelected = position;
        rightAdapter.getItem(position).setSelected(!rightAdapter.getItem(position).isSelected());
        if ("ResumeMatchingPositionActivity".equals(tag)) {
            // Carries this fragment's identity so its own handler can skip the event it posted.
            EventBusUtil.post(new PositionChangedEvent(rightAdapter.getItem(position).getKey(), rightAdapter.getItem(position).getName(), rightAdapter.getItem(position).isSelected(), IdentityUtils.identityString(this)));
        }
        rightAdapter.notifyDataSetChanged();
        EventBusUtil.post(new IdNameEvent(rightAdapter.getItem(position).getKey(), rightAdapter.getItem(position).getName()));
        // Outside the resume matching screen one tap completes the choice and the activity closes;
        // there, multiple selection stays open.
        if (getActivity() != null && !getActivity().isFinishing() && !"ResumeMatchingPositionActivity".equals(tag)) {
            getActivity().finish();
        }
        MethodBeat.o(39669);
    }

    /**
     * Lets the host seed the running selection count, e.g. with positions already chosen before
     * this screen opened.
     */
    public void onEventMainThread(IntIdEvent event) {
        MethodBeat.i(39657);
        if (event != null) {
            selectedCount = event.getId();
        }
        MethodBeat.o(39657);
    }

    public void onEventMainThread(StringListPairEvent event) {
        MethodBeat.i(39658);
        if (event != null) {
            List<String> list = event.getValues();
            for (int i = 0; i < list.size(); i++) {
                // Selects by list index, not by the string values, so only the count of values
                // matters here.
                rightAdapter.selectByValue(i);
            }
            rightAdapter.notifyDataSetChanged();
        }
        MethodBeat.o(39658);
    }

    public void onEventMainThread(PositionChangedEvent event) {
        MethodBeat.i(39659);
        // Ignores events this fragment posted itself and events that select an item; only
        // deselections made elsewhere are mirrored here.
        if (event == null || IdentityUtils.hasIdentity(this, event.getIdentity()) || event.isSelected()) {
            MethodBeat.o(39659);
            return;
        }
        leftAdapter.deselectByCode(event.getKey());
        rightAdapter.deselectByCode(event.getKey());
        // Clears the matching key in every category's children and in rightItems, so the item
        // shows unchecked whichever category is opened next.
        Stream.of(new Map[]{positionMap}).forEach(map -> refreshMatchingItems(event, map));
        Stream.of(rightItems).filter((Predicate<JobCategoryModel.JobCategoryItem>) item -> matchesSelectedItem(event, item)).forEach(RecruitNewPositionSelectPositionFragment::clearItemChecked);
        MethodBeat.o(39659);
    }

    private void refreshMatchingItems(PositionChangedEvent event, Map map) {
        MethodBeat.i(39665);
        Stream.of(leftItems).forEach(item -> clearMatchingItems(map, event, item));
        MethodBeat.o(39665);
    }

    private static void clearMatchingItems(Map map, PositionChangedEvent event, JobCategoryModel.JobCategoryItem item) {
        MethodBeat.i(39666);
        // Skips left items whose key is missing from the map.
        JobCategoryModel.JobCategoryItem category = (JobCategoryModel.JobCategoryItem) map.get(item.getKey());
        if (category == null) {
            MethodBeat.o(39666);
            return;
        }
        Stream.of(category.getChildren()).filter((Predicate<JobCategoryModel.JobCategoryItem>) child -> matchesSelectedItemId(event, child)).forEach(RecruitNewPositionSelectPositionFragment::resetItemChecked);
        MethodBeat.o(39666);
    }

    private static void resetItemChecked(JobCategoryModel.JobCategoryItem item) {
        MethodBeat.i(39667);
        item.setSelected(false);
        MethodBeat.o(39667);
    }

    private static boolean matchesSelectedItemId(PositionChangedEvent event, JobCategoryModel.JobCategoryItem item) {
        MethodBeat.i(39668);
        boolean matches = item.getKey().equals(event.getKey());
        MethodBeat.o(39668);
        return matches;
    }

    private static void clearItemChecked(JobCategoryModel.JobCategoryItem item) {
        MethodBeat.i(39663);
        item.setSelected(false);
        MethodBeat.o(39663);
    }

    private static boolean matchesSelectedItem(PositionChangedEvent event, JobCategoryModel.JobCategoryItem item) {
        MethodBeat.i(39664);
        boolean matches = item.getKey().equals(event.getKey());
        MethodBeat.o(39664);
        return matches;
    }

    private void loadArguments() {
        MethodBeat.i(39660);
        jobPosition = getArguments().getString("new_position_job_position");
        tag = getArguments().getString("tag");
        // The count argument is read but not stored; selectedCount comes only from IntIdEvent.
        getArguments().getInt("Count");
        leftItems = activity.getSubPositions();
        positionMap = activity.getPositionMap();
        mLeftList.setVisibility(View.VISIBLE);
        mRightList.setVisibility(View.VISIBLE);
        leftAdapter.addAll(leftItems);
        // The first category is shown initially, so leftItems must not be empty and its key must
        // be in positionMap.
        ArrayList<JobCategoryModel.JobCategoryItem> list = positionMap.get(leftItems.get(0).getKey()).getChildren();
        if (!TextUtils.isEmpty(jobPosition) && list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(jobPosition, list.get(i).getKey())) {
                    list.get(i).setSelected(true);
                    break;
                }
            }
        }
        rightAdapter.addAll(list);
        MethodBeat.o(39660);
    }

    public void onEventMainThread(SingleStringEvent event) {
        MethodBeat.i(39661);
        if (getActivity() == null) {
            MethodBeat.o(39661);
            return;
        }
        MethodBeat.o(39661);
    }

    public void closeFragment() {
        // Removes only this fragment; the activity stays open.
        MethodBeat.i(39662);
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        }
        MethodBeat.o(39662);
    }
}
