package com.melverel.cloudoffice.Util.config;

/**
 * Owns one store per settings namespace. Each namespace string is fixed here, and renaming one
 * leaves older saved values behind under the old name.
 */
public class SettingManager {
    private NoticeSettings noticeSettings;
    private ChatPrefs chatSettings;
    private CalendarPrefs calendarSettings;
    private FileVideoPrefs fileSettings;
    private AppPrefs globalSettings;
    private SettingsPrefs configureSettings;
    private GroupPrefs contactSettings;
    private LoginPrefs loginSettings;
    private MiscPrefs emotionSettings;
    private NewsPrefs newsSettings;
    private KeyValuePrefs dynamicSettings;
    private OrgSettings orgSettings;
    private GestureLockPrefs lockSettings;
    private VoiceSettings voiceSettings;
    private DiaryPrefs diarySettings;
    private SafeKeySettings safeKeySettings;
    private FirstUsePrefs moduleFirstUsedSettings;
    private RecruitSettings recruitSettings;
    private CirclePrefs circleSettings;
    private GroupAuthPrefs groupAuthentionSettings;
    private ChatReplyPrefs chatReplySettings;

    private SettingManager () {
        noticeSettings = new NoticeSettings("setting_notice");
        chatSettings = new ChatPrefs("setting_chat");
        calendarSettings = new CalendarPrefs("setting_calendar");
        fileSettings = new FileVideoPrefs("setting_file");
        globalSettings = new AppPrefs("setting_global");
        configureSettings = new SettingsPrefs("setting_configure");
        contactSettings = new GroupPrefs("setting_contact");
        loginSettings = new LoginPrefs("setting_login");
        emotionSettings = new MiscPrefs("setting_emotion");
        newsSettings = new NewsPrefs("setting_news");
        dynamicSettings = new KeyValuePrefs("setting_dynamic");
        orgSettings = new OrgSettings("setting_org");
        lockSettings = new GestureLockPrefs("setting_lock");
        voiceSettings = new VoiceSettings("setting_voice");
        diarySettings = new DiaryPrefs("setting_diary");
        safeKeySettings = new SafeKeySettings("setting_safekey");
        moduleFirstUsedSettings = new FirstUsePrefs("setting_module_first_used");
        recruitSettings = new RecruitSettings("setting_recruit");
        circleSettings = new CirclePrefs("setting_circle");
        groupAuthentionSettings=new GroupAuthPrefs("setting_group_authention");
        chatReplySettings = new ChatReplyPrefs("setting_chat_reply");
    }

    /**
     * volatile makes double-checked locking safe: no thread can see a partly built instance.
     */
    public volatile static SettingManager instance;
    public static SettingManager getInstance() {
        if (instance == null) {
            synchronized (SettingManager.class) {
                // Checked again under the lock, so two racing threads still build only one
                // instance.
                if (instance == null)
                    instance = new SettingManager();
            }
        }

        return instance;
    }

    public NoticeSettings getNoticeSettings() {
        return noticeSettings;
    }

    public ChatPrefs getChatSettings() {
        return chatSettings;
    }

    public CalendarPrefs getCalendarSettings() {
        return calendarSettings;
    }

    public AppPrefs getGlobalSettings() {
        return globalSettings;
    }

    public FileVideoPrefs getFileSettings() {
        return fileSettings;
    }

    public SettingsPrefs getConfigureSettings() {
        return configureSettings;
    }

    public GroupPrefs getContactSettings() {
        return contactSettings;
    }

    public MiscPrefs getEmotionSettings() {
        return emotionSettings;
    }

    public LoginPrefs getLoginSettings() {
        return loginSettings;
    }

    public NewsPrefs getNewsSettings() {
        return newsSettings;
    }

    public KeyValuePrefs getDynamicSettings() {
        return dynamicSettings;
    }

    public OrgSettings getOrgSettings() {
        return orgSettings;
    }

    public GestureLockPrefs getLockSettings() {
        return lockSettings;
    }

    public VoiceSettings getVoiceSettings() {
        return voiceSettings;
    }

    public DiaryPrefs getDiarySettings(){return diarySettings;}

    public SafeKeySettings getSafeKeySettings() {
        return safeKeySettings;
    }

    public FirstUsePrefs getModuleFirstUsedSettings() {
        return moduleFirstUsedSettings;
    }

    public RecruitSettings getRecruitSettings() {
        return recruitSettings;
    }

    public CirclePrefs getCircleSettings() {
        return circleSettings;
    }

    public GroupAuthPrefs getGroupAuthentionSettings(){
        return groupAuthentionSettings;
    }

    public ChatReplyPrefs getChatReplySettings() {
        return chatReplySettings;
    }

    public static SettingManager ins() {
        return getInstance();
    }

    public SettingsPrefs getServerConfig() {
        return getConfigureSettings();
    }

    public SettingsPrefs getHostConfig() {
        return getConfigureSettings();
    }

    public SettingsPrefs getEnvironment() {
        return getConfigureSettings();
    }

    public SettingsPrefs getCrossTaskSetting() {
        return getConfigureSettings();
    }

    public ChatPrefs getConfig() {
        return getChatSettings();
    }

    public ChatPrefs getUserSetting() {
        return getChatSettings();
    }

    public ChatPrefs getUserSettings() {
        return getChatSettings();
    }

    public ChatPrefs getCameraConfig() {
        return getChatSettings();
    }

    public NoticeSettings getNotifySetting() {
        return getNoticeSettings();
    }

    public FileVideoPrefs getDownloadSettings() {
        return getFileSettings();
    }

    public AppPrefs getEditorSettings() {
        return getGlobalSettings();
    }

    public AppPrefs getKeyboardSettings() {
        return getGlobalSettings();
    }

    public AppPrefs getPictureSetting() {
        return getGlobalSettings();
    }

    public FirstUsePrefs getGuideSettings() {
        return getModuleFirstUsedSettings();
    }
}
