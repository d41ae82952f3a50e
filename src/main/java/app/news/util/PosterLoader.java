/*
 * First stage of poster rendering: fills the shared template views for each share poster, then
 * schedules the thumbnail capture. Each bean goes to exactly one ShareSheetHelper fill method: big
 * posters to bigView, item type 3 to typeThreeView and all others to defaultView.
 * PosterAdapterTask applies the same rule when choosing which view to capture. The capture runs
 * 400 ms later through the RecyclerView's message queue, after all fill calls have returned.
 */
package app.news.util;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.SharePosterBean;

import java.util.List;

public class PosterLoader implements Runnable {
    public final ShareSheetHelper owner;
    public final List posters;
    public final Activity activity;
    public final View bigView;
    public final View typeThreeView;
    public final View defaultView;
    public final RecyclerView recyclerView;
    public final ShareInfo info;

    public PosterLoader(final ShareSheetHelper owner, final List posters,
                        final Activity activity, final View bigView,
                        final View typeThreeView, final View defaultView,
                        final RecyclerView recyclerView, final ShareInfo info) {
        this.owner = owner;
        this.posters = posters;
        this.activity = activity;
        this.bigView = bigView;
        this.typeThreeView = typeThreeView;
        this.defaultView = defaultView;
        this.recyclerView = recyclerView;
        this.info = info;
    }

    @Override
    public void run() {
        for (final Object item : this.posters) {
            // Every item must be a SharePosterBean, or this cast throws ClassCastException.
            SharePosterBean bean = (SharePosterBean) item;
            if (bean.isBig()) {
                this.owner.fillSharePoster(this.activity, this.bigView, bean);
            } else if (bean.getItemType() == 3) {
                this.owner.fillCoverPoster(this.activity, this.typeThreeView, bean);
            } else {
                this.owner.fillSmallPoster(this.activity, this.defaultView, bean);
            }
        }
        // The task receives this loader and reads its fields, so the loader acts as shared state
        // for the capture and click stages.
        this.recyclerView.postDelayed(new PosterAdapterTask(this), 400L);
    }
}
