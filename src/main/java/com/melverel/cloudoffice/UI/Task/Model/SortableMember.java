package com.melverel.cloudoffice.UI.Task.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

public class SortableMember implements Comparable {
    private AccountManager2.AccountGroup entity;

    private boolean pinned;
    private boolean top;

    private int order;

    /**
     * Raw Comparable: the argument is cast, so comparing with any other type throws
     * ClassCastException.
     */
    @Override
    public int compareTo(Object another) {
        MethodBeat.i(83510);
        int result = compareByPriority((SortableMember) another);
        MethodBeat.o(83510);
        return result;
    }

    public SortableMember() {

    }

    public SortableMember(AccountManager2.AccountGroup entity) {
        this.entity = entity;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public AccountManager2.AccountGroup getEntity() {
        return entity;
    }

    public String getName() {
        MethodBeat.i(83508);
        String name = entity == null ? null : entity.getName();
        MethodBeat.o(83508);
        return name;
    }

    public int getOrder() {
        return order;
    }



    /**
     * 置顶的排在前面，之后是之前置顶过，而现在取消置顶了的，再往后才是普通的。
     *
     * @param other 另外一项
     * @return 大于0，在另外一项后面 等于0，位置不变 小于0，在另外一项前面
     */
    public int compareByPriority(SortableMember other) {
        MethodBeat.i(83509);
        if (isTop() && !other.isTop()) {
            MethodBeat.o(83509);
            return -1;
        }
        if (other.isTop() && !isTop()) {
            MethodBeat.o(83509);
            return 1;
        }
        // Reached only when both items are top or neither is; among non-top items a pinned one outranks an unpinned one.
        if (!isTop() && other.isPinned() && !isPinned()) {
            MethodBeat.o(83509);
            return 1;
        }
        if (isPinned() && !other.isTop() && !other.isPinned()) {
            MethodBeat.o(83509);
            return -1;
        }
        MethodBeat.o(83509);
        return 0;
    }
}
