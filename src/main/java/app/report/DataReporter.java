package app.report;

import android.util.Log;

/** Reports what the user saw to the statistics service; type 1 is an exposure (a JSON array of ids). Plain: logs. */
public class DataReporter {

    private static final DataReporter INSTANCE = new DataReporter();

    public static DataReporter getInstance() {
        return INSTANCE;
    }

    /** A page shows: its page type, how it was entered and its id. */
    public void reportPageEnter(int page, int source, String id) {
        Log.d("DataReporter", "enter " + page + " " + source + " " + id);
    }

    /** A page goes out of sight: its page type, the leave event, its id and when it was entered (ms). */
    public void reportPageLeave(int page, int event, String id, String enterTime) {
        Log.d("DataReporter", "leave " + page + " " + event + " " + id + " " + enterTime);
    }

    public void report(int type, String json) {
        Log.d("DataReporter", type + " " + json);
    }
}
