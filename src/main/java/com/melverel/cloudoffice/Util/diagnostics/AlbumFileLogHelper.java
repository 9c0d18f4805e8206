package com.melverel.cloudoffice.Util.diagnostics;

public class AlbumFileLogHelper {
}
