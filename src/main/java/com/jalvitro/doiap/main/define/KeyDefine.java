/*
 * Names the main database file and its backup, login-backup and backup-journal files, each built
 * on the shared extension string.
 */
package com.jalvitro.doiap.main.define;

public class KeyDefine {
    public static final String DB_FILE_NAME = "do.newsu1do";
    public static final String DB_FILE_EXTENTION = ".newsu1do";
    public static final String DB_FILE_BACKUP_NAME = "do_backup.newsu1do";
    public static final String DB_FILE_LOGIN_BACKUP_NAME = "do_login_backup.newsu1do";
    public static final String DB_FILE_BACKUP_JOURNAL = "do_backup.newsu1do-journal";
}
