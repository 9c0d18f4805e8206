/*
 * Immutable holder for the outcome of picking members and their powers: the selection source, the
 * chosen ids and the MemberPower list, stored as the same List objects the caller passed.
 */
package com.melverel.cloudoffice.UI.CommonUI.Model;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;

import java.util.List;

/**
 * 成员权限选择的结果：选择的来源、选中的成员 id 和各成员的权限
 */
public class MemberPowerResult {
    private final ContactSelection selection;
    private final List<String> selectedIds;
    private final List<MemberPower> memberPowers;

    public MemberPowerResult(ContactSelection selection, List<String> selectedIds, List<MemberPower> memberPowers) {
        this.selection = selection;
        this.selectedIds = selectedIds;
        this.memberPowers = memberPowers;
    }
}
