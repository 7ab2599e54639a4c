/*
 * Declares the group-table queries on top of the BaseDao writes. Groups are soft-deleted by
 * setting useYn to 'N', and most reads keep only useYn = 'Y' rows sorted by seq, then createdDate,
 * then groupName. Most edits also set syncDate to 0. The sync queries select rows with syncDate 0
 * or a null or empty firebaseID.
 */
package com.jalvitro.doiap.main.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.jalvitro.doiap.main.data.entity.Group;

import java.util.List;

@Dao
public interface GroupDao extends BaseDao<Group> {

    @Query("select count(t_Index) from tb_group where useYn = 'Y'")
    int getGroupCount();

    @Query("select * from tb_group where groupID = :itemID")
    Group getGroup(String itemID);

    @Query("select groupName from tb_group where isDefault = 1")
    String getDefaultGroupName();

    @Query("select groupName from tb_group where groupID = :itemID")
    String getGroupName(String itemID);

    @Query("select * from tb_group where useYn = 'Y' order by seq asc, createdDate asc, groupName asc")
    List<Group> getGroups();

    /**
     * Includes soft-deleted rows.
     */
    @Query("select * from tb_group")
    List<Group> getGroupsWithNonactive();

    @Query("select * from tb_group where groupID != :groupID and useYn = 'Y' order by seq asc, createdDate asc, groupName asc")
    List<Group> getGroupsWithoutGroupID(String groupID);

    @Query("select * from tb_group where groupID = :groupID and useYn = 'Y' order by seq asc, createdDate asc, groupName asc")
    List<Group> getGroupsWithGroupID(String groupID);

    @Query("select * from tb_group where showWidget = 1 and useYn = 'Y' order by seq asc, createdDate asc, groupName asc")
    List<Group> getWidgetGroups();

    /**
     * Physically removes only rows already soft-deleted.
     */
    @Query("delete from tb_group where useYn = 'N'")
    int deleteRemoved();

    /**
     * Skips the row whose groupID is 'defaultGroupID', so that group stays active.
     */
    @Query("update tb_group set useYn = 'N', modifiedDate = :modifiedDate, uuid = :uuid, syncDate = 0 where groupID != 'defaultGroupID' and useYn = 'Y'")
    int removeAllGroups(double modifiedDate, String uuid);

    @Query("update tb_group set modifiedDate = :modifiedDate, syncDate = 0, useYn = :use , uuid = :uuid where groupID = :groupID")
    int setGroupUseAtGroupID(String use, double modifiedDate, String uuid, String groupID);

    @Query("select max(t_Index) from tb_group")
    int getMaxIndex();

    @Query("select max(seq) from tb_group")
    double getMaxSeq();

    @Query("select * from tb_group where firebaseID is null or firebaseID = ''")
    List<Group> getUnTrackedGroups();

    @Query("select count(t_index) from tb_group where syncDate = 0 or firebaseID is null or firebaseID = ''")
    int getCountOfNeededSync();

    /**
     * Returns at most 500 rows per call, so a larger backlog takes several calls.
     */
    @Query("select * from tb_group where syncDate = 0 or firebaseID is null or firebaseID = '' limit 500")
    List<Group> getGroupsToSync();

    /**
     * Clears firebaseID on every row, active or not, and marks all of them for sync.
     */
    @Query("update tb_group set firebaseID = NULL, syncDate = 0")
    int clearFirebaseInfo();

    @Query("update tb_group set groupName = :defaultGroupName, modifiedDate = :modifiedDate, syncDate = 0, uuid = :uuid where groupID = :defaultGroupID")
    int resetDefaultGroup(String defaultGroupName, String defaultGroupID, double modifiedDate, String uuid);

    /**
     * Soft-deletes only rows that have a non-empty firebaseID, so rows never linked stay active.
     * syncDate and modifiedDate are left unchanged.
     */
    @Query("update tb_group set useYn = 'N', uuid = :uuid where firebaseID is not null and firebaseID != ''")
    int deleteGroupDataWithoutNonSynced(String uuid);

    @Query("update tb_group set useYn='N', modifiedDate = :modifiedDate, syncDate = 0 where groupID = :groupID")
    int deleteGroup(String groupID, long modifiedDate);

    /**
     * Argument order differs from column order: groupID is the second parameter but is used only
     * in the WHERE clause.
     */
    @Query("update tb_group set groupName = :groupName, color = :color, showWidget = :showWidget, showBadge = :showBadge, modifiedDate = :modifiedDate, syncDate = 0 where groupID = :groupID")
    int editGroupOnSettings(String groupName, String groupID, int showWidget, int showBadge, int color, long modifiedDate);
}
