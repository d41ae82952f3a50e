package util;

/** The progress dialog shown while an action waits for the server. No screen of this build shows one. */
public class ProgressHelper {

    /** Closes the progress dialog; there is none to close here. */
    public static void hide() {
    }
}
