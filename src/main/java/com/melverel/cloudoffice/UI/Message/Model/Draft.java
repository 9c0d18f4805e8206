package com.melverel.cloudoffice.UI.Message.Model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

/**
 * 存入数据库的草稿
 */
@Table(name = "drafts")
public class Draft extends Model {
    /**
     * Holds the id of the chat this draft belongs to.
     */
    @Column(name = "tid")
    private String tid;
    @Column(name = "user_id")
    private String userId; //用户id

    @Column(name = "data")
    private String content; // 内容
    @Column(name = "show_data")
    private String showContent; // 显示内容

    /**
     * Ties every new draft to the logged-in user. The account must exist when the draft is
     * created, or this call fails.
     */
    public Draft() {
        userId = YYWCloudOfficeApplication.getInstance().getAccount().getUserId();
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShowContent() {
        return showContent;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }
}
