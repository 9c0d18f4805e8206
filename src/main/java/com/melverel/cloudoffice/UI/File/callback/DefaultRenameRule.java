package com.melverel.cloudoffice.UI.File.callback;

/**
 * @annotation 默认规则
 */
public class DefaultRenameRule extends NamedFileBase {
}
