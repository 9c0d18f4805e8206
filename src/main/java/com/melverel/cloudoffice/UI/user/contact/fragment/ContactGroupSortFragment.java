package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.InjectView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.CloudGroupAdapter;
import com.melverel.cloudoffice.UI.user.contact.event.ReloadEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupOperation;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactDepartmentView;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.dragsortlist.DragSortListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fragment that reorders contact groups by drag and drop; each accepted drop is applied to a
 * copied tree and sent to the presenter, and the copy replaces the shown tree only on success.
 */
public class ContactGroupSortFragment extends ContactBaseFragmentV2
        implements DragSortListView.DragListener,
        DragSortListView.DropListener, DragSortListView.StartAndEndDragListener, ContactDepartmentView {

    @InjectView(R.id.drag_list)
    DragSortListView mDragSortListView;
    CloudGroupAdapter adapter;
    private CloudGroup sortGroup;
    private ContactGroupResult2 sortGroupList;
    private CloudGroup rootGroup;
    /**
     * Working copy of rootGroup made when a drag starts; edits go here so a failed sort can fall
     * back to rootGroup.
     */
    private CloudGroup pendingGroup;
    /**
     * Set after any successful sort so the group caches are refreshed once when the fragment goes
     * away.
     */
    private boolean changed;
    private boolean dragging;
    private boolean submitting;

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        if (arguments != null) {
            // Both values may be absent; without the list rootGroup stays null and no rows are
            // loaded.
            sortGroup = arguments.getParcelable("contact_cloud_group_sort");
            sortGroupList = arguments.getParcelable("contact_cloud_group_sort_list");
        }

        if (sortGroupList != null) {
            rootGroup = CloudGroup.buildTree(sortGroupList.getGroups());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_contact_group_sort;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDragSortListView.setDragListener(this);
        mDragSortListView.setDropListener(this);
        mDragSortListView.setStartAndEndDragListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new CloudGroupAdapter(getActivity(), true);
        // The adapter must exist before rows are loaded into it, and rows are loaded before it is
        // attached to the list.
        loadGroupChildren(rootGroup);
        mDragSortListView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        if (changed) {
            // Cache refresh runs only if at least one sort succeeded, so leaving without changes
            // costs nothing.
            ReloadEvent.post();
        }
        super.onDestroy();
    }

    protected boolean isSortable() {
        return true;
    }

    @Override
    protected boolean shouldCreatePresenter() {
        return true;
    }

    @Override
    protected ContactBaseView createPresenter() {
        return this;
    }

    @Override
    public void showEmpty() {
        // The sort list has no empty state of its own.
    }

    @Override
    public void onDragStarted() {
        // The list has no pre-drag hook, so the working copy is made as the drag starts.
        canStartDrag();
        dragging = true;
        showLoadingView();
    }

    @Override
    public void onDragStopped() {
        dragging = false;
        hideLoadingView();
    }

    /**
     * Commits the edited copy: the view is rebuilt from it, then it becomes the new root and the
     * old tree is released.
     */
    @Override
    public void onSuccess(GroupOperation result) {
        loadGroupChildren(pendingGroup);
        CloudGroup old = rootGroup;
        rootGroup = pendingGroup;
        old.detachSubGroups();
        pendingGroup = null;
        changed = true;
        submitting = false;
    }

    @Override
    public void onFailure(GroupOperation result) {
        // The view is rebuilt from the unchanged root so a rejected move snaps back; the working
        // copy is released and cleared.
        submitting = false;
        loadGroupChildren(rootGroup);
        if (pendingGroup != null) {
            pendingGroup.detachSubGroups();
            pendingGroup = null;
        }
        ToastUtils.show(getActivity(), result.getErrorMessage());
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void drag(int from, int to) {
        // Moves only the visible row while dragging; the tree is not touched until the drop.
        adapter.moveItem(from, to, false);
    }

    @Override
    public void drop(int from, int to) {
        // A drop in place changes nothing and leaves pendingGroup as copied.
        if (from != to) {
            boolean moved = moveGroup(from, to);
            if (!moved) {
                // A refused move puts the row back where it started.
                adapter.moveItem(to, from, true);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public boolean canStartDrag() {
        // Refuses a second drag while one is running or a sort awaits its reply, so pendingGroup
        // is not overwritten.
        if (dragging || submitting) {
            return false;
        }
        // Fresh copy per drag so each move is worked on top of the last committed tree.
        pendingGroup = rootGroup.deepCopy();
        return true;
    }

    public void onStopDrag() {

    }

    private void loadGroupChildren(CloudGroup root) {
        if (root != null) {
            // Rows are flattened from a copy so adapter items are separate objects from the tree
            // nodes.
            List<CloudGroup> groupList = root.deepCopy().flattenSubtree(false);
            for (CloudGroup cloudGroup : groupList) {
                // Top-level rows lose their parent link so they show as having no parent group.
                if (cloudGroup.getParent().isVirtualRoot()) {
                    cloudGroup.setParent(null);
                }
            }
            adapter.replaceItems(groupList);
        }
    }

    /**
     * Applies the drop at adapter row "to" to pendingGroup and sends the new order; returns false
     * when the move is refused and nothing is sent.
     */
    private boolean moveGroup(int from, int to) {
        boolean result = false;
        if (pendingGroup == null || from == to || submitting) {
            return false;
        }
        CloudGroup group = pendingGroup.findByCateId(adapter.getItem(to).getCateId());
        int level = group.getGrade();
        CloudGroup parent;
        // Level 1 rows hang directly under the root; deeper rows take as parent the nearest row
        // above them one level up.
        if (level == 1) {
            parent = pendingGroup;
        } else {
            parent = null;
            for (int i = to - 1; i >= 0; i--) {
                CloudGroup item = adapter.getItem(i);
                if (item.getGrade() == level - 1) {
                    parent = pendingGroup.findByCateId(item.getCateId());
                    break;
                }
            }
        }
        if (parent == null) {
            ToastUtils.showResource(getActivity(), R.string.contact_group_sort_error1);
            return result;
        }

        List<CloudGroup> localGroup = adapter.getGroups();
        // A row shallower than both neighbours would split another group's children, so it is
        // refused.
        if (isLocalPeak(group, to, localGroup)) {
            ToastUtils.showResource(getActivity(), R.string.contact_group_sort_error1);
            return result;
        }
        CloudGroup oldParent = group.getParent();
        if (oldParent == null) {
            return result;
        }
        String newParentGid = parent.getCateId();
        String oldParentGid = oldParent.getCateId();
        int oldJoinCount = parent.getSubGroupCount();
        List<CloudGroup> joinGroup;
        // Same parent: only same-level rows between the two positions are re-keyed, and a range
        // already matching the parent's child order is refused as no change.
        if (TextUtils.equals(newParentGid, oldParentGid)) {
            joinGroup = getGroupsInRange(level, from, to);
            if (containsSubsequence(joinGroup, parent.getSubGroups())) {
                ToastUtils.showResource(getActivity(), R.string.contact_group_sort_error1);
                return result;
            }
        } else {
            // New parent: the node is moved in the tree, and the shown row is relinked so later
            // drops see the new parent.
            oldParent.removeSubGroup(group);
            parent.addSubGroup(group);
            CloudGroup temp = adapter.getItem(to);
            temp.setParent(null);
            temp.setParentId(newParentGid);
            joinGroup = getSiblingsFrom(to);
        }
        // Sort keys are reused from the moved rows, reordered, and written to both the rows and
        // the parent's nodes so they agree.
        if (oldJoinCount > 0 && joinGroup != null && !joinGroup.isEmpty()) {
            List<Integer> maxAndMin = computeSortKeys(joinGroup);
            Map<String, CloudGroup> nodeHashMap = parent.getSubGroupMap();
            for (int i = 0; i < joinGroup.size(); i++) {
                CloudGroup cloudGroup = joinGroup.get(i);
                int key = maxAndMin.get(i);
                cloudGroup.setSort(key);
                CloudGroup inMap = nodeHashMap.get(cloudGroup.getCateId());
                inMap.setSort(key);
            }
            parent.sortSubGroups();
        }
        submitting = true;
        presenter.submitGroups(contactGid, joinGroup, false);
        result = true;
        return result;
    }


    /**
     * Returns the row at fromPosition and every later row on its level, stopping at the first
     * shallower row; null when the position is out of range.
     */
    private List<CloudGroup> getSiblingsFrom(int fromPosition) {
        if (fromPosition >= 0 && fromPosition < adapter.getCount()) {
            CloudGroup from = adapter.getItem(fromPosition);
            int level = from.getGrade();
            List<CloudGroup> list = new ArrayList<>();
            list.add(from);
            for (int i = fromPosition + 1; i < adapter.getCount(); i++) {
                CloudGroup temp = adapter.getItem(i);
                if (level > temp.getGrade()) {
                    break;
                }
                if (level == temp.getGrade()) {
                    list.add(temp);
                }
            }
            return list;
        }
        return null;
    }

    /**
     * Copies the same-level rows between from and to, either order inclusive; null if either end
     * is out of range.
     */
    private List<CloudGroup> getGroupsInRange(int level, int from, int to) {
        List<CloudGroup> res = null;
        if (from >= 0 && from < adapter.getCount() && to >= 0 && to < adapter.getCount()) {
            int begin = Math.min(from, to);
            int end = Math.max(from, to);
            res = new ArrayList<>();
            for (int i = begin; i <= end; i++) {
                CloudGroup item = adapter.getItem(i);
                CloudGroup clone = new CloudGroup(item);
                if (level == clone.getGrade()) {
                    res.add(clone);
                }
            }
        }
        return res;
    }

    /**
     * Returns the groups' existing sort values made distinct and ascending, so they can be handed
     * out in the new row order. Example: keys 5, 5, 7 become 5, 6, 7, and 5, 5, 6 becomes
     * 5, 6, 7.
     */
    private List<Integer> computeSortKeys(List<CloudGroup> groups) {
        List<Integer> result = null;
        if (groups != null && !groups.isEmpty()) {
            result = new ArrayList<>(groups.size());
            Set<Integer> check = new HashSet<>(groups.size());
            for (CloudGroup cloudGroup : groups) {
                result.add(cloudGroup.getSort());
                check.add(cloudGroup.getSort());
            }
            Collections.sort(result);

            if (result.size() != check.size()) {
                Integer prev = null;
                Integer now;
                for (int i = 0; i < result.size(); i++) {
                    now = result.get(i);
                    if (prev != null && now <= prev) {
                        now = prev + 1;
                        result.set(i, now);
                    }
                    prev = now;
                }
            }
        }
        return result;
    }

    /**
     * True only for an inner position whose level is below both neighbours; the first and last
     * rows are never peaks.
     */
    private boolean isLocalPeak(CloudGroup item, int position, List<CloudGroup> list) {
        boolean rst = false;
        if (position > 0 && position < list.size() - 1) {
            CloudGroup prev = list.get(position - 1);
            CloudGroup after = list.get(position + 1);
            rst = item.getGrade() < prev.getGrade() && item.getGrade() < after.getGrade();
        }
        return rst;
    }

    /**
     * True when originalList's gids appear in the same order as a run in tmpList, starting where
     * its first gid is found; if that gid is absent the run is checked from index 0.
     */
    private boolean containsSubsequence(List<CloudGroup> originalList, List<CloudGroup> tmpList) {
        boolean rst = false;
        if (originalList != null && tmpList != null && !originalList.isEmpty() && originalList.size() <= tmpList.size()) {
            CloudGroup temp = originalList.get(0);
            int beginIndex = 0;
            for (int i = 0; i < tmpList.size(); i++) {
                CloudGroup item = tmpList.get(i);
                if (TextUtils.equals(temp.getCateId(), item.getCateId())) {
                    beginIndex = i;
                    break;
                }
            }

            for (int i = 0; i < originalList.size(); i++) {
                temp = originalList.get(i);
                if (i + beginIndex >= tmpList.size()) {
                    return rst;
                }
                CloudGroup tmp = tmpList.get(i + beginIndex);
                if (!TextUtils.equals(temp.getCateId(), tmp.getCateId())) {
                    return rst;
                }
            }
            rst = true;
        }
        return rst;
    }

    public static class ArgsBuilder extends
            com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragmentV2.ArgsBuilder {

        private CloudGroup group;

        private ContactGroupResult2 groupList;

        public ArgsBuilder setGroup(CloudGroup group) {
            this.group = group;
            return this;
        }

        public ArgsBuilder setGroupList(ContactGroupResult2 groupList) {
            this.groupList = groupList;
            return this;
        }

        @Override
        protected void fillArguments(Bundle bundle) {
            super.fillArguments(bundle);
            bundle.putParcelable("contact_cloud_group_sort", group);
            bundle.putParcelable("contact_cloud_group_sort_list", groupList);
        }

    }
}
