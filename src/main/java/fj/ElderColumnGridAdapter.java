package fj;

import android.content.Context;

/**
 * The JYQH elder screen's grid of column labels.
 */
public class ElderColumnGridAdapter extends ElderColumnAdapter {

    public ElderColumnGridAdapter(Context context) {
        super(context);
    }
}
