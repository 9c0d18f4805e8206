package com.melverel.cloudoffice.View.slideexpandable;

public class ListAdapterWrapper {
}
