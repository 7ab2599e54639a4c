/*
 * Declares the shared write operations for Room DAOs over an entity type T. Insert, update and
 * delete each accept one entity, a varargs array or a list, and two raw-query methods run SQL
 * built by the caller.
 */
package com.jalvitro.doiap.main.data.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

/**
 * 모든 Dao 인터페이스는 BaseDao 인터페이스를 extend하며,
 * 기본적인 추가/변경/삭제 기능을 제공한다.
 */
public interface BaseDao<T> {
    /**
     * When an inserted row conflicts on its key, the new row replaces the old one instead of
     * failing, and the returned values are row IDs.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(T... obj);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(List<T> obj);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(T obj);

    @Update
    int update(T... obj);

    @Update
    int update(List<T> obj);

    @Update
    int update(T obj);

    @Delete
    int delete(T... obj);

    @Delete
    int delete(List<T> obj);

    @Delete
    int delete(T obj);

    /**
     * These two run a caller-supplied query. ColorDao_Impl returns the first column of the first
     * result row, or 0 when there is none.
     */
    @RawQuery
    int update(SupportSQLiteQuery query);

    @RawQuery
    int delete(SupportSQLiteQuery query);
}
