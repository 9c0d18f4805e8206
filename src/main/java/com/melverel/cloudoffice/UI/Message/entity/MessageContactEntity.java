package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.UI.Message.event.BaseEvent;

public class MessageContactEntity extends BaseEvent {
}
