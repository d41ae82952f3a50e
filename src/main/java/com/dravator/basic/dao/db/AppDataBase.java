package com.dravator.basic.dao.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dravator.basic.dao.db.dao.NRRPraiseDao;
import com.dravator.basic.dao.db.entities.NRRPraiseData;

/**
 * The app's local database. The list screens read and write it on the main thread (a praise
 * lookup on tap), so main-thread queries are allowed.
 */
@Database(entities = {NRRPraiseData.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    private static AppDataBase instance;

    public static synchronized AppDataBase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, "app_data.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract NRRPraiseDao nrrPraiseDao();
}
