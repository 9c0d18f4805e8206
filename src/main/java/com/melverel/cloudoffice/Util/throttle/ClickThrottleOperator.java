package com.melverel.cloudoffice.Util.throttle;

public class ClickThrottleOperator {
}
