package com.dravator.basic.core.holder;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.google.gson.Gson;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** A list of the app's rows in a real activity: the adapter in a RecyclerView set as the content. */
final class ListHost {

    final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    final RecyclerView list = new RecyclerView(activity);

    ListHost() {
        // The main thread's animation clock outlives a test while the test's clock starts again; read here it
        // starts again too, else smooth scrolls stand still (and each frame moves the clock on) until the clock
        // passes the time the test before ended at.
        AnimationUtils.currentAnimationTimeMillis();
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    /** Items as the server sends them (JSON array, single quotes allowed). */
    static List<NewsItemBean> items(String json) {
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, NewsItemBean[].class)));
    }

    ListHost show(RecyclerView.Adapter<?> adapter) {
        list.setAdapter(adapter);
        layout();
        return this;
    }

    void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    View row(int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    boolean shown(int position, int id) {
        return row(position).findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The drawable resource an image view was given with setImageResource. */
    int image(int position, int id) {
        return shadowOf(((ImageView) row(position).findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A drag past the end of the horizontal strip in this row, scrolled to its end first. */
    void pullPastEnd(int position, int strip) {
        ((RecyclerView) row(position).findViewById(strip)).scrollBy(100000, 0);
        View pull = row(position).findViewById(com.dravator.basic.core.R.id.refreshLayout);
        long now = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_UP, 400}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], step[1], 30, 0));
        }
    }
}
