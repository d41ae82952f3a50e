package adapter;

/**
 * How a list shows its items, handed from ChannelNewsAdapter to the lists nested in its rows: whether the
 * publisher line is hidden (a media account's own list) and the kind of list (adapterType).
 */
public class DisplayConfig {

    private final boolean hideSubscribeInfo;
    private final int adapterType;

    public DisplayConfig(boolean hideSubscribeInfo, int adapterType) {
        this.hideSubscribeInfo = hideSubscribeInfo;
        this.adapterType = adapterType;
    }

    public boolean isHideSubscribeInfo() {
        return hideSubscribeInfo;
    }

    public int getAdapterType() {
        return adapterType;
    }
}
