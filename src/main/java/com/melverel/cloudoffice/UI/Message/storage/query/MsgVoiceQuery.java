package com.melverel.cloudoffice.UI.Message.storage.query;

import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.greenDao.MsgVoiceDao;

import org.greenrobot.greendao.Property;

public class MsgVoiceQuery extends BaseGreenDaoQuery< String, MsgVoice> {

    @Override
    protected Property getKeyProperty() {
        // Voice messages are looked up by their FMid property.
        return MsgVoiceDao.Properties.FMid;
    }

    @Override
    protected Class<MsgVoice> getEntityClass() {
        return MsgVoice.class;
    }
}
