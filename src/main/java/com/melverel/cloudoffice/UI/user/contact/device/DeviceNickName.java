package com.melverel.cloudoffice.UI.user.contact.device;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 昵称信息
 */

public class DeviceNickName extends DeviceItem {

    /**
     * Stores a single nickname, which toNicknameValues exports only when it is non-empty.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        MethodBeat.i(63449);
        String str = "DeviceNickName{" +
                "name='" + name + '\'' +
                '}';
        MethodBeat.o(63449);
        return str;
    }
}
