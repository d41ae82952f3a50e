package events;

/** A share finished on a platform. */
public class ShareResultEvent {

    private final String platformName;

    public ShareResultEvent(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformName() {
        return platformName;
    }
}
