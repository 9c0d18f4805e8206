package com.melverel.cloudoffice.UI.circle.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.adapter.ResumePositionAdapter;
import com.melverel.cloudoffice.UI.circle.event.TopicTitleEvent;
import com.melverel.cloudoffice.UI.circle.model2.JobPosition;
import com.melverel.cloudoffice.UI.circle.model.CategoryItem;
import com.melverel.cloudoffice.UI.circle.model.CategoryList2;
import com.melverel.cloudoffice.UI.circle.pay.PayUtils;
import com.melverel.cloudoffice.UI.circle.utils.JobCache;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

/**
 * Expandable position picker: categories as groups, positions as checkable children, using data
 * already cached under "job_pram_model".
 */
public class ResumePositionFragment extends BaseFragment implements ExpandableListView.OnChildClickListener {

    @BindView(R.id.position_list)
    ExpandableListView mPosListView;
    ResumePositionAdapter adapter;
    PositionCallback callback;

    private CategoryList2 positionResult;
    private ArrayList<JobPosition> defaultItems;
    private boolean showCheck;
    private int limit;

    CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(87078);
        super.onAttach(context);
        // The host activity gets callbacks only if it implements PositionCallback; otherwise
        // clicks change nothing outside.
        if (context instanceof PositionCallback)
            callback = (PositionCallback) context;
        MethodBeat.o(87078);
    }

    /**
     * selectedItems may be null, in which case the check states stored in the cached data are kept
     * as they are.
     */
    public static ResumePositionFragment newInstance(boolean showCheck, ArrayList<JobPosition> selectedItems, int limit) {
        MethodBeat.i(87079);
        ResumePositionFragment fragment = new ResumePositionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("resume_show_chk", showCheck);
        bundle.putParcelableArrayList("resume_default", selectedItems);
        bundle.putInt("resume_limit", limit);
        fragment.setArguments(bundle);
        MethodBeat.o(87079);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(87080);
        super.onCreate(savedInstanceState);
        // Registration also happens in onActivityCreated, so it is done twice per instance.
        EventBusUtil.register(this);
        MethodBeat.o(87080);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(87081);
        subscriptions.clear();
        subscriptions.unsubscribe();
        EventBusUtil.unregister(this);
        super.onDestroy();
        MethodBeat.o(87081);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(87082);
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
        readArguments(savedInstanceState);
        initList();
        loadPositions();
        MethodBeat.o(87082);
    }

    /**
     * Saved state takes precedence over the arguments when the fragment is recreated.
     */
    private void readArguments(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(87083);
        if (savedInstanceState == null) {
            defaultItems = getArguments().getParcelableArrayList("resume_default");
            showCheck = getArguments().getBoolean("resume_show_chk");
            limit = getArguments().getInt("resume_limit");
        } else {
            defaultItems = savedInstanceState.getParcelableArrayList("resume_default");
            showCheck = savedInstanceState.getBoolean("resume_show_chk");
            limit = savedInstanceState.getInt("resume_limit");
        }
        MethodBeat.o(87083);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(87084);
        outState.putBoolean("resume_show_chk", showCheck);
        outState.putParcelableArrayList("resume_default", defaultItems);
        outState.putInt("resume_limit", limit);
        super.onSaveInstanceState(outState);
        MethodBeat.o(87084);
    }

    private void initList() {
        MethodBeat.i(87085);
        mPosListView.setDividerHeight(0);
        mPosListView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // The relative indicator bounds call exists only from API 18, so older devices use the
        // absolute one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mPosListView.setIndicatorBounds(PayUtils.dpToPx(getActivity(), 15.0F), 0);
        } else {
            mPosListView.setIndicatorBoundsRelative(PayUtils.dpToPx(getActivity(), 15.0F), 0);
        }
        mPosListView.setGroupIndicator(null);
        adapter = new ResumePositionAdapter(getActivity());
        adapter.setMultiSelect(showCheck);
        // The host may add headers or footers here, which must happen before setAdapter.
        if (null != callback) {
            callback.onListCreated(mPosListView);
        }
        mPosListView.setAdapter(adapter);
        mPosListView.setOnChildClickListener(this);
        MethodBeat.o(87085);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        MethodBeat.i(87086);
        JobPosition item = (JobPosition) adapter.getChild(groupPosition, childPosition);
        if (!item.isChecked()) {
            if (isSelectionAllowed()) {
                if (null != callback) {
                    callback.onPositionChecked(item.isChecked(), item);
                }
            } else {
                //超过指定数量，不再选取
                ToastUtils.show(getActivity(), getString(R.string.a9r, limit));
            }
        } else {
            if (null != callback) {
                callback.onPositionChecked(item.isChecked(), item);
            }
        }
        MethodBeat.o(87086);
        return true;
    }

    /**
     * Counts checked children across all groups each time; true while the count is below limit, so
     * at most limit can be checked.
     */
    private boolean isSelectionAllowed() {
        MethodBeat.i(87087);
        int count = 0;
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            for (int j = 0; j < adapter.getChildrenCount(i); j++) {
                JobPosition position = (JobPosition) adapter.getChild(i, j);
                if (position.isChecked())
                    count++;
            }
        }
        boolean ret = count < limit;
        MethodBeat.o(87087);
        return ret;
    }

    public void onEventMainThread(TopicTitleEvent event) {
        MethodBeat.i(87088);
        // Only events tagged for this fragment are handled; the count check runs only when
        // checking, so a checked position can always be cleared this way.
        if (event.getTitle().equals("ResumePositionFragment")) {
            if (event.getTopic().isChecked() || isSelectionAllowed()) {
                JobPosition newTopic = event.getTopic();
                newTopic.setChecked(!newTopic.isChecked());
                adapter.notifyDataSetChanged();
                if (null != callback) {
                    callback.onPositionChecked(newTopic.isChecked(), newTopic);
                }
            } else {
                //超过指定数量，不再选取
                ToastUtils.show(getActivity(), getString(R.string.a9r, limit));
            }
        }
        MethodBeat.o(87088);
    }

    void loadPositions() {
        MethodBeat.i(87089);
        // Without cached job data the screen cannot be built, so it shows a toast and closes the
        // activity.
        if (null != JobCache.getJobInfo("job_pram_model")) {
            positionResult = JobCache.getJobInfo("job_pram_model").positionResult;
            applySelection();
        } else {
            ToastUtils.show(getActivity(), getActivity().getString(R.string.bt_));
            getActivity().finish();
        }
        MethodBeat.o(87089);
    }

    private void applySelection() {
        MethodBeat.i(87090);
        // Every position is set checked or unchecked by membership in defaultItems, which depends
        // on JobPosition.equals.
        if (null != defaultItems) {
            CategoryItem item;
            for (int i = 0; i < positionResult.getCategories().size(); i++) {
                item = positionResult.getCategories().get(i);
                for (int j = 0; j < item.getItems().size(); j++) {
                    JobPosition position = item.getItems().get(j);
                    if (defaultItems.contains(position)) {
                        position.setChecked(true);
                    } else {
                        position.setChecked(false);
                    }
                }
            }
        }
        // This "不限" category is built but never added to the data given to the adapter.
        CategoryItem categoryItem2 = new CategoryItem("-1", "不限");
        ArrayList<JobPosition> items = new ArrayList<>();
        categoryItem2.setItems(items);
        adapter.setGroups(positionResult.getCategories());
        // All groups are expanded so positions show without tapping headers.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            mPosListView.expandGroup(i);
        }
        MethodBeat.o(87090);
    }

    @Override
    public int getLayoutId() {
        return R.layout.qd;
    }

    public interface PositionCallback {
        void onListCreated(ListView listView);

        void onPositionChecked(boolean checked, JobPosition position);
    }
}
