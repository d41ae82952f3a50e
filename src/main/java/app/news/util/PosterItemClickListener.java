/*
 * Turns a thumbnail tap into the full poster view. It closes the current dialog, opens the poster
 * dialog for the same ShareInfo and moves its pager to the tapped index without animation.
 */
package app.news.util;

import android.view.View;

import listener.ItemClickListener;
import recycler.BaseRecyclerAdapter;

public class PosterItemClickListener implements ItemClickListener {
    public final PosterAdapterTask adapterTask;

    public PosterItemClickListener(final PosterAdapterTask adapterTask) {
        this.adapterTask = adapterTask;
    }

    @Override
    public void onItemClick(final BaseRecyclerAdapter<?, ?> adapter, final View view, final int position) {
        this.adapterTask.loader.owner.dismissDialog();
        this.adapterTask.loader.owner.showPosterDialog(this.adapterTask.loader.activity, this.adapterTask.loader.info);
        // Skips the jump when the pager is missing or the index is past its item count; for
        // example, position 4 with 3 pages stays on the default page.
        if (this.adapterTask.loader.owner.posterPager != null && position < this.adapterTask.loader.owner.posterPager.getAdapter().getItemCount()) {
            this.adapterTask.loader.owner.posterPager.setCurrentItem(position, false);
        }
    }
}
