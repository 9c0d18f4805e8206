package com.melverel.cloudoffice.UI.Message.storage.query;

import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.greenDao.MsgCardDao;

import org.greenrobot.greendao.Property;

public class MsgCardQuery extends BaseGreenDaoQuery<String, MessageCard> {


    @Override
    protected Class<MessageCard> getEntityClass() {
        return MessageCard.class;
    }

    @Override
    protected Property getKeyProperty() {
        // Cards are looked up by their FMid property.
        return MsgCardDao.Properties.FMid;
    }
}
