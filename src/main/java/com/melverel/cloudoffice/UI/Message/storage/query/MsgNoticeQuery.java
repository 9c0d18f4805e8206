package com.melverel.cloudoffice.UI.Message.storage.query;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.MsgNotice;
import com.melverel.greenDao.MsgNoticeDao;

import org.greenrobot.greendao.Property;

public class MsgNoticeQuery extends BaseGreenDaoQuery {

    @Override
    protected Class<MsgNotice> getEntityClass() {
        return MsgNotice.class;
    }

    @Override
    protected Property getKeyProperty() {
        return MsgNoticeDao.Properties.FMid;
    }

    /**
     * Calls super.findFirst because the findFirst override in this class calls this method, and
     * this.findFirst would recurse without end.
     */
    public MsgNotice findWithNotice() {
        MethodBeat.i(61710);
        MsgNotice msgNotice = (MsgNotice) super.findFirst();
        if (msgNotice != null) {
            // File info is keyed by the notice's id.
            msgNotice.setFileInfo(((MsgNoticeFileInfoQuery) new MsgNoticeFileInfoQuery().withKey(msgNotice.getId())).findFirst());
        }
        msgNotice = (MsgNotice) super.findFirst();
        MethodBeat.o(61710);
        return msgNotice;
    }

    @Override
    public Object findFirst() {
        MethodBeat.i(61711);
        MsgNotice msgNotice = findWithNotice();
        MethodBeat.o(61711);
        return msgNotice;
    }
}
