package com.melverel.cloudoffice.Util.spans;

public class SpanBuilder {
}
