package com.melverel.cloudoffice.UI.Message.event;

/**
 * Result carrying the latest notice.
 */
public class GetLastestNoticeEvent extends BaseDataEvent {

}
