package com.melverel.cloudoffice.UI.Message.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.List;

/**
 * 消息中心各个分类未读详细轻App消息数据
 */

@Table(name = "cloud_notice")
public class CloudNotice extends Model {
    /**
     * ActiveAndroid builds rows through the no-arg constructor, so it must stay.
     */
    public CloudNotice(){
        //无参构造函数必须有
    }
    @Column(name = "cur_type")
    private String curType;
    @Column(name = "total_unread")
    public int totalUnread;

    @Column(name = "account_id")
    public String accountId;

   List<UnreadNoticeItem> unreadItems;

    public List<UnreadNoticeItem> getUnreadItems()
    {
        return unreadItems;
    }

    public void setUnreadItems(List<UnreadNoticeItem> unreadItems) {
        this.unreadItems = unreadItems;
    }

    public void setCurType(String curType)
    {
        this.curType = curType;
    }

    public String getCurType()
    {
        return curType;
    }

    public void setTotalUnread(int totalUnread)
    {
        this.totalUnread = totalUnread;
    }

    public int getTotalUnread()
    {
        return totalUnread;
    }

    public void setAccountId(String accountId)
    {
        this.accountId = accountId;
    }

    private String type;

    public String getType() {
        return type;
    }
}
