package com.melverel.cloudoffice.Util.timer;

public class DelayTimer {
}
