package com.melverel.cloudoffice.UI.Message.db;
