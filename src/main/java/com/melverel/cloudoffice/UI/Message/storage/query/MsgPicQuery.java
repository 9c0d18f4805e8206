package com.melverel.cloudoffice.UI.Message.storage.query;

import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.greenDao.MsgPicDao;

import org.greenrobot.greendao.Property;

public class MsgPicQuery extends BaseGreenDaoQuery<String, PictureMessage> {


    @Override
    protected Class<PictureMessage> getEntityClass() {
        return PictureMessage.class;
    }

    @Override
    protected Property getKeyProperty() {
        // Pictures are looked up by their FMid property.
        return MsgPicDao.Properties.FMid;
    }
}
