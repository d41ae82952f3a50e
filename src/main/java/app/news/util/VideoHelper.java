package app.news.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Video rows in an inner list: a video pauses when its row leaves the list, or when the list is paused. */
public class VideoHelper {

    public static final VideoHelper INSTANCE = new VideoHelper();

    private VideoHelper() {
    }

    /** A row scrolled out of the list pauses its video. */
    public void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                pause(view);
            }
        });
    }

    /** Pauses the video of every row of the list. */
    public void pauseVideos(RecyclerView recyclerView) {
        if (recyclerView != null) {
            pause(recyclerView);
        }
    }

    private static void pause(View view) {
        if (view instanceof VideoView) {
            ((VideoView) view).pause();
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                pause(group.getChildAt(i));
            }
        }
    }
}
