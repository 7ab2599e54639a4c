/*
 * Reads and clears the color table. Colors come back in ascending colorSort order, and a single
 * color value can be looked up for its sort position.
 */
package com.jalvitro.doiap.main.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.jalvitro.doiap.main.data.entity.Color;

import java.util.List;

@Dao
public interface ColorDao extends BaseDao<Color> {

    @Query("select * from tb_color order by colorSort asc")
    List<Color> getColorList();

    @Query("select colorSort from tb_color where color = :color")
    int getColorSort(int color);

    @Query("delete from tb_color")
    void deleteColorList();
}
