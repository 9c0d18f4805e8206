package com.melverel.cloudoffice.UI.circle.model;

/**
 * 圈子资料 (get_info) 的结果: the group info parsed from the body, or only code and message when
 * the request failed.
 */
public class CircleInfoResult extends GroupInfo {

    public CircleInfoResult() {
        super();
    }
}
