package com.jalvitro.doiap.main.data.entity;

import androidx.room.ColumnInfo;

/**
 * 그룹별 할일 항목의 수를 담는 클래스
 * **/
public class GroupTaskCount {
    /**
     * Room fills these from query result columns named groupID and taskCount.
     */
    @ColumnInfo(name = "groupID")
    public String groupID;
    @ColumnInfo(name = "taskCount")
    public int taskCount;
}
