package com.melverel.cloudoffice.UI.CommonUI.event;

public class ThemeEvent {
    public enum ThemeType {
           //粉色
            LIGHT_RED,
            //天空灰
            SKY_GREY,
            //浅绿
            LIGHT_GREEN,
            //深绿
            DARK_GREEN,
            //蓝色
            BLUE,
            //深蓝
            DARKBLUE,
            //橙色
            ORANGE
    }
}
