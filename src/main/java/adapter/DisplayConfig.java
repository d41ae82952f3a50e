package adapter;

/** How a news list shows its rows, handed on to the lists inside its cards: the list type, media mode. */
public class DisplayConfig {

    public final int adapterType;
    public final boolean hideSubscribeInfo;

    public DisplayConfig(int adapterType, boolean hideSubscribeInfo) {
        this.adapterType = adapterType;
        this.hideSubscribeInfo = hideSubscribeInfo;
    }
}
