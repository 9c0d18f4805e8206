package com.melverel.cloudoffice.Util;

/**
 * The keyword highlighting of KeywordHighlighter under the name its importers use.
 */
public class SpanHighlighter extends KeywordHighlighter {
}
