package com.melverel.cloudoffice.UI.user.setting.model;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 设置变动的探测结果
 *
 */

public class NoticeSettingDiff {

    private NoticeSetting localSetting;
    private NoticeSetting remoteSetting;

    private DisplaySettings localGroup;
    private DisplaySettings remoteGroup;

    /**
     * Having exactly one of the two settings counts as a change, and having neither does not.
     */
    public boolean isNoticeChanged() {
        MethodBeat.i(69088);
        if (localSetting == null) {
            boolean noticeChanged = remoteSetting != null;
            MethodBeat.o(69088);
            return noticeChanged;
        }

        boolean isChanged = remoteSetting == null || !localSetting.isSameAs(remoteSetting);
        MethodBeat.o(69088);
        return isChanged;
    }

    /**
     * Follows the same null rules as isNoticeChanged, and compares with
     * DisplaySettings.isSameSettings.
     */
    public boolean isGroupChanged() {
        MethodBeat.i(69089);
        if (localGroup == null) {
            boolean groupChanged = remoteGroup != null;
            MethodBeat.o(69089);
            return groupChanged;
        }

        boolean isChanged = remoteGroup == null || !localGroup.isSameSettings(remoteGroup);
        MethodBeat.o(69089);
        return isChanged;
    }

    public boolean isAnyChanged() {
        MethodBeat.i(69090);
        // True when both groups are null, or when the local group exists and isSameTextSettings
        // says it matches the remote one. A null local with a non-null remote gives false.
        boolean any = ((localGroup == null) && (remoteGroup == null)) || (localGroup != null && localGroup.isSameTextSettings(remoteGroup));
        MethodBeat.o(69090);
        return any;
    }

    public NoticeSetting getLocalSetting() {
        return localSetting;
    }

    public void setLocalSetting(NoticeSetting localSetting) {
        this.localSetting = localSetting;
    }

    public void setRemoteSetting(NoticeSetting remoteSetting) {
        this.remoteSetting = remoteSetting;
    }

    public DisplaySettings getLocalGroup() {
        return localGroup;
    }

    public void setLocalGroup(DisplaySettings localGroup) {
        this.localGroup = localGroup;
    }

    public void setRemoteGroup(DisplaySettings remoteGroup) {
        this.remoteGroup = remoteGroup;
    }
}
