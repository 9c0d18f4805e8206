package com.melverel.cloudoffice.UI.Message.storage.query;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.MsgFileModel;
import com.melverel.cloudoffice.UI.Message.entity.OfficeFolder;
import com.melverel.greenDao.OfficeFileModelDao;

import org.greenrobot.greendao.Property;

import java.util.List;

public class OfficeFileModelQuery extends BaseGreenDaoQuery {
    @Override
    protected Class<OfficeFolder> getEntityClass() {
        return OfficeFolder.class;
    }

    @Override
    protected Property getKeyProperty() {
        return OfficeFileModelDao.Properties.FMid;
    }

    /**
     * Loads the folder, its files, and each file's schedule info. Uses super.findFirst because the
     * findFirst override in this class calls this method.
     */
    public OfficeFolder findWithOfficeFiles() {
        MethodBeat.i(61712);
        OfficeFolder officeFiles = (OfficeFolder) super.findFirst();
        if (officeFiles != null) {
            List<MsgFileModel> msgFiles =
                    ((MsgFileModelQuery) new MsgFileModelQuery().withKey(officeFiles.getId())).findAll();
            // findAll returns null when the folder has no stored files
            if (msgFiles != null) {
                for (MsgFileModel msgFile : msgFiles) {
                    msgFile.setSchInfo(((SchInfoQuery) new SchInfoQuery().withKey(msgFile.getId())).findFirst());
                }
            }
            // Set even when the value is null, so a folder with no stored files reports null, not
            // an empty list.
            officeFiles.setFileModels(msgFiles);
        }
        MethodBeat.o(61712);
        return officeFiles;
    }

    @Override
    public Object findFirst() {
        MethodBeat.i(61713);
        OfficeFolder officeFolder = findWithOfficeFiles();
        MethodBeat.o(61713);
        return officeFolder;
    }
}
