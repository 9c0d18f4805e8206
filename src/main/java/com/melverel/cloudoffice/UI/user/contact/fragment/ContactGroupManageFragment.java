package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupOperation;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 联系人组管理页面
 */
public class ContactGroupManageFragment extends AbsContactGroupManageFragment {

    protected CloudGroup rootGroup;
    protected CloudGroup pendingRootGroup;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(65431);
        super.onActivityCreated(savedInstanceState);
        // rootGroup is only set once the sort list loads; showDeleteConfirm ignores null.
        showDeleteConfirm(rootGroup);
        MethodBeat.o(65431);
    }

    @Override
    public void onSuccess(GroupOperation groupOperation) {
        MethodBeat.i(65432);
        super.onSuccess(groupOperation);
        // The view is redrawn from the pending tree, which is then promoted to the committed root.
        // The old root's subgroups are detached after the swap.
        showDeleteConfirm(pendingRootGroup);

        CloudGroup oldRootGroup = this.rootGroup;
        this.rootGroup = pendingRootGroup;
        // Throws if no sort list has loaded yet, because rootGroup is still null.
        oldRootGroup.detachSubGroups();

        pendingRootGroup = null;
        MethodBeat.o(65432);
    }

    @Override
    public void onFailure(GroupOperation groupOperation) {
        MethodBeat.i(65433);
        // On failure the view goes back to the committed tree and the edited copy is discarded.
        super.onFailure(groupOperation);
        showDeleteConfirm(rootGroup);
        if (pendingRootGroup != null) {
            pendingRootGroup.detachSubGroups();
            pendingRootGroup = null;
        }
        MethodBeat.o(65433);
    }

    @Override
    public boolean canDrag() {
        MethodBeat.i(65434);
        boolean result = super.canDrag();
        if (result) {
            // Drags edit only this copy, so a failed request can restore rootGroup untouched.
            pendingRootGroup = rootGroup.deepCopy();
        }
        MethodBeat.o(65434);
        return result;
    }

    @Override
    protected void onSortListLoaded(ContactGroupResult2 result) {
        MethodBeat.i(65435);
        if (result == null) {
            MethodBeat.o(65435);
            return;
        }

        ContactGroupResult2 sortResult = new ContactGroupResult2();

        // 去掉特殊群组
        for (CloudGroup g : result.getGroups()) {
            // Ungrouped and contact-forbidden groups are left out, so they can never be dragged.
            if (g.isUngrouped() || CloudGroup.isContactForbidGroup(g)) {
                continue;
            }
            CloudGroup newGroup = new CloudGroup(g);
            sortResult.getGroups().add(newGroup);
        }

        sortList = sortResult;
        rootGroup = CloudGroup.buildTree(sortList.getGroups());

        if (groupAdapter != null) {
            showDeleteConfirm(rootGroup);
        }
        MethodBeat.o(65435);
    }


    protected void showDeleteConfirm(CloudGroup rootGroup) {
        MethodBeat.i(65436);
        if (rootGroup == null) {
            MethodBeat.o(65436);
            return;
        }
        // The tree is copied so that setting the parent to null for top-level display does not
        // alter rootGroup.
        CloudGroup copiedGroup = rootGroup.deepCopy();
        List<CloudGroup> flattedGroups = copiedGroup.flattenSubtree(false);
        for (CloudGroup g : flattedGroups) {
            if (g.getParent().isVirtualRoot()) {
                g.setParent(null);
            }
        }
        showGroups(flattedGroups);

        updateDragHandles();
        MethodBeat.o(65436);
    }

    private void updateDragHandles() {
        MethodBeat.i(65437);
        // 仅提示一次拖动手柄和编辑按钮
        if (groupAdapter.getCount() <= 0) {
            MethodBeat.o(65437);
            return;
        }
        // The guide is shown once: the flag is cleared before layout, so it is not repeated even
        // if the layout callback never finds a row.
        if (!SettingManager.ins().getChatSettings().isContactGroupManageFirstUse()) {
            MethodBeat.o(65437);
            return;
        }

        SettingManager.ins().getChatSettings().setContactGroupManageFirstUse(false);
        mDragSortListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                MethodBeat.i(65629);
                // The listener is removed first so the guide fires on one layout pass only.
                DisplayUtil.removeOnGlobalLayoutListener(mDragSortListView, this);

                int firstVisibleItemPosition = 0;
                int headerViewsCount = mDragSortListView.getHeaderViewsCount();
                int firstVisiblePosition = mDragSortListView.getFirstVisiblePosition();
                // This maps adapter position 0 to a child index by accounting for header views and
                // scrolling. For example, with 1 header and first visible position 1, delta is 0;
                // if the list has scrolled past the row, delta is negative and nothing is shown.
                int delta = firstVisibleItemPosition - (firstVisiblePosition - headerViewsCount);
                if (delta >= 0 && delta < mDragSortListView.getChildCount()) {
                    View child = mDragSortListView.getChildAt(delta);
                    View dragHandle = child.findViewById(R.id.drag_handle_icon);
                    View editIcon = child.findViewById(R.id.edit_icon);

                    if (fragmentListener != null) {
                        fragmentListener.onViewsChanged(dragHandle, editIcon);
                    }
                }
                MethodBeat.o(65629);
            }
        });

        MethodBeat.o(65437);
    }

    @Override
    protected boolean canDrop(int from, int to) {
        MethodBeat.i(65438);
        // Dropping is only possible during a sort, when a pending copy exists.
        if (pendingRootGroup == null) {
            MethodBeat.o(65438);
            return false;
        }
        if (from == to) {
            // 拖动位置未发生变化，不执行操作
            MethodBeat.o(65438);
            return false;
        }

        // The adapter has already moved the item, so the dragged group is looked up at the target
        // index.
        CloudGroup movingGroup = pendingRootGroup.findByCateId(groupAdapter.getItem(to).getCateId());
        int movingGrade = movingGroup.getGrade();

        CloudGroup dropGroup = null;

        // 非一级联系人组：向上查找上一级的联系人组作为新的父组
        if (movingGrade != 1) {
            // The nearest row above the target that is one grade higher becomes the new parent. If
            // there is none, the drop is rejected.
            for (int i = to - 1; i >= 0; i--) {
                CloudGroup tempGroup = groupAdapter.getItem(i);
                if (tempGroup.getGrade() == movingGrade - 1) {
                    dropGroup = pendingRootGroup.findByCateId(tempGroup.getCateId());
                    break;
                }
            }
        } else {
            dropGroup = pendingRootGroup;
        }

        if (dropGroup == null) {
            // 找不到分组，无法移动
            ToastUtils.showResString(getActivity(), R.string.alk);
            MethodBeat.o(65438);
            return false;
        }

        // 不能移到比它级数更低的两项之间
        if (isMiddleNode(movingGroup, to, groupAdapter.getGroups())) {
            ToastUtils.showResString(getActivity(), R.string.alj);
            MethodBeat.o(65438);
            return false;
        }

        final CloudGroup oldParent = movingGroup.getParent();
        if (oldParent == null) {
            MethodBeat.o(65438);
            return false;
        }
        final String newParentCateId = dropGroup.getCateId();
        final String oldParentCateId = oldParent.getCateId();

        int oldSubCount = dropGroup.getSubGroupCount();
        List<CloudGroup> adjustSortGroups;

        // Within the same parent, nothing is sent if the sibling order is unchanged.
        if (TextUtils.equals(newParentCateId, oldParentCateId)) {
            // 相同分组内移动
            adjustSortGroups = getRangeGroups(movingGrade, from, to);
            if (isSubsequence(adjustSortGroups, dropGroup.getSubGroups())) {
                // 同级顺序未发生变化
                ToastUtils.showResString(getActivity(), R.string.alj);
                MethodBeat.o(65438);
                return false;
            }

        } else {
            // 跨分组拖动
            oldParent.removeSubGroup(movingGroup);
            dropGroup.addSubGroup(movingGroup);

            CloudGroup group = groupAdapter.getItem(to);
            group.refreshSortByTime();
            group.setParentId(newParentCateId);
            adjustSortGroups = getSiblingGroups(to);
        }

        // Sort values are written only when the destination already had subgroups; otherwise the
        // list is sent with its existing values.
        if (oldSubCount > 0 && adjustSortGroups != null && !adjustSortGroups.isEmpty()) {
            List<Integer> indexList = computeSortIndexes(adjustSortGroups);
            Map<String, CloudGroup> subGroup = dropGroup.getSubGroupMap();
            for (int i = 0; i < adjustSortGroups.size(); i++) {
                CloudGroup group = adjustSortGroups.get(i);
                int sort = indexList.get(i);
                group.setSort(sort);
                // Both the displayed copy and the pending tree node get the same value, so they
                // stay in agreement.
                subGroup.get(group.getCateId()).setSort(sort);
            }
            dropGroup.sortSubGroups();
        }
        presenter.submitGroups(contactGid, adjustSortGroups, false);

        MethodBeat.o(65438);
        return true;
    }

    /**
     * 获取指定位置及其后同级的联系人组，遇到更高一级的联系人组时停止
     *
     * @param pos 拖拽对象位置点
     */
    private List<CloudGroup> getSiblingGroups(int pos) {
        MethodBeat.i(65439);
        if (pos < 0 || pos >= groupAdapter.getCount()) {
            MethodBeat.o(65439);
            return null;
        }
        CloudGroup pG = groupAdapter.getItem(pos);
        int ng = pG.getGrade();
        List<CloudGroup> sL = new ArrayList<>();
        sL.add(pG);
        // The scan stops at the first row of a higher level (lower grade), which ends the parent's
        // range. Deeper rows are skipped but not counted as siblings.
        for (pos++; pos < groupAdapter.getCount(); pos++) {
            CloudGroup sG = groupAdapter.getItem(pos);
            if (ng > sG.getGrade()) {
                break;
            }
            if (ng == sG.getGrade()) {
                sL.add(sG);
            }
        }
        MethodBeat.o(65439);
        return sL;
    }

    /**
     * 获取列表中指定级数指定区间内的所有联系人组
     *
     * @param nG    联系人组级数
     * @param begin 拖拽对象起始点位置
     * @param end   拖拽对象终点位置
     */
    private List<CloudGroup> getRangeGroups(int nG, int begin, int end) {
        MethodBeat.i(65440);
        if (begin < 0 || begin >= groupAdapter.getCount()) {
            MethodBeat.o(65440);
            return null;
        }
        if (end < 0 || end >= groupAdapter.getCount()) {
            MethodBeat.o(65440);
            return null;
        }
        int min = Math.min(begin, end);
        int max = Math.max(begin, end);
        List<CloudGroup> subList = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            // Copies are returned, so setSort on them does not touch adapter items.
            CloudGroup pG = new CloudGroup(groupAdapter.getItem(i));
            if (nG == pG.getGrade()) {
                subList.add(pG);
            }
        }
        MethodBeat.o(65440);
        return subList;
    }

    /**
     * 计算列表中每个联系人组的排序序号
     * 若列表中存在相同的序号,则从列表开头将其叠加递增并重新排列
     *
     * @param groups 为null或空列表时返回null
     */
    private List<Integer> computeSortIndexes(List<CloudGroup> groups) {
        MethodBeat.i(65441);
        if (groups == null || groups.isEmpty()) {
            MethodBeat.o(65441);
            return null;
        }

        List<Integer> indexList = new ArrayList<>(groups.size());
        Set<Integer> indexSet = new HashSet<>(groups.size());
        for (CloudGroup t : groups) {
            indexList.add(t.getSort());
            indexSet.add(t.getSort());
        }
        // Duplicates are bumped past the previous value. For example, [3,3,5] becomes [3,4,5]
        // and [3,3,4] becomes [3,4,5]. The result is then sorted.
        if (indexList.size() != indexSet.size()) {
            Collections.sort(indexList);
            Integer lastIndex = null;
            for (int i = 0; i < indexList.size(); i++) {
                Integer sort = indexList.get(i);
                if (lastIndex != null && sort <= lastIndex) { // 计算排序
                    lastIndex = lastIndex + 1;
                    indexList.set(i, lastIndex);
                } else {
                    lastIndex = sort;
                }
            }
        }
        Collections.sort(indexList);
        MethodBeat.o(65441);
        return indexList;
    }

    /**
     * 判断拖动对象的级数是否比前后相邻项都小
     *
     * @param dragPos   拖动过程中对象的位置
     * @param subGroups 列表中的全部联系人组
     */
    private boolean isMiddleNode(CloudGroup movingGroup, int dragPos, List<CloudGroup> subGroups) {
        MethodBeat.i(65442);
        // The first and last rows have only one neighbour, so they are never treated as middle
        // rows.
        if (dragPos <= 0 || dragPos >= subGroups.size() - 1) {
            MethodBeat.o(65442);
            return false;
        }
        CloudGroup prev = subGroups.get(dragPos - 1);
        CloudGroup next = subGroups.get(dragPos + 1);
        boolean temp = movingGroup.getGrade() < prev.getGrade() && movingGroup.getGrade() < next.getGrade();
        MethodBeat.o(65442);
        return temp;
    }

    /**
     * 判断一个列表集合(adjustSortGroups)是否按相同顺序连续出现在另外一个列表集合(dragGroups)中
     */
    private boolean isSubsequence(List<CloudGroup> adjustSortGroups, List<CloudGroup> dragGroups) {
        MethodBeat.i(65443);
        if (adjustSortGroups == null || dragGroups == null) {
            MethodBeat.o(65443);
            return false;
        }
        if (adjustSortGroups.isEmpty()) {
            MethodBeat.o(65443);
            return false;
        }
        if (adjustSortGroups.size() > dragGroups.size()) {
            MethodBeat.o(65443);
            return false;
        }
        CloudGroup temp = adjustSortGroups.get(0);
        int index = 0;
        for (int i = 0; i < dragGroups.size(); i++) {
            if (TextUtils.equals(temp.getCateId(), dragGroups.get(i).getCateId())) {
                break;
            }
            index++;
        }
        // 找不到起点时从头比较
        if (index >= dragGroups.size()) {
            index = 0;
        }
        for (int i = 0; i < adjustSortGroups.size(); i++) {
            CloudGroup group1 = adjustSortGroups.get(i);
            int target = i + index;
            if (target >= dragGroups.size()) {
                MethodBeat.o(65443);
                return false;
            }
            CloudGroup group2 = dragGroups.get(target);
            if (!TextUtils.equals(group1.getCateId(), group2.getCateId())) {
                MethodBeat.o(65443);
                return false;
            }
        }
        MethodBeat.o(65443);
        return true;
    }
}
