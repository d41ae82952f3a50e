package app.report;

import android.util.Log;

/** Reports what the user saw to the statistics service; type 1 is an exposure (a JSON array of ids). Plain: logs. */
public class DataReporter {

    private static final DataReporter INSTANCE = new DataReporter();

    public static DataReporter getInstance() {
        return INSTANCE;
    }

    public void report(int type, String json) {
        Log.d("DataReporter", type + " " + json);
    }
}
