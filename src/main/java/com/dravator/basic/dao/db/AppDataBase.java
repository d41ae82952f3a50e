package com.dravator.basic.dao.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravator.basic.dao.db.entities.NRRPraiseData;

/**
 * The app's local store. It holds the love-donation marks (NRRPraiseData), kept in the app's preferences.
 */
public class AppDataBase {

    private static AppDataBase instance;

    private final NRRPraiseDao nrrPraiseDao;

    private AppDataBase(Context context) {
        nrrPraiseDao = new NRRPraiseDao(context.getSharedPreferences("nrr_praise", Context.MODE_PRIVATE));
    }

    public static synchronized AppDataBase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDataBase(context.getApplicationContext());
        }
        return instance;
    }

    public NRRPraiseDao nrrPraiseDao() {
        return nrrPraiseDao;
    }

    /** The items the user has given love to. */
    public static class NRRPraiseDao {

        private final SharedPreferences store;

        NRRPraiseDao(SharedPreferences store) {
            this.store = store;
        }

        /** The mark of this item, or null; marks are kept per device, userId is not part of the key. */
        public NRRPraiseData getPraise(String id, String userId) {
            return store.getBoolean(id, false) ? new NRRPraiseData(id) : null;
        }

        public void insertPraise(NRRPraiseData data) {
            store.edit().putBoolean(data.getId(), true).apply();
        }
    }
}
