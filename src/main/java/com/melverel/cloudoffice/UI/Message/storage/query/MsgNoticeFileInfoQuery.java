package com.melverel.cloudoffice.UI.Message.storage.query;

import com.melverel.cloudoffice.UI.Message.entity.MsgNoticeFile;
import com.melverel.greenDao.MsgNoticeFileInfoDao;

import org.greenrobot.greendao.Property;

public class MsgNoticeFileInfoQuery extends BaseGreenDaoQuery<Long, MsgNoticeFile> {
    @Override
    protected Class<MsgNoticeFile> getEntityClass() {
        return MsgNoticeFile.class;
    }

    @Override
    protected Property getKeyProperty() {
        // Notice file info is looked up by Nid, which takes a Long key.
        return MsgNoticeFileInfoDao.Properties.Nid;
    }
}
