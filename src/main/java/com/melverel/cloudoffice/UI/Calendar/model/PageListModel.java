package com.melverel.cloudoffice.UI.Calendar.model;

public class PageListModel extends ApiResponse {
}
