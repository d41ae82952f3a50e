package app.config;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Ends a request's stream when the screen that made it is destroyed. */
public class RxLifecycleUtils {

    /**
     * The stream ends at the context's ON_DESTROY when the context is a LifecycleOwner (an
     * activity); any other context leaves the stream as it is.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(Context context) {
        if (!(context instanceof LifecycleOwner)) {
            return upstream -> upstream;
        }
        return untilDestroyed((LifecycleOwner) context);
    }

    /** The stream ends at the owner's ON_DESTROY. */
    static <T> ObservableTransformer<T, T> untilDestroyed(LifecycleOwner owner) {
        Lifecycle lifecycle = owner.getLifecycle();
        Observable<Lifecycle.Event> destroyed = Observable.<Lifecycle.Event>create(emitter -> {
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            lifecycle.addObserver(observer);
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
        }).subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread());
        return upstream -> upstream.takeUntil(destroyed);
    }
}
