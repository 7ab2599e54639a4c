/*
 * Sets the current schema version for tasks, repeats and groups, each at 2.
 */
package com.jalvitro.doiap.main.define;

public class SchemaVersionDefine {
    public static final int TASK_SCHEMA_VERSION = 2;
    public static final int REPEAT_SCHEMA_VERSION = 2;
    public static final int GROUP_SCHEMA_VERSION = 2;
}
