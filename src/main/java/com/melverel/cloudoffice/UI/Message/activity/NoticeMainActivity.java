package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.NoticeMainAdapterV3;
import com.melverel.cloudoffice.UI.Task.Model.OnIndexChangeListener;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageLoadCallback;
import com.melverel.cloudoffice.UI.Message.model.UnreadNoticeResponse;
import com.melverel.cloudoffice.UI.Message.presenter.RecentContactsPresenter;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.view.ptr.b.PtrUtil;
import com.melverel.cloudoffice.UI.Message.entity.UnreadNoticeItem;
import com.melverel.cloudoffice.View.CustomViewPager;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 通知：每类通知（任务、日程、资讯、系统）一页，页签上是类名，打开时定位到指定的那一页。
 */
public class NoticeMainActivity extends MVPBaseActivity<RecentContactsPresenter> implements MessageLoadCallback {

    private static final String KEY_ITEMS = "notice_items";
    private static final String KEY_TYPE = "notice_type";

    PagerSlidingTabStripWithRedDot mTabs;
    CustomViewPager mViewPager;
    View fragment_switch_group;
    SwipeRefreshLayout swipeRefreshLayout;

    private final List<UnreadNoticeItem> noticeItems = new ArrayList<>();

    private NoticeMainAdapterV3 pagerAdapter;

    /** The organisation tabs over the pager of their notices, with pull to refresh. */
    @Override
    public int getLayoutResId() {
        return R.layout.notice_main_activity;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected RecentContactsPresenter createPresenter() {
        return new RecentContactsPresenter();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable items = getIntent().getSerializableExtra(KEY_ITEMS);
        if (items instanceof List) {
            noticeItems.addAll((List<UnreadNoticeItem>) items);
        }
        String type = getIntent().getStringExtra(KEY_TYPE);
        // 切到某一页时让它加载自己的通知（各页只在 onIndexChanged 时拉取）
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pagerAdapter.getFragmentAt(position) instanceof OnIndexChangeListener) {
                    ((OnIndexChangeListener) pagerAdapter.getFragmentAt(position)).onIndexChanged(position);
                }
            }
        });
        // 下拉时重新拉取各组织的未读通知
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.loadContactList());
        showPages(type);
    }

    /** One page per notice item, of the kind its nid names (NoticeMainAdapterV3); opens at the page of type. */
    private void showPages(String type) {
        pagerAdapter = new NoticeMainAdapterV3(getSupportFragmentManager(), noticeItems);
        pagerAdapter.createFragments();
        mViewPager.setAdapter(pagerAdapter);
        mTabs.setViewPager(mViewPager);
        fragment_switch_group.setVisibility(noticeItems.size() > 1 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < noticeItems.size(); i++) {
            if (TextUtils.equals(noticeItems.get(i).getNid(), type)) {
                // once laid out, so that the page exists when it is told to load (onPageSelected)
                int page = i;
                mViewPager.post(() -> mViewPager.setCurrentItem(page));
                break;
            }
        }
    }

    @Override
    public void onMessageLoaded(UnreadNoticeResponse response) {
        PtrUtil.setRefreshing(false, swipeRefreshLayout);
        if (response.getNotice() != null && response.getNotice().getUnreadItems() != null) {
            noticeItems.clear();
            noticeItems.addAll(response.getNotice().getUnreadItems());
            showPages(response.getNotice().getCurType());
        }
    }

    @Override
    public void onMessageLoadFailed(int state, String error) {
        PtrUtil.setRefreshing(false, swipeRefreshLayout);
        ToastUtils.show(this, error);
    }

    public static class NoticeLauncher {
        private final Context context;
        private List<UnreadNoticeItem> noticeItems;
        private String type;

        public NoticeLauncher(Context context) {
            this.context = context;
        }

        public NoticeLauncher setNoticeItems(List<UnreadNoticeItem> noticeItems) {
            this.noticeItems = noticeItems;
            return this;
        }

        /** 打开时显示的那一页（通知类别 nid） */
        public NoticeLauncher setType(String type) {
            this.type = type;
            return this;
        }

        public void launch() {
            Intent intent = new Intent(context, NoticeMainActivity.class);
            intent.putExtra(KEY_ITEMS, noticeItems == null ? new ArrayList<UnreadNoticeItem>() : new ArrayList<>(noticeItems));
            intent.putExtra(KEY_TYPE, type);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        public void start() {
            launch();
        }
    }
}
