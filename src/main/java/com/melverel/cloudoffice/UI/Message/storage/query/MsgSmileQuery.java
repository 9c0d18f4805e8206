package com.melverel.cloudoffice.UI.Message.storage.query;

import com.melverel.cloudoffice.UI.Message.entity.SmileyMessage;
import com.melverel.greenDao.MsgSmileDao;

import org.a.a.g;

public class MsgSmileQuery extends BaseGreenDaoQuery<String, SmileyMessage> {
    @Override
    protected Class<SmileyMessage> getEntityClass() {
        return SmileyMessage.class;
    }

    @Override
    protected g getKeyProperty() {
        // Smileys are looked up by their FMid property.
        return MsgSmileDao.Properties.FMid;
    }
}
