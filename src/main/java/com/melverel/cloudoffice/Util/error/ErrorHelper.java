package com.melverel.cloudoffice.Util.error;

public class ErrorHelper {
}
