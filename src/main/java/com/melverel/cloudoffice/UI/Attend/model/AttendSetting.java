package com.melverel.cloudoffice.UI.Attend.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Check-in settings; the mark methods reuse the code field as a local status flag, so they
 * overwrite any server code.
 */
public class AttendSetting extends BaseResponse {
    private boolean enabled; // 签到开关
    private boolean statusOn; // 签到状态
    private boolean wifiOn; // 在wifi范围内
    private boolean mapsOn; // 在签到位置范围内
    private boolean flag; // 在wifi或位置范围内
    private LocationInfo rule; // 签到时间, 位置, wifi

    public boolean isRuleMatched() {
        MethodBeat.i(69953);
        boolean b = rule != null && rule.isMatched();
        MethodBeat.o(69953);
        return b;
    }

    public boolean isRuleActive() {
        MethodBeat.i(69954);
        boolean b = rule != null && rule.isActive();
        MethodBeat.o(69954);
        return b;
    }

    public boolean isStatusOn() {
        return statusOn;
    }

    public void setStatusOn(boolean statusOn) {
        this.statusOn = statusOn;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isMapsOn() {
        return mapsOn;
    }

    public void setMapsOn(boolean mapsOn) {
        this.mapsOn = mapsOn;
    }

    public boolean isWifiOn() {
        return wifiOn;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public LocationInfo getRule() {
        return rule;
    }

    public void setRule(LocationInfo rule) {
        this.rule = rule;
    }

    /**
     * 把用户在服务器上的签到设置根据用户当前设置裁剪
     *
     * @param ruleSet 用户当前的设置
     * @return 根据用户当前的设置裁剪的用户在服务器上的签到设置
     */
    public AttendSetting filterByRule(LocationInfo ruleSet) {
        MethodBeat.i(69955);
        AttendSetting setting = new AttendSetting();
        setting.setSuccess(true);
        setting.wifiOn = this.wifiOn && this.rule.matchesWifi(ruleSet);
        setting.mapsOn = this.mapsOn && this.rule.matchesMaps(ruleSet);
        // Status is on when either the wifi or the location check still matches after filtering.
        setting.statusOn = setting.wifiOn || setting.mapsOn;
        setting.setFlag(setting.statusOn);

        MethodBeat.o(69955);
        return setting;
    }

    /**
     * Marker codes -999, -998 and -997 identify normal, absent and late. markLate alone sets
     * success to true.
     */
    public void markNormal() {
        MethodBeat.i(69956);
        setSuccess(false);
        setCode(-999);
        MethodBeat.o(69956);
    }

    public void markAbsent() {
        MethodBeat.i(69957);
        setSuccess(false);
        setCode(-998);
        MethodBeat.o(69957);
    }

    public void markLate() {
        MethodBeat.i(69958);
        setSuccess(true);
        setCode(-997);
        MethodBeat.o(69958);
    }

    public boolean isNormal() {
        MethodBeat.i(69959);
        boolean b = getCode() == -999;
        MethodBeat.o(69959);
        return b;
    }

    public boolean isAbsent() {
        MethodBeat.i(69960);
        boolean b = getCode() == -998;
        MethodBeat.o(69960);
        return b;
    }

    public boolean isLate() {
        MethodBeat.i(69961);
        boolean b = getCode() == -997;
        MethodBeat.o(69961);
        return b;
    }

    /**
     * Depends only on success and statusOn, not on the marker codes.
     */
    public boolean isOnTime() {
        MethodBeat.i(69962);
        boolean b = isSuccess() && !isStatusOn();
        MethodBeat.o(69962);
        return b;
    }

    public static AttendSetting parse(String json) {
        MethodBeat.i(69963);
        AttendSetting setting = new AttendSetting();
        try {
            JSONObject object = new JSONObject(json);

            BaseResponse.parseHeader(setting, object);

            // flag and enabled are set to true before the state check, so they stay true even when
            // the request fails.
            setting.setFlag(true);
            setting.enabled = true;

            if (setting.isSuccess()) {
                JSONObject data = object.optJSONObject("data");
                if (data != null) {
                    setting.statusOn = data.optInt("status") == 1;
                    // A check counts as on only when it is both active and configured, e.g. maps 1
                    // with set_maps 0 gives false.
                    setting.mapsOn = data.optInt("maps") == 1 && data.optInt("set_maps") == 1;
                    setting.wifiOn = data.optInt("wifi") == 1 && data.optInt("set_wifi") == 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(69963);
        return setting;
    }
}
