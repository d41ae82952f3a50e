package adapter;

import android.content.Context;

/** The poster pager's adapter for its site variant (see ShareSheetHelper.buildPosterView): the pages of PosterAdapterA. */
public class PosterAdapterF extends PosterAdapterA {

    public PosterAdapterF(Context context) {
        super(context);
    }
}
