package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.GroupListAdapter;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.Model.TgroupList;
import com.melverel.cloudoffice.UI.Message.controller.MsgContactController.UseCache;
import com.melverel.cloudoffice.UI.Message.controller.MsgRoundTableController;
import com.melverel.cloudoffice.UI.Message.event.push.DelTgroupPushEvent;
import com.melverel.cloudoffice.UI.Message.share.model.ShareModel;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.SwipeRefreshLayout.OnRefreshListener;
import com.melverel.view.ptr.b.PtrUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists groups for picking: in single-choice mode a tap reports the group to the host, in
 * multi-choice mode a tap toggles its selection.
 */
public class GroupListFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnRefreshListener {

    private ListView listView;
    private SwipeRefreshLayout refreshLayout;

    private GroupListAdapter adapter;
    private MsgRoundTableController controller;
    private boolean singleChoice = true;
    private OnGroupListListener listener;
    private View emptyView;
    private ImageView emptyImage;
    private TextView emptyText;
    private String circleId;
    /**
     * Sorts groups by create time, newest first.
     */
    Comparator comparator = new DescendingComparator(this);

    public static GroupListFragment newInstance(boolean singleChoice, String circleID) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("single_choice", singleChoice);
        bundle.putString("circleID", circleID);
        GroupListFragment personsListFragment = new GroupListFragment();
        personsListFragment.setArguments(bundle);
        return personsListFragment;
    }

    /**
     * 刷新适配器
     */
    private void refreshAdapter(List list) {
        adapter.setItems(list);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host may not implement the listener; then listener stays null and every callback
            // is skipped.
            listener = (OnGroupListListener) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            singleChoice = getArguments().getBoolean("single_choice", true);
            circleId = getArguments().getString("circleID");
        }
        // Runs here and not in onCreateView because findViews looks up views in the activity, and
        // setupAdapter uses getView(), which is only set once onCreateView returns.
        init();
    }

    /**
     * Order matters: the adapter needs the views, the listeners need the adapter, and the cache
     * load needs the controller. Results come back later as a TgroupList event, so registering
     * first keeps that event from being missed.
     */
    public void init() {
        EventBusUtil.register(this);
        findViews();
        setupAdapter();
        setListeners();
        createController();
        setupExtra();
        if (listener != null) {
            listener.onLoadStart();
        }
        loadFromCache();
    }

    private void setupExtra() {

    }

    public void findViews() {
        // These ids are looked up in the whole activity, not only inside this fragment's view.
        refreshLayout = (SwipeRefreshLayout) getActivity().findViewById(R.id.refresh_layout);
        listView = (ListView) getActivity().findViewById(R.id.lv_persons);
    }

    public void createController() {
        controller = new MsgRoundTableController(getActivity());
    }

    public void setListeners() {
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        refreshLayout.setOnRefreshListener(this);
    }

    public void setupAdapter() {
        adapter = new GroupListAdapter(getActivity());
        adapter.setItems(new ArrayList());
        listView.setAdapter(adapter);
        // In multi-choice mode the adapter shows selection, and the selection is kept in each
        // Tgroup's hidden flag.
        adapter.setCheckable(!singleChoice);
        emptyView = getView().findViewById(R.id.layout_group_empty);
        emptyImage = (ImageView) emptyView.findViewById(R.id.empty_box_img);
        emptyText = (TextView) emptyView.findViewById(R.id.empty_box_text);
        emptyImage.setImageResource(R.mipmap.message_image_chat_empty);
        emptyText.setText(R.string.cloudmessage_chat_group_empty);
        emptyText.setGravity(Gravity.CENTER);
        if (listener != null) {
            listener.hideEmptyView(emptyView);
        }
    }

    public void loadFromCache() {
        controller.loadTgroups(circleId, UseCache.ONLY_USE_CACHE);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (singleChoice) {
            // Taps on header rows are ignored in single-choice mode. The multi-choice branch does
            // no such check.
            if (position >= listView.getHeaderViewsCount()) {
                Object data = adapter.getItem(position);

                if (listener != null && data instanceof Tgroup) {
                    Tgroup tgroup = (Tgroup) data;
                    listener.onGroupClick(tgroup);
                }
            }
        } else {
            Tgroup tgroup = adapter.getItem(position);
            tgroup.setHidden(!tgroup.getHidden());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns a ShareModel for each group whose hidden flag is set, which is the multi-choice
     * selection.
     */
    public ArrayList getSelectedGroups() {
        ArrayList<ShareModel> list = new ArrayList<>();
        for (Tgroup tgroup : (ArrayList<Tgroup>) adapter.getItems()) {
            if (tgroup.getHidden()) {
                list.add(new ShareModel(tgroup));
            }
        }
        return list;
    }

    @Override
    public void onRefresh() {
        PtrUtil.setRefreshing(true, refreshLayout);
        // An empty circleId refreshes from the network, while a set circleId only reloads the
        // cache.
        if (TextUtils.isEmpty(circleId)) {
            controller.loadTgroups(circleId, UseCache.ONLY_USE_NETWORK);
        } else {
            controller.loadTgroups(circleId, UseCache.ONLY_USE_CACHE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    public void onEventMainThread(TgroupList tgroups) {
        handleGroups(tgroups);
    }
    private void handleGroups(TgroupList tgroups) {
        // Refreshing is stopped and the host told before the success check, so a failed load still
        // ends the spinner.
        PtrUtil.setRefreshing(false, refreshLayout);
        if (listener != null) {
            listener.onRefreshDone();
        }
        if (tgroups.isSuccess()) {
            List list = (ArrayList) tgroups.getGroups();
            if (list != null) {
                // A non-empty list is sorted in place and then shown. An empty one only shows the
                // empty view and leaves the old rows in the adapter. A null list changes nothing.
                if (list.size() > 0) {
                    if (listener != null) {
                        listener.hideEmptyView(emptyView);
                    }
                    Collections.sort(list, comparator);
                    refreshAdapter(list);
                } else {
                    if (listener != null) {
                        listener.showEmptyView(emptyView);
                    }
                }
            }
        }
    }

    /**
     * Removes the first row whose group id equals event.getAvatar(), then stops.
     */
    public void onEventMainThread(DelTgroupPushEvent event) {
        if (event.isRemoved()) {
            List<Tgroup> list = adapter.getItems();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getGroupId().equals(event.getAvatar())) {
                    list.remove(i);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
    public interface OnGroupListListener {

        void onGroupClick(Tgroup tgroup);

        void onLoadStart();

        void onRefreshDone();

        void hideEmptyView(View emptyView);

        void showEmptyView(View emptyView);
    }

    /**
     * 按创建时间倒序排序
     */
    static class DescendingComparator implements Comparator {
        final GroupListFragment fragment;

        DescendingComparator(GroupListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public int compare(Object object1, Object object2) {
            return compareDescending((Tgroup) object1, (Tgroup) object2);
        }

        public int compareDescending(Tgroup p1, Tgroup p2) {
            // Arguments are swapped, so later create times sort first. A null create time throws.
            return p2.getCreateTime().compareTo(p1.getCreateTime());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Request 302 returns a Tgroup; every listed row with the same group id gets marked as
            // selected.
            if (requestCode == 302) {
                Tgroup tgroup = (Tgroup) data.getSerializableExtra("tgroup");
                for (Tgroup info : (ArrayList<Tgroup>) adapter.getItems()) {
                    if (tgroup.getGroupId().equals(info.getGroupId())) {
                        info.setHidden(true);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
