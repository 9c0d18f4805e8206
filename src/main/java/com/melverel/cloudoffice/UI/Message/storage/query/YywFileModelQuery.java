package com.melverel.cloudoffice.UI.Message.storage.query;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.FileFolderMessage;
import com.melverel.cloudoffice.UI.Message.entity.MsgFileModel;
import com.melverel.greenDao.YywFileModelDao;

import org.greenrobot.greendao.Property;

import java.util.List;

public class YywFileModelQuery extends BaseGreenDaoQuery {

    @Override
    protected Class<FileFolderMessage> getEntityClass() {
        return FileFolderMessage.class;
    }

    @Override
    protected Property getKeyProperty() {
        return YywFileModelDao.Properties.FMid;
    }

    /**
     * Loads the folder and its files, but not the files' schedule info. Uses super.findFirst to
     * avoid recursing through the findFirst override.
     */
    public FileFolderMessage findWithFileModels() {
        MethodBeat.i(61706);
        FileFolderMessage fileFolderMessage = (FileFolderMessage) super.findFirst();
        if (fileFolderMessage != null) {
            List<MsgFileModel> msgFiles =
                    ((MsgFileModelQuery) new MsgFileModelQuery().withKey(fileFolderMessage.getId())).findAll();
            // msgFiles is null when the folder has no stored files, and it is stored as null.
            fileFolderMessage.setFileModels(msgFiles);
        }
        MethodBeat.o(61706);
        return fileFolderMessage;
    }

    @Override
    public Object findFirst() {
        MethodBeat.i(61707);
        FileFolderMessage folderMessage = findWithFileModels();
        MethodBeat.o(61707);
        return folderMessage;
    }
}
