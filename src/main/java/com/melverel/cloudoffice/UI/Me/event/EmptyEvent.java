package com.melverel.cloudoffice.UI.Me.event;

public class EmptyEvent{

}
