package com.melverel.cloudoffice.UI.Message.Model;

import com.melverel.cloudoffice.UI.Message.event.BaseDataEvent;

/**
 * 最近联系人列表
 *
 */
public class RecentContactList extends BaseDataEvent<RecentContact> {
}
