package com.melverel.cloudoffice.Util.menu;

public class MenuItem2 {
}
