package adapter;

import android.content.Context;

/** The poster pager's adapter for its site variant (see ShareHelper2.buildPosterView): the pages of PosterAdapterA. */
public class PosterAdapterG extends PosterAdapterA {

    public PosterAdapterG(Context context) {
        super(context);
    }
}
