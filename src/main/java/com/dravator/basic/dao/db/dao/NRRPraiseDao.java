package com.dravator.basic.dao.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.dravator.basic.dao.db.entities.NRRPraiseData;

/** The NRR praises the user made on this device. */
@Dao
public interface NRRPraiseDao {

    /** The user's praise of an item, or null; userId may be null (no user signed in). */
    @Query("SELECT * FROM nrr_praise WHERE id = :id AND userId IS :userId LIMIT 1")
    NRRPraiseData findPraise(String id, String userId);

    @Insert
    void insertPraise(NRRPraiseData praise);
}
