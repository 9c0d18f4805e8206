package com.melverel.cloudoffice.UI.user.contact.fragment;

/**
 * 未读人员的列表；与已读列表共用参数与显示，点成员时（unreadShowMember 为 false 且有群）发出提醒
 */
public class ContactUnReadListFragment extends ContactReadListFragment {
}
