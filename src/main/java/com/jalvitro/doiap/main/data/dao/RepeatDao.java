/*
 * Declares the queries for tb_reoccur on top of the BaseDao writes. It uses the same scheme as the
 * group table: soft delete through useYn, and syncDate = 0 or a null or empty firebaseID to mark
 * rows for sync.
 */
package com.jalvitro.doiap.main.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.jalvitro.doiap.main.data.entity.Repeat;

import java.util.List;

@Dao
public interface RepeatDao extends BaseDao<Repeat> {

    @Query("select max(t_Index) from tb_reoccur")
    int getMaxIndex();

    @Query("select * from tb_reoccur where itemID = :itemID")
    Repeat getRepeat(String itemID);

    /**
     * Unlike groups, active repeats are ordered by seq descending, then createdDate, then
     * itemText.
     */
    @Query("select * from tb_reoccur where useYn = 'Y' order by seq desc, createdDate asc, itemText asc")
    List<Repeat> getRepeats();

    @Query("select count(t_Index) from tb_reoccur where useYn = 'Y'")
    int getRepeatsCount();

    /**
     * Returns at most 500 rows per call, so a larger backlog takes several calls.
     */
    @Query("select * from tb_reoccur where syncDate = 0 or firebaseID is null or firebaseID = '' limit 500")
    List<Repeat> getRepeatsToSync();

    @Query("select *from tb_reoccur")
    List<Repeat> getRepeatsWithNonactive();

    /**
     * Moves only the active repeats of one group to the given default group and marks them for
     * sync.
     */
    @Query("update tb_reoccur set groupID = :defaultGroupID, modifiedDate = :modifiedDate, uuid = :uuid, syncDate = 0 where groupID = :groupID and useYn = 'Y'")
    int setGroupIDToDefault(String defaultGroupID, String groupID, double modifiedDate, String uuid);

    /**
     * Reassigns every row, including soft-deleted ones, to the default group.
     */
    @Query("update tb_reoccur set groupID = :defaultGroupID, modifiedDate = :modifiedDate, uuid = :uuid, syncDate = 0")
    int setAllGroupIDToDefault(String defaultGroupID, double modifiedDate, String uuid);

    @Query("update tb_reoccur set useYn = 'N', modifiedDate = :modifiedDate, uuid = :uuid, syncDate = 0 where useYn = 'Y'")
    int removeAllRepeats(double modifiedDate, String uuid);

    @Query("delete from tb_reoccur where useYn = 'N'")
    int deleteRemoved();

    @Query("select max(seq) from tb_reoccur")
    double getMaxSeq();

    @Query("select count(t_index) from tb_reoccur where syncDate = 0 or firebaseID is null or firebaseID = ''")
    int getCountOfNeededSync();

    @Query("select * from tb_reoccur where firebaseID is null or firebaseID = ''")
    List<Repeat> getUnTrackedRepeats();

    /**
     * Clears firebaseID on every row and marks all of them for sync.
     */
    @Query("update tb_reoccur set firebaseID = NULL, syncDate = 0")
    int clearFirebaseInfo();

    /**
     * Soft-deletes only rows with a non-empty firebaseID, leaving unlinked rows active. syncDate
     * and modifiedDate are left unchanged.
     */
    @Query("update tb_reoccur set useYn = 'N', uuid = :uuid where firebaseID is not null and firebaseID != ''")
    int deleteRepeatDataWithoutNonSynced(String uuid);
}
