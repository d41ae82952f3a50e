package app.config;

import androidx.fragment.app.Fragment;

import io.reactivex.ObservableTransformer;

/** Ends a request's stream when the fragment that made it is destroyed. */
public class LifecycleTransformer {

    public static <T> ObservableTransformer<T, T> bindToLifecycle(Fragment fragment) {
        return RxLifecycleUtils.untilDestroyed(fragment);
    }
}
