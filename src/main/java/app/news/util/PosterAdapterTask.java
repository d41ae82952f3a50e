/*
 * Builds the thumbnail strip of a share sheet once PosterLoader has filled its template views. For
 * each poster it captures a bitmap of the template view for that poster's kind, using the same
 * big, item type 3 or other choice as PosterLoader. Each bitmap is wrapped in a
 * PzhShareSmallImageBean, and the list is shown through a new ShareSmallImageAdapter. Clicks go to
 * PosterItemClickListener, which reaches all shared state through this task's loader.
 */
package app.news.util;

import android.graphics.Bitmap;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.PzhShareSmallImageBean;
import com.dravator.basic.dao.model.others.SharePosterBean;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import adapter.ShareSmallImageAdapter;

public class PosterAdapterTask implements Runnable {
    public final PosterLoader loader;

    public PosterAdapterTask(final PosterLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        ArrayList images = new ArrayList();

        // posters is a raw List; any element that is not a SharePosterBean throws
        // ClassCastException here.
        for (SharePosterBean bean : (List<SharePosterBean>) loader.posters) {
            PzhShareSmallImageBean imageBean = new PzhShareSmallImageBean();
            Bitmap bitmap = null;
            if (bean.isBig()) {
                bitmap = loader.owner.captureView(loader.bigView);
            } else if (bean.getItemType() == 3) {
                bitmap = loader.owner.captureView(loader.typeThreeView);
            } else {
                bitmap = loader.owner.captureView(loader.defaultView);
            }

            imageBean.setBitmap(bitmap);
            images.add(imageBean);
        }

        ShareSmallImageAdapter adapter = new ShareSmallImageAdapter();
        adapter.setList(images);
        // The transparent dimen20 spacing is added only once, so running the task again on the
        // same RecyclerView does not stack decorations.
        if (loader.recyclerView.getItemDecorationCount() == 0) {
            loader.recyclerView.addItemDecoration((new DividerDecoration.Builder(loader.activity)).sizeResId(R.dimen.dimen20).showFirstDivider().showLastDivider().colorResId(R.color.transparent).build());
        }

        // A fresh adapter replaces any earlier one on every run.
        loader.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PosterItemClickListener(this));
    }
}
