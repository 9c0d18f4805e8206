package com.melverel.cloudoffice.UI.Message.storage.query;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.MsgFileModel;
import com.melverel.greenDao.MsgFileModelDao;

import org.greenrobot.greendao.Property;

/**
 * Raw subclass. Callers cast the results of findFirst and findAll themselves.
 */
public class MsgFileModelQuery extends BaseGreenDaoQuery {
    @Override
    protected Class<MsgFileModel> getEntityClass() {
        return MsgFileModel.class;
    }

    @Override
    protected Property getKeyProperty() {
        return MsgFileModelDao.Properties.FFid;
    }

    /**
     * Calls super.findFirst because this class overrides findFirst to call this method. Calling
     * this.findFirst would recurse without end.
     */
    public MsgFileModel findWithFiles() {
        MethodBeat.i(61708);
        MsgFileModel msgFileModel = (MsgFileModel) super.findFirst();
        if (msgFileModel != null) {
            // Schedule info is keyed by the file's id and stays null when none is stored.
            msgFileModel.setSchInfo(((SchInfoQuery) new SchInfoQuery().withKey(msgFileModel.getId())).findFirst());

        }
        MethodBeat.o(61708);
        return msgFileModel;
    }

    @Override
    public Object findFirst() {
        MethodBeat.i(61709);
        MsgFileModel msgFileModel = findWithFiles();
        MethodBeat.o(61709);
        return msgFileModel;
    }
}
