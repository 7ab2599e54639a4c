/*
 * Room entity for tb_color, one row per selectable color, plus two built-in entries for "none" and
 * "search all". Sorting uses colorSort, while equality and hashing use only the color value.
 */
package com.jalvitro.doiap.main.data.entity;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "tb_color")
public class Color implements Comparable<Color> {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "t_Index")
    protected int index;

    protected int color;

    protected int colorSort;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColorSort() {
        return colorSort;
    }

    public void setColorSort(int colorSort) {
        this.colorSort = colorSort;
    }

    @Ignore
    public Color(){

    }

    public Color(int index, int color, int colorSort){
        this.index = index;
        this.color = color;
        this.colorSort = colorSort;
    }

    /**
     * Ascending by colorSort; example: colors with sorts 3, 99999 (none) and MAX_VALUE (search
     * all) sort in that order.
     */
    @Ignore
    @Override
    public int compareTo(Color color) {
        if(this.colorSort < color.colorSort){
            return -1;
        }else if(this.colorSort > color.colorSort){
            return 1;
        }else{
            return 0;
        }
    }

    @Ignore
    @Override
    public boolean equals(@Nullable Object obj) {
        // Two colors with different index or colorSort are still equal when their color values
        // match.
        if(obj instanceof Color){
            Color color = (Color)obj;
            return this.color == color.color;
        }else{
            return false;
        }

    }

    @Ignore
    @Override
    public int hashCode() {
        return color;
    }

    /**
     * Color -1 and the largest sort key place this entry after every stored color and after none.
     */
    @Ignore
    public static Color getSearchAllColor() {
        return new Color(Integer.MAX_VALUE, -1, Integer.MAX_VALUE);
    }


    /**
     * Color 8 is the value TaskDao.getTaskCountOfColoredTask excludes as uncolored.
     */
    @Ignore
    public static Color getNoneColor() {
        return new Color(Integer.MAX_VALUE, 8, 99999);
    }

}
