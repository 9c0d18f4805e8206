package com.melverel.cloudoffice.Util.rx;

public class OperatorThrottleFirst {
}
