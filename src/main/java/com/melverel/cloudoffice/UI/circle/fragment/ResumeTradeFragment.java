package com.melverel.cloudoffice.UI.circle.fragment;

import android.app.Activity;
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
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.adapter.ExpandableTopicAdapter;
import com.melverel.cloudoffice.UI.circle.model2.JobPosition;
import com.melverel.cloudoffice.UI.circle.event.TopicEvent;
import com.melverel.cloudoffice.UI.circle.model.CategoryItem;
import com.melverel.cloudoffice.UI.circle.model.ResumeOptions;
import com.melverel.cloudoffice.UI.circle.pay.PayUtils;
import com.melverel.cloudoffice.UI.circle.presenter.CircleListView;
import com.melverel.cloudoffice.UI.circle.presenter.ResumeListPresenter;
import com.melverel.cloudoffice.UI.circle.presenter.ResumeListView;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Single-choice industry picker loaded through the presenter; picking a child posts a TopicEvent
 * and closes the activity.
 */
public class ResumeTradeFragment extends MVPBaseFragment implements ExpandableListView.OnChildClickListener, ResumeListView, CircleListView {

    @BindView(R.id.position_list)
    ExpandableListView mPosListView;

    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout autoScrollBackLayout;

    private ExpandableTopicAdapter adapter;
    private boolean showCheck;
    private int limit;
    private ArrayList<JobPosition> defaultItems;
    TradeCallback callback;
    private boolean firstLoad;

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(87212);
        ResumeListPresenter resumeListPresenter = newTradePresenter();
        MethodBeat.o(87212);
        return resumeListPresenter;
    }

    public static ResumeTradeFragment newInstance(boolean showCheck, ArrayList<JobPosition> selectedItems, int limit) {
        MethodBeat.i(87198);
        ResumeTradeFragment fragment = new ResumeTradeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("resume_show_chk", showCheck);
        bundle.putParcelableArrayList("resume_default", selectedItems);
        bundle.putInt("resume_limit", limit);
        fragment.setArguments(bundle);
        MethodBeat.o(87198);
        return fragment;
    }

    public static ResumeTradeFragment newInstance(boolean showCheck, boolean first, ArrayList<JobPosition> selectedItems,
                                                  int limit) {
        MethodBeat.i(87199);
        ResumeTradeFragment fragment = new ResumeTradeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("first", first);
        bundle.putBoolean("resume_show_chk", showCheck);
        bundle.putParcelableArrayList("resume_default", selectedItems);
        bundle.putInt("resume_limit", limit);
        fragment.setArguments(bundle);
        MethodBeat.o(87199);
        return fragment;
    }

    public static ResumeTradeFragment newInstance(boolean showCheck) {
        MethodBeat.i(87200);
        // The default limit is 5 with no preselection.
        ResumeTradeFragment fragment = newInstance(showCheck, null, 5);
        MethodBeat.o(87200);
        return fragment;
    }

    /**
     * Same as newInstance(showCheck), but passes first on.
     */
    public static ResumeTradeFragment newInstance(boolean showCheck, boolean first) {
        MethodBeat.i(87201);
        ResumeTradeFragment fragment = newInstance(showCheck, first, null, 5);
        MethodBeat.o(87201);
        return fragment;
    }

    /**
     * Wraps one selected item in a list; a null item becomes a list holding null.
     */
    public static ResumeTradeFragment newInstance(boolean showCheck, JobPosition selectedItem, boolean first) {
        MethodBeat.i(87202);
        ArrayList<JobPosition> list = new ArrayList<>();
        list.add(selectedItem);
        ResumeTradeFragment fragment = newInstance(showCheck, first, list, 5);
        MethodBeat.o(87202);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(87203);
        super.onAttach(activity);
        if (activity instanceof TradeCallback)
            callback = (TradeCallback) activity;
        MethodBeat.o(87203);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(87204);
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            defaultItems = getArguments().getParcelableArrayList("resume_default");
            showCheck = getArguments().getBoolean("resume_show_chk");
            limit = getArguments().getInt("resume_limit");
            firstLoad = getArguments().getBoolean("first");
        } else {
            defaultItems = savedInstanceState.getParcelableArrayList("resume_default");
            showCheck = savedInstanceState.getBoolean("resume_show_chk");
            limit = savedInstanceState.getInt("resume_limit");
            // firstLoad is always read from the arguments, because onSaveInstanceState does not
            // save it.
            firstLoad = getArguments().getBoolean("first");
        }
        ((ResumeListPresenter) presenter).registerEvents();
        mPosListView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mPosListView.setIndicatorBounds(PayUtils.dpToPx(getActivity(), 15.0F), 0);
        } else {
            mPosListView.setIndicatorBoundsRelative(PayUtils.dpToPx(getActivity(), 15.0F), 0);
        }
        mPosListView.setGroupIndicator(null);
        adapter = new ExpandableTopicAdapter(getActivity());
        adapter.setSelectMode(showCheck);
        if (null != callback) {
            callback.onListCreated(mPosListView);
        }
        mPosListView.setAdapter(adapter);
        mPosListView.setOnChildClickListener(this);

        autoScrollBackLayout.setup();
        MethodBeat.o(87204);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(87205);
        outState.putBoolean("resume_show_chk", showCheck);
        outState.putParcelableArrayList("resume_default", defaultItems);
        outState.putInt("resume_limit", limit);
        super.onSaveInstanceState(outState);
        MethodBeat.o(87205);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(87206);
        super.onDestroy();
        MethodBeat.o(87206);
    }

    protected ResumeListPresenter newTradePresenter() {
        MethodBeat.i(87207);
        ResumeListPresenter presenter = new ResumeListPresenter();
        MethodBeat.o(87207);
        return presenter;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        MethodBeat.i(87208);
        JobPosition newTopic = (JobPosition) adapter.getChild(groupPosition, childPosition);
        // Clears every other child; the clicked one is set checked on newTopic, which depends on
        // JobPosition.equals.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            CategoryItem item = (CategoryItem) adapter.getGroup(i);
            for (JobPosition position : item.getItems()) {
                if (newTopic.equals(position)) {
                    newTopic.setChecked(true);
                } else {
                    position.setChecked(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
        TopicEvent.post(newTopic);
        // Picking ends the screen straight away, so only one choice is ever made.
        getActivity().finish();
        MethodBeat.o(87208);
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.qd;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    public Context getContextSafe() {
        MethodBeat.i(87209);
        Context context = getActivity();
        MethodBeat.o(87209);
        return context;
    }

    @Override
    public void showResumeList(ResumeOptions options) {
        MethodBeat.i(87210);
        // Builds one category per level-1 option; level2 must have an entry for each one, or the
        // loop over a null list fails.
        List<ResumeOptions.Option> level1 = options.tradeLevel1List; //一级行业类目
        Map<ResumeOptions.Option, List<ResumeOptions.Option>> level2 = options.tradeLevel2List; //二级行业类目

        ArrayList<CategoryItem> list = new ArrayList<>();
        for (ResumeOptions.Option option1 : level1) {
            CategoryItem item = new CategoryItem(option1.code, option1.name);
            list.add(item);
            List<ResumeOptions.Option> options2 = level2.get(option1);
            ArrayList<JobPosition> positions = new ArrayList<>();
            for (ResumeOptions.Option option2 : options2) {
                // Each child keeps its parent code and label, so the selection carries both
                // levels.
                positions.add(new JobPosition(item.getKey(), item.getLabel(), option2.code, option2.name));
            }
            item.setItems(positions);
        }

        if (null != defaultItems) {
            CategoryItem item;
            for (int i = 0; i < list.size(); i++) {
                item = list.get(i);
                for (int j = 0; j < item.getItems().size(); j++) {
                    JobPosition position = item.getItems().get(j);
                    // Only the first match in each category is checked, which fits single choice.
                    if (defaultItems.contains(position)) {
                        position.setChecked(true);
                        break;
                    }
                }
            }
        }

        adapter.setGroups(list);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            mPosListView.expandGroup(i);
        }
        // The first child is always forced; on first load it is unchecked, otherwise it is checked
        // and posted at once. This needs at least one category with one child.
        if (firstLoad) {
            list.get(0).getItems().get(0).setChecked(false);

        } else {
            list.get(0).getItems().get(0).setChecked(true);
            TopicEvent.post((JobPosition) adapter.getChild(0, 0));
        }
        MethodBeat.o(87210);
    }

    @Override
    public void showError(String message) {
        MethodBeat.i(87211);
        ToastUtils.show(getContext(), message);
        MethodBeat.o(87211);
    }

    public interface TradeCallback {

        void onListCreated(ListView listView);

    }
}
