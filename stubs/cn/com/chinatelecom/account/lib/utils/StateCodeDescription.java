/*
 * Stand-in for part of the China Telecom account SDK (cn.com.chinatelecom.account.lib), which no
 * registry serves; the tree holds only some of its classes. There is no China Telecom service here:
 * the text of a result code.
 */
package cn.com.chinatelecom.account.lib.utils;

public final class StateCodeDescription {

    private StateCodeDescription() {
    }

    public static String getCodeDescription(int code) {
        switch (code) {
            case 0:
                return "success";
            case -7001:
                return "page load failed";
            case -7005:
                return "login state mismatch";
            case -7999:
                return "unknown error";
            case -8001:
                return "network unavailable";
            case -8100:
                return "China Telecom account service unavailable";
            case -71001:
                return "request data failed";
            default:
                return "error " + code;
        }
    }
}
