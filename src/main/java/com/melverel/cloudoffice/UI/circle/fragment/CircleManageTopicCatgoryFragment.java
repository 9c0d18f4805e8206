package com.melverel.cloudoffice.UI.circle.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.adapter.CircleTopicCategorySetAdapter;
import com.melverel.cloudoffice.UI.circle.event.EmptyEvent;
import com.melverel.cloudoffice.UI.circle.event.PairListEvent;
import com.melverel.cloudoffice.UI.circle.model.CategoryList;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo;
import com.melverel.cloudoffice.UI.circle.request.CircleApiClient;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

import de.greenrobot.event.EventBus;

/**
 * Lets backend users manage topic categories in pages; data is loaded once through CircleApiClient
 * and results come back as handler messages.
 */
public class CircleManageTopicCatgoryFragment extends AbsCircleBackendFragment {
    @BindView(R.id.catgory_tab)
    PagerSlidingTabStripWithRedDot mIndicator;

    @BindView(R.id.pager_category)
    ViewPager mPager;

    CircleTopicCategorySetAdapter topicCategoryAdapter;
    String groupId;
    CategoryList categoryData;
    private CircleApiClient circleApi;

    private Handler handler;

    public CircleManageTopicCatgoryFragment() {
        MethodBeat.i(87539);
        // The handler holds the fragment weakly, so a reply arriving after the fragment is gone
        // does not keep it alive.
        handler = new CategoryHandler(this);
        topicChanged = false;
        MethodBeat.o(87539);
    }

    @Override
    public int getLayoutId() {
        return R.layout.r5;
    }

    protected boolean usePresenter() {
        return false;
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(87540);
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered only in onDestroy, so events are received while paused
        // too.
        EventBusUtil.register(this);
        if (getArguments() != null) {
            groupId = getArguments().getString("key_common_gid");
        }
        // If categories were already loaded, for example when the view is recreated, the pager is
        // rebuilt without a new request.
        if (categoryData == null) {
            showLoading();
            circleApi = new CircleApiClient(handler);
            circleApi.loadCategories(groupId);
        } else {
            initPager();
        }
        MethodBeat.o(87540);
    }

    private void initPager() {
        MethodBeat.i(87541);
        topicCategoryAdapter = new CircleTopicCategorySetAdapter(categoryData, getFragmentManager());
        if (topicCategoryAdapter != null) {
            mPager.setAdapter(topicCategoryAdapter);
            mIndicator.setViewPager(mPager);
        } else {
            ToastUtils.show(getContext(), getString(R.string.bt8));
        }
        MethodBeat.o(87541);
    }

    @Override
    public void onPause() {
        MethodBeat.i(87542);
        super.onPause();
        MethodBeat.o(87542);
    }

    public void notifyCategoryChanged() {
        MethodBeat.i(87543);
        // Posts only after a change was reported and data exists; with no data nothing is sent.
        if (categoryData != null && topicChanged) {
            EventBus.getDefault().post(new PairListEvent(categoryData.getCategories(), categoryData.getRecommends()));
        }
        MethodBeat.o(87543);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(87544);
        EventBusUtil.unregister(this);
        super.onDestroy();
        MethodBeat.o(87544);
    }

    @Override
    public void showCircle(GroupInfo mCircle) {
    }

    /**
     * Progress and loading indicators are hidden for every message, even codes other than 13 and
     * 14.
     */
    public void handleMessage(Message msg) {
        MethodBeat.i(87545);
        hideProgress();
        hideLoading();
        switch (msg.what) {
            case 13:
                // Code 13 carries the loaded category list; code 14 carries an error text, which
                // is shown before the host activity closes.
                categoryData = (CategoryList) msg.obj;
                initPager();
                break;
            case 14:
                ToastUtils.show(getContext(), ((String) msg.obj));
                getActivity().finish();
                break;
        }
        MethodBeat.o(87545);
    }

    public void onEventMainThread(EmptyEvent res) {
        MethodBeat.i(87546);
        // The flag stays true from here on, so later calls to notifyCategoryChanged keep posting.
        topicChanged = true;
        notifyCategoryChanged();
        MethodBeat.o(87546);
    }

    public boolean topicChanged;

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    /**
     * Forwards messages to the referenced fragment's handleMessage.
     */
    private static class CategoryHandler extends WeakHandler<CircleManageTopicCatgoryFragment> {
        public CategoryHandler(CircleManageTopicCatgoryFragment circleFragment) {
            super(circleFragment);
        }

        public void handleRef(Message msg, CircleManageTopicCatgoryFragment ref) {
            MethodBeat.i(87371);
            ref.handleMessage(msg);
            MethodBeat.o(87371);
        }

        public void handleMessage(Message msg, Object ref) {
            MethodBeat.i(87372);
            handleRef(msg, (CircleManageTopicCatgoryFragment) ref);
            MethodBeat.o(87372);
        }
    }
}
