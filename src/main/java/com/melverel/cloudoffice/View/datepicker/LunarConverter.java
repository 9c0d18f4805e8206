package com.melverel.cloudoffice.View.datepicker;

public class LunarConverter {
}
