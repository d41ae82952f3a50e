package source;

/** Where a tracked content comes from. */
public class SourceType {

    public static final String DEFAULT = "default";
}
