package com.melverel.cloudoffice.Util.text.link;

public class ClickableLinkMovementMethod {
}
