package com.melverel.greenDao;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.FileFolderMessage;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.MsgFileModel;
import com.melverel.cloudoffice.UI.Message.entity.MsgNotice;
import com.melverel.cloudoffice.UI.Message.entity.MsgNoticeFile;
import com.melverel.cloudoffice.UI.Message.entity.MsgUploadFile;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.entity.OfficeFolder;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.entity.SavedMessage;
import com.melverel.cloudoffice.UI.Message.entity.ScheduleInfo;
import com.melverel.cloudoffice.UI.Message.entity.SmileyMessage;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiEntry;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiPack;
import com.melverel.greenDao.json.HashMapEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * One DAO per entity table, all sharing this session and its database. A new table needs three
 * things here: a config field, a DAO field and a registerDao call. It also needs an entry in the
 * config map the caller passes in.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig baseMessageDaoConfig;
    private final DaoConfig draftDaoConfig;
    private final DaoConfig msgCardDaoConfig;
    private final DaoConfig msgFileModelDaoConfig;
    private final DaoConfig msgNoticeDaoConfig;
    private final DaoConfig msgNoticeFileInfoDaoConfig;
    private final DaoConfig msgPicDaoConfig;
    private final DaoConfig msgSmileDaoConfig;
    private final DaoConfig msgUploadFileDaoConfig;
    private final DaoConfig msgVoiceDaoConfig;
    private final DaoConfig officeFileModelDaoConfig;
    private final DaoConfig schInfoDaoConfig;
    private final DaoConfig yywFileModelDaoConfig;
    private final DaoConfig emojiCustomItemDetailDaoConfig;
    private final DaoConfig emojiIndicatorDaoConfig;
    private final DaoConfig hashMapEntityDaoConfig;

    private final BaseMessageDao baseMessageDao;
    private final DraftDao draftDao;
    private final MsgCardDao msgCardDao;
    private final MsgFileModelDao msgFileModelDao;
    private final MsgNoticeDao msgNoticeDao;
    private final MsgNoticeFileInfoDao msgNoticeFileInfoDao;
    private final MsgPicDao msgPicDao;
    private final MsgSmileDao msgSmileDao;
    private final MsgUploadFileDao msgUploadFileDao;
    private final MsgVoiceDao msgVoiceDao;
    private final OfficeFileModelDao officeFileModelDao;
    private final SchInfoDao schInfoDao;
    private final YywFileModelDao yywFileModelDao;
    private final EmojiCustomItemDetailDao emojiCustomItemDetailDao;
    private final EmojiIndicatorDao emojiIndicatorDao;
    private final HashMapEntityDao hashMapEntityDao;

    /**
     * daoConfigMap must hold a config for each of the sixteen DAO classes below. A missing key
     * makes get return null, and the constructor then fails with a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // MethodBeat.i and MethodBeat.o use one id per method and must stay paired around the
        // body.
        MethodBeat.i(33727);
        // Identity scope is set up on the object a() returns, and that object is what the DAO
        // below is built with.
        baseMessageDaoConfig = daoConfigMap.get(BaseMessageDao.class).clone();
        baseMessageDaoConfig.initIdentityScope(identityScopeType);

        draftDaoConfig = daoConfigMap.get(DraftDao.class).clone();
        draftDaoConfig.initIdentityScope(identityScopeType);

        msgCardDaoConfig = daoConfigMap.get(MsgCardDao.class).clone();
        msgCardDaoConfig.initIdentityScope(identityScopeType);

        msgFileModelDaoConfig = daoConfigMap.get(MsgFileModelDao.class).clone();
        msgFileModelDaoConfig.initIdentityScope(identityScopeType);

        msgNoticeDaoConfig = daoConfigMap.get(MsgNoticeDao.class).clone();
        msgNoticeDaoConfig.initIdentityScope(identityScopeType);

        msgNoticeFileInfoDaoConfig = daoConfigMap.get(MsgNoticeFileInfoDao.class).clone();
        msgNoticeFileInfoDaoConfig.initIdentityScope(identityScopeType);

        msgPicDaoConfig = daoConfigMap.get(MsgPicDao.class).clone();
        msgPicDaoConfig.initIdentityScope(identityScopeType);

        msgSmileDaoConfig = daoConfigMap.get(MsgSmileDao.class).clone();
        msgSmileDaoConfig.initIdentityScope(identityScopeType);

        msgUploadFileDaoConfig = daoConfigMap.get(MsgUploadFileDao.class).clone();
        msgUploadFileDaoConfig.initIdentityScope(identityScopeType);

        msgVoiceDaoConfig = daoConfigMap.get(MsgVoiceDao.class).clone();
        msgVoiceDaoConfig.initIdentityScope(identityScopeType);

        officeFileModelDaoConfig = daoConfigMap.get(OfficeFileModelDao.class).clone();
        officeFileModelDaoConfig.initIdentityScope(identityScopeType);

        schInfoDaoConfig = daoConfigMap.get(SchInfoDao.class).clone();
        schInfoDaoConfig.initIdentityScope(identityScopeType);

        yywFileModelDaoConfig = daoConfigMap.get(YywFileModelDao.class).clone();
        yywFileModelDaoConfig.initIdentityScope(identityScopeType);

        emojiCustomItemDetailDaoConfig = daoConfigMap.get(EmojiCustomItemDetailDao.class).clone();
        emojiCustomItemDetailDaoConfig.initIdentityScope(identityScopeType);

        emojiIndicatorDaoConfig = daoConfigMap.get(EmojiIndicatorDao.class).clone();
        emojiIndicatorDaoConfig.initIdentityScope(identityScopeType);

        hashMapEntityDaoConfig = daoConfigMap.get(HashMapEntityDao.class).clone();
        hashMapEntityDaoConfig.initIdentityScope(identityScopeType);

        // DAOs are created only after every config has its identity scope, since each DAO takes
        // its config when constructed.
        baseMessageDao = new BaseMessageDao(baseMessageDaoConfig, this);
        draftDao = new DraftDao(draftDaoConfig, this);
        msgCardDao = new MsgCardDao(msgCardDaoConfig, this);
        msgFileModelDao = new MsgFileModelDao(msgFileModelDaoConfig, this);
        msgNoticeDao = new MsgNoticeDao(msgNoticeDaoConfig, this);
        msgNoticeFileInfoDao = new MsgNoticeFileInfoDao(msgNoticeFileInfoDaoConfig, this);
        msgPicDao = new MsgPicDao(msgPicDaoConfig, this);
        msgSmileDao = new MsgSmileDao(msgSmileDaoConfig, this);
        msgUploadFileDao = new MsgUploadFileDao(msgUploadFileDaoConfig, this);
        msgVoiceDao = new MsgVoiceDao(msgVoiceDaoConfig, this);
        officeFileModelDao = new OfficeFileModelDao(officeFileModelDaoConfig, this);
        schInfoDao = new SchInfoDao(schInfoDaoConfig, this);
        yywFileModelDao = new YywFileModelDao(yywFileModelDaoConfig, this);
        emojiCustomItemDetailDao = new EmojiCustomItemDetailDao(emojiCustomItemDetailDaoConfig, this);
        emojiIndicatorDao = new EmojiIndicatorDao(emojiIndicatorDaoConfig, this);
        hashMapEntityDao = new HashMapEntityDao(hashMapEntityDaoConfig, this);

        // Entity classes map to DAOs with different names: ChatMessage3 to BaseMessageDao,
        // SavedMessage to DraftDao, EmojiEntry to EmojiCustomItemDetailDao and EmojiPack to
        // EmojiIndicatorDao. Session operations keyed by entity class depend on this mapping, so a
        // DAO must be registered under the entity class it stores.
        registerDao(ChatMessage3.class, baseMessageDao);
        registerDao(SavedMessage.class, draftDao);
        registerDao(MessageCard.class, msgCardDao);
        registerDao(MsgFileModel.class, msgFileModelDao);
        registerDao(MsgNotice.class, msgNoticeDao);
        registerDao(MsgNoticeFile.class, msgNoticeFileInfoDao);
        registerDao(PictureMessage.class, msgPicDao);
        registerDao(SmileyMessage.class, msgSmileDao);
        registerDao(MsgUploadFile.class, msgUploadFileDao);
        registerDao(MsgVoice.class, msgVoiceDao);
        registerDao(OfficeFolder.class, officeFileModelDao);
        registerDao(ScheduleInfo.class, schInfoDao);
        registerDao(FileFolderMessage.class, yywFileModelDao);
        registerDao(EmojiEntry.class, emojiCustomItemDetailDao);
        registerDao(EmojiPack.class, emojiIndicatorDao);
        registerDao(HashMapEntity.class, hashMapEntityDao);

        MethodBeat.o(33727);
    }

    /**
     * Each getter returns the instance created in the constructor, the same object on every call
     * for the life of this session.
     */
    public BaseMessageDao getBaseMessageDao() {
        return baseMessageDao;
    }

    public DraftDao getDraftDao() {
        return draftDao;
    }

    public MsgCardDao getMsgCardDao() {
        return msgCardDao;
    }

    public MsgFileModelDao getMsgFileModelDao() {
        return msgFileModelDao;
    }

    public MsgNoticeDao getMsgNoticeDao() {
        return msgNoticeDao;
    }

    public MsgNoticeFileInfoDao getMsgNoticeFileInfoDao() {
        return msgNoticeFileInfoDao;
    }

    public MsgPicDao getMsgPicDao() {
        return msgPicDao;
    }

    public MsgSmileDao getMsgSmileDao() {
        return msgSmileDao;
    }

    public MsgUploadFileDao getMsgUploadFileDao() {
        return msgUploadFileDao;
    }

    public MsgVoiceDao getMsgVoiceDao() {
        return msgVoiceDao;
    }

    public OfficeFileModelDao getOfficeFileModelDao() {
        return officeFileModelDao;
    }

    public SchInfoDao getSchInfoDao() {
        return schInfoDao;
    }

    public YywFileModelDao getYywFileModelDao() {
        return yywFileModelDao;
    }

    public EmojiCustomItemDetailDao getEmojiCustomItemDetailDao() {
        return emojiCustomItemDetailDao;
    }

    public EmojiIndicatorDao getEmojiIndicatorDao() {
        return emojiIndicatorDao;
    }

}
