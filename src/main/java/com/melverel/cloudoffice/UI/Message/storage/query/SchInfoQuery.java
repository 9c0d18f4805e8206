package com.melverel.cloudoffice.UI.Message.storage.query;

import com.melverel.cloudoffice.UI.Message.entity.ScheduleInfo;
import com.melverel.greenDao.SchInfoDao;

import org.greenrobot.greendao.Property;

public class SchInfoQuery extends BaseGreenDaoQuery<Long, ScheduleInfo> {


    @Override
    protected Class<ScheduleInfo> getEntityClass() {
        return ScheduleInfo.class;
    }

    @Override
    protected Property getKeyProperty() {
        // Schedule info is looked up by FFid, using the owning file's id.
        return SchInfoDao.Properties.FFid;
    }
}
