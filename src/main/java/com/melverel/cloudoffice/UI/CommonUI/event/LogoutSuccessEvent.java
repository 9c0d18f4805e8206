package com.melverel.cloudoffice.UI.CommonUI.Event;

public class LogoutSuccessEvent {
}
