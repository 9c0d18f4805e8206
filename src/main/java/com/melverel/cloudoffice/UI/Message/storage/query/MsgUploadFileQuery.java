package com.melverel.cloudoffice.UI.Message.storage.query;

import com.melverel.cloudoffice.UI.Message.entity.MsgUploadFile;
import com.melverel.greenDao.MsgUploadFileDao;

import org.a.a.g;

public class MsgUploadFileQuery extends BaseGreenDaoQuery< String, MsgUploadFile> {


    @Override
    protected Class<MsgUploadFile> getEntityClass() {
        return MsgUploadFile.class;
    }

    @Override
    protected g getKeyProperty() {
        // Upload files are looked up by their FMid property.
        return MsgUploadFileDao.Properties.FMid;
    }
}
