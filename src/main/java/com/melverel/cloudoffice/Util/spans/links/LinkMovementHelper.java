package com.melverel.cloudoffice.Util.spans.links;

public class LinkMovementHelper {
}
