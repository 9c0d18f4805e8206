package com.melverel.cloudoffice.UI.Message.storage.query;

import com.melverel.cloudoffice.UI.Message.entity.SmileyMessage;
import com.melverel.greenDao.MsgSmileDao;

import org.greenrobot.greendao.Property;

public class MsgSmileQuery extends BaseGreenDaoQuery<String, SmileyMessage> {
    @Override
    protected Class<SmileyMessage> getEntityClass() {
        return SmileyMessage.class;
    }

    @Override
    protected Property getKeyProperty() {
        // Smileys are looked up by their FMid property.
        return MsgSmileDao.Properties.FMid;
    }
}
