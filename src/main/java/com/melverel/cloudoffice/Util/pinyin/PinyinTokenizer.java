package com.melverel.cloudoffice.Util.pinyin;

public class PinyinTokenizer {
}
