package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.entity.TaskTagHelper;
import com.melverel.cloudoffice.UI.Task.Model.TaskCountModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskTab;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OfficeTabDynamicPagerAdapter extends OpenFragmentStatePagerAdapter {
    private final int mode = 1;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String userId;

    private final int[] tabIds = new int[]{
        R.id.tag_fav, R.id.tag_done, R.id.tag_task, R.id.tag_apply, R.id.tag_report,
        R.id.tag_task_dynamic, R.id.tag_post, R.id.tag_end, R.id.tag_statistics
    };
    private List<TaskTab> tabs = new ArrayList<>();

    private FragmentManager fragmentManager;
    private Context context;
    private int pendingTabId = 0;
    OnTabEmptyListener emptyListener;

    public interface OnTabSelectionListener {
        void currentTab(TaskTab tab, boolean force);
    }

    public interface OnTabEmptyListener {
        void isTabEmpty(boolean isEmpty);
    }

    public interface OnRelocationListener {
        void relocationTab();
    }

    @Override
    protected int findPosition(Object object) {
        TaskTab tab = (TaskTab) object;
        return getTabPosition(tab);
    }

    @Override
    protected boolean isSameItem(Object data1, Object data2) {
        TaskTab tab1 = (TaskTab) data1;
        TaskTab tab2 = (TaskTab) data2;
        return isSameTab(tab1, tab2);
    }

    @Override
    public Object getItemData(int position) {
        return getTab(position);
    }

    public OfficeTabDynamicPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
        this.fragmentManager = fragmentManager;
        // Only messages with what == 1 refresh the adapter. It is bound to the main looper, so
        // notifyDataSetChanged always runs on the UI thread, even when posted from elsewhere.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what == 1){
                    OfficeTabDynamicPagerAdapter.this.notifyDataSetChanged();
                }
            }
        };
    }

    public void setTabEmptyListener(OnTabEmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // The empty callback fires after every refresh, and only when a listener has been set. It
        // reports whether the tab list is empty at that moment.
        com.annimon.stream.Optional.ofNullable(emptyListener).ifPresent(l -> {
            notifyTabEmpty(l);
        });
    }

    private void notifyTabEmpty(OnTabEmptyListener l) {
        l.isTabEmpty(tabs.isEmpty());
    }

    public Fragment getTabFragment(int pos) {
        // A tab's stored fragment may not be attached, for example after state restore. In that
        // case the fragment is looked up in the manager by the tab's toString() tag instead.
        return tabs.get(pos).getFragment().isAdded() ? tabs.get(pos).getFragment() : fragmentManager.findFragmentByTag(tabs.get(pos).toString());
    }

    public List<TaskTab> getTabs() {
        return tabs;
    }

    /**
     * This copies the given list into the existing one instead of keeping a reference. Later
     * changes to the caller's list do not affect the adapter.
     */
    public void setTabs(List<TaskTab> tabs) {
        this.tabs.clear();
        this.tabs.addAll(tabs);
        notifyDataSetChanged();
    }

    private Handler handler;

    //根据tab排序规则插入tab,再按顺序排序
    public void addTab(TaskTab tab) {
       // The fav tab always goes first and the statistics tab always goes last. The others are
       // placed relative to their nearest existing neighbour, falling back to the front or the end
       // when none is present.
       if (R.id.tag_fav == tab.getTid()) {
            tabs.add(0, tab);
        } else if (R.id.tag_statistics == tab.getTid()) {
            tabs.add(tabs.size(), tab);
        } else if (R.id.tag_done == tab.getTid()) {
            if(!tabs.isEmpty() && R.id.tag_fav == tabs.get(0).getTid()) {
                tabs.add(1, tab);
            }else {
                tabs.add(0, tab);
            }
        } else if (R.id.tag_task == tab.getTid()) {
            // The task tab goes just before done, or just after fav, or at index 0.
            TaskTab tabDone = com.annimon.stream.Stream.of(tabs).filter((com.annimon.stream.function.Predicate<TaskTab>) t -> t.getTid() == R.id.tag_done).findFirst().orElse(null);
            if (null != tabDone) {
                tabs.add(tabs.indexOf(tabDone), tab);
            } else {
                TaskTab tabFav = com.annimon.stream.Stream.of(tabs).filter((com.annimon.stream.function.Predicate<TaskTab>) t -> t.getTid() == R.id.tag_fav).findFirst().orElse(null);
                if (null != tabFav) {
                    tabs.add(tabs.indexOf(tabFav) + 1, tab);
                } else {
                    tabs.add(0, tab);
                }
            }
        } else if (R.id.tag_apply == tab.getTid()) {
            TaskTab tabTask = com.annimon.stream.Stream.of(tabs).filter((com.annimon.stream.function.Predicate<TaskTab>) t -> t.getTid() == R.id.tag_task).findFirst().orElse(null);
            if (null != tabTask) {
                tabs.add(tabs.indexOf(tabTask) + 1, tab);
            } else {
                TaskTab tabDone = com.annimon.stream.Stream.of(tabs).filter((com.annimon.stream.function.Predicate<TaskTab>) t -> t.getTid() == R.id.tag_done).findFirst().orElse(null);
                if (null != tabDone) {
                    tabs.add(tabs.indexOf(tabDone) + 1, tab);
                } else {
                    TaskTab tabFav = com.annimon.stream.Stream.of(tabs).filter((com.annimon.stream.function.Predicate<TaskTab>) t -> t.getTid() == R.id.tag_fav).findFirst().orElse(null);
                    if (null != tabFav) {
                        tabs.add(tabs.indexOf(tabFav) + 1, tab);
                    } else {
                        tabs.add(0, tab);
                    }
                }
            }
        } else if (R.id.tag_report == tab.getTid()) {
            TaskTab tabApply = com.annimon.stream.Stream.of(tabs).filter((com.annimon.stream.function.Predicate<TaskTab>) t -> t.getTid() == R.id.tag_apply).findFirst().orElse(null);
            if (null != tabApply) {
                tabs.add(tabs.indexOf(tabApply) + 1, tab);
            } else {
                TaskTab tabTask = com.annimon.stream.Stream.of(tabs).filter((com.annimon.stream.function.Predicate<TaskTab>) t -> t.getTid() == R.id.tag_task).findFirst().orElse(null);
                if (null != tabTask) {
                    tabs.add(tabs.indexOf(tabTask) + 1, tab);
                } else {
                    TaskTab tabDone = com.annimon.stream.Stream.of(tabs).filter((com.annimon.stream.function.Predicate<TaskTab>) t -> t.getTid() == R.id.tag_done).findFirst().orElse(null);
                    if (null != tabDone) {
                        tabs.add(tabs.indexOf(tabDone) + 1, tab);
                    } else {
                        TaskTab tabFav = com.annimon.stream.Stream.of(tabs).filter((com.annimon.stream.function.Predicate<TaskTab>) t -> t.getTid() == R.id.tag_fav).findFirst().orElse(null);
                        if (null != tabFav) {
                            tabs.add(tabs.indexOf(tabFav) + 1, tab);
                        } else {
                            tabs.add(0, tab);
                        }
                    }
                }
            }
        } else if (R.id.tag_task_dynamic == tab.getTid()) {
            // The dynamic tab goes before post, else before end, else before statistics, else at
            // the end. This keeps it ahead of the tail group.
            TaskTab tabPublish = com.annimon.stream.Stream.of(tabs).filter((com.annimon.stream.function.Predicate<TaskTab>) t -> t.getTid() == R.id.tag_post).findFirst().orElse(null);
            if (null != tabPublish) {
                tabs.add(tabs.indexOf(tabPublish), tab);
            }else {
                TaskTab tabEnd = com.annimon.stream.Stream.of(tabs).filter((com.annimon.stream.function.Predicate<TaskTab>) t -> t.getTid() == R.id.tag_end).findFirst().orElse(null);
                if(null != tabEnd) {
                    tabs.add(tabs.indexOf(tabEnd), tab);
                }else {
                    TaskTab tabStatics = com.annimon.stream.Stream.of(tabs).filter((com.annimon.stream.function.Predicate<TaskTab>) t -> t.getTid() == R.id.tag_statistics).findFirst().orElse(null);
                    if (null != tabStatics) {
                        tabs.add(tabs.indexOf(tabStatics), tab);
                    } else {
                        tabs.add(tabs.size(), tab);
                    }
                }
            }
        } else if (R.id.tag_post == tab.getTid()) {
            TaskTab tabEnd = com.annimon.stream.Stream.of(tabs).filter((com.annimon.stream.function.Predicate<TaskTab>) t -> t.getTid() == R.id.tag_end).findFirst().orElse(null);
            if (null != tabEnd) {
                tabs.add(tabs.indexOf(tabEnd), tab);
            } else {
                TaskTab tabStatics = com.annimon.stream.Stream.of(tabs).filter((com.annimon.stream.function.Predicate<TaskTab>) t -> t.getTid() == R.id.tag_statistics).findFirst().orElse(null);
                if(null != tabStatics){
                    tabs.add(tabs.indexOf(tabStatics), tab);
                }else {
                    tabs.add(tabs.size(), tab);
                }
            }
        } else if (R.id.tag_end == tab.getTid()) {
            TaskTab tabStatics = com.annimon.stream.Stream.of(tabs).filter((com.annimon.stream.function.Predicate<TaskTab>) t -> t.getTid() == R.id.tag_statistics).findFirst().orElse(null);
            if(null != tabStatics){
                tabs.add(tabs.indexOf(tabStatics), tab);
            }else {
                tabs.add(tabs.size(), tab);
            }
        }

        // The sort runs after every insertion, so the final order comes from getOrder(), not from
        // the index picked above. The position-based insertion only decides the relative order of
        // tabs whose order values are equal.
        Collections.sort(tabs, (t1, t2) -> (t1.getOrder() - t2.getOrder()));

        // Refreshing is deferred through the main-looper handler with what == 1, about a second
        // later. A burst of addTab calls therefore triggers delayed refreshes rather than one per
        // insertion within the same call.
        handler.sendEmptyMessageDelayed(1,1000);
    }

    public com.annimon.stream.Optional<TaskTab> getTabsById(@IdRes int id) {
        return com.annimon.stream.Stream.of(tabs).filter((com.annimon.stream.function.Predicate<TaskTab>) t -> t.getTid() == id).findFirst();
    }

    public void removeTabsById(@IdRes int id) {
        com.annimon.stream.Stream.of(tabs).filter((com.annimon.stream.function.Predicate<TaskTab>) t -> t.getTid() == id).findFirst().ifPresent(t -> {
            removeTab(t);
        });
    }

    private void removeTab(TaskTab tab) {
        tabs.remove(tab);
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitleWithCount();
    }

    @Override
    public Fragment createFragment(int position) {
        return tabs.get(position).getFragment();
    }

    @Override
    protected void onItemRestored(ItemInfo item) {
        TaskTab t = (TaskTab) item.data;
        t.setFragment(item.fragment);
    }

    public TaskTab getTab(int index) {
        // This returns null for an index past the end. A negative index still throws.
        return (index >= getCount()) ? null : tabs.get(index);
    }

    protected boolean isSameTab(TaskTab tab1, TaskTab tab2) {
        // Tabs are compared by tid only, so two distinct objects with the same tid count as the
        // same page.
        return tab1 != null && tab2 != null && tab1.getTid() == tab2.getTid();
    }

    protected int getTabPosition(TaskTab tab) {
        // This returns -1 when no tab with that tid exists, and the pager treats that as a
        // position that is gone.
        return com.annimon.stream.Stream.of(tabs).filter((com.annimon.stream.function.Predicate<TaskTab>) t -> t.getTid() == tab.getTid()).findFirst().map((com.annimon.stream.function.Function<TaskTab, Integer>) t -> tabs.indexOf(t)).orElse(-1);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    /**
     * 根据各tab数量更新tab栏
     */
    public void updateTabs(TaskCountModel counts) {
        //检查user是否发生变化，如果变化需清空tab重新添加
        if (isUserChanged()) {
            tabs.clear();
        }
        //在taskCount中添加所有已有tab
        if (getCount() == 0) {
            addTabsFromCounts(counts);
        }
        // Nothing here calls notifyDataSetChanged, so callers must refresh the adapter themselves.
        Collections.sort(tabs, (t1, t2) -> (t1.getOrder() - t2.getOrder()));
    }

    /**
     * 重置tabs
     */
    public void resetTabs(TaskCountModel counts) {
        //在taskCount中添加所有已有tab
        tabs.clear();
        addTabsFromCounts(counts);
        Collections.sort(tabs, (t1, t2) -> (t1.getOrder() - t2.getOrder()));
    }

    /**
     * 给tab栏绑定数据 并通知更新UI
     */
    public void bindTabs(List<TaskTab> tabs, int selectedTabId, OnTabSelectionListener listener, OnRelocationListener mOnLocationListener) {
        // A null or empty list leaves the current tabs untouched and sends no refresh.
        if (tabs == null || tabs.isEmpty()) {
            return;
        }
        com.annimon.stream.Stream.of(tabs).forEach(tab -> {
            bindTab(mOnLocationListener, selectedTabId, listener, tab);
        });
        notifyDataSetChanged();
    }

    /**
     * 比较并绑定tab数据
     */
    private void bindTab(OnRelocationListener mOnLocationListener, int selectedTabId, OnTabSelectionListener listener, TaskTab tab) {
        if (hasTab(tab.getTid())) {
            // An incoming count of zero removes the existing tab and asks the host to relocate the
            // selection.
            if (tab.getNumber() == 0) {//数量为0的移除,且通知
                removeTabsById(tab.getTabId());
                if (mOnLocationListener != null) {
                    mOnLocationListener.relocationTab();
                }
            } else {
                // Only tabs whose number differs are touched. The selected tab takes the new count
                // directly. Other tabs of the listed kinds only get a red dot when the count
                // rises, and their stored number stays as it was.
                getTabsById(tab.getTabId()).filter((com.annimon.stream.function.Predicate<TaskTab>) t -> t.getNumber() != tab.getNumber()).ifPresent(t -> {
                    if (t.getTid() != selectedTabId) {
                        t.setShowRedDot((t.getTid() == R.id.tag_task || t.getTid() == R.id.tag_apply || t.getTid() == R.id.tag_report || t.getTid() == R.id.tag_task_dynamic) && tab.getNumber() > t.getNumber());
                    } else {
                        t.setNumber(tab.getNumber());//同步tag数量
                    }
                });
                listener.currentTab(tab, false);
            }
        } else if (tab.getNumber() > 0) {
            TaskTab t = TaskTagHelper.getInstance().resolveTag(context, tab.getTabId());
            t.setNumber(tab.getNumber());
            t.setShowRedDot(tab.getTid() == R.id.tag_task || tab.getTid() == R.id.tag_apply || tab.getTid() == R.id.tag_report ||tab.getTid() == R.id.tag_task_dynamic);
            addTab(t);
            listener.currentTab(tab, tab.getTid() == R.id.tag_task || tab.getTid() == R.id.tag_apply || tab.getTid() == R.id.tag_report);
        }
    }

    /**
     * 判断用户是否已经改变
     */
    private boolean isUserChanged() {
        // If the current user id is null, equals() returns false, so a changed user is reported.
        if (!YYWCloudOfficeApplication.getInstance().getGroupId().equals(userId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据各项数量组装tab
     */
    private void addTabsFromCounts(TaskCountModel counts) {
        if (counts.favCount > 0) {
            tabs.add(TaskTagHelper.getInstance().resolveTag(context, R.id.tag_fav));
        }
        if (counts.doneDoCount > 0) {
            tabs.add(TaskTagHelper.getInstance().resolveTag(context, R.id.tag_done));
        }
        if (counts.taskToDoCount > 0) {
            tabs.add(TaskTagHelper.getInstance().resolveTag(context, R.id.tag_task));
        }

        if (counts.applyToDoCount > 0) {
            tabs.add(TaskTagHelper.getInstance().resolveTag(context, R.id.tag_apply));
        }
        if (counts.reportToDoCount > 0) {
            tabs.add(TaskTagHelper.getInstance().resolveTag(context, R.id.tag_report));
        }
        if (counts.dynamicCount > 0) {
            tabs.add(TaskTagHelper.getInstance().resolveTag(context, R.id.tag_task_dynamic));
        }
        if (counts.createCount > 0) {
            tabs.add(TaskTagHelper.getInstance().resolveTag(context, R.id.tag_post));
        }
        if (counts.finishCount > 0) {
            tabs.add(TaskTagHelper.getInstance().resolveTag(context, R.id.tag_end));
        }
        // The statistics tab is added once, and only when no tab with its tid is already in the
        // list.
        Long statics = com.annimon.stream.Stream.of(tabs).filter((com.annimon.stream.function.Predicate<TaskTab>) t -> t.getTid() == R.id.tag_statistics).count();
        if(statics == 0 ) {
            tabs.add(TaskTagHelper.getInstance().resolveTag(context, R.id.tag_statistics));
        }
    }

    /**
     * 直接设置数量，count为-1时数量减一
     */
    public boolean setTabCount(int tabId, int count) {
        // Counts can only be set on task, apply or report tabs that exist. The method returns
        // false otherwise.
        if (hasTab(tabId) && isTaskApplyOrReport(tabId)) {
            com.annimon.stream.Stream.of(tabs).filter((com.annimon.stream.function.Predicate<TaskTab>) t -> t.getTid() == tabId).findFirst().ifPresent(t -> {
                // A count of -1 decrements the number but never goes below zero, for example 1
                // becomes 0 and 0 stays 0.
                if (count == -1) {
                    t.setNumber(t.getNumber() == 0 ? 0 : t.getNumber() - 1);
                } else {
                    t.setNumber(count);
                }
            });
            return true;
        }
        return false;
    }

    public void setPendingTabId(int pendingTabId) {
        this.pendingTabId = pendingTabId;
    }

    /**
     * 该ID的tab是否存在
     */
    public boolean hasTab(int tid) {
        // The method maps tids and returns true only when a match equals tid. Passing -1 would be
        // matched by the fallback value, giving true even with no such tab.
        return com.annimon.stream.Stream.of(tabs).map((com.annimon.stream.function.Function<TaskTab, Integer>) t -> t.getTid()).filter((com.annimon.stream.function.Predicate<Integer>) i -> i == tid).findFirst().orElse(-1) == tid;
    }

    private boolean isTaskApplyOrReport(int tabId) {
        return tabId == R.id.tag_task || tabId == R.id.tag_apply || tabId == R.id.tag_report;
    }
}
