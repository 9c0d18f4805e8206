package com.melverel.cloudoffice.UI.Message.storage.query;

import com.melverel.cloudoffice.UI.Message.entity.MsgUploadFile;
import com.melverel.greenDao.MsgUploadFileDao;

import org.greenrobot.greendao.Property;

public class MsgUploadFileQuery extends BaseGreenDaoQuery< String, MsgUploadFile> {


    @Override
    protected Class<MsgUploadFile> getEntityClass() {
        return MsgUploadFile.class;
    }

    @Override
    protected Property getKeyProperty() {
        // Upload files are looked up by their FMid property.
        return MsgUploadFileDao.Properties.FMid;
    }
}
