package adapter;

import android.content.Context;

/** The poster pager's adapter for its site variant (see ShareSheetHelper.buildPosterView): the pages of PosterAdapterA. */
public class PosterAdapterC extends PosterAdapterA {

    public PosterAdapterC(Context context) {
        super(context);
    }
}
