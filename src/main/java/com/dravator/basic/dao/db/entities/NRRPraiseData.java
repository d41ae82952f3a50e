package com.dravator.basic.dao.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import user.UserManager;

/** An NRR item the user has praised: a row of the local praise table. */
@Entity(tableName = "nrr_praise")
public class NRRPraiseData {

    @PrimaryKey(autoGenerate = true)
    public long rowId;

    private String id;

    /** The user who praised: the one signed in when the record was made. */
    public String userId;

    public NRRPraiseData(String id) {
        this.id = id;
        this.userId = UserManager.getInstance().getUserId();
    }

    public String getId() {
        return id;
    }
}
