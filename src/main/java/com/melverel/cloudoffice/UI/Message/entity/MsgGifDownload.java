package com.melverel.cloudoffice.UI.Message.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "gif_down_load")
public class MsgGifDownload extends Model {

    @Column(name = "url")
    String mUrl;
    /**
     * The column name is account_id while the field is mUid.
     */
    @Column(name = "account_id")
    String mUid;

    public MsgGifDownload() {
        //无参构造函数必须有
    }

    public void setUrl(String url){
        this.mUrl=url;
    }

    public void setUid(String uid){
        this.mUid=uid;
    }
}
