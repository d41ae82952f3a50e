package rm;

import android.view.View;

/**
 * Which view of a screen shows its load state (loading, empty) and what a tap on the empty state does.
 */
public class LoadStateConfig {

    private final View stateView;
    private final Runnable onRetry;

    private LoadStateConfig(View stateView, Runnable onRetry) {
        this.stateView = stateView;
        this.onRetry = onRetry;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public View getStateView() {
        return stateView;
    }

    public Runnable getOnRetry() {
        return onRetry;
    }

    public static class Builder {
        private View stateView;
        private Runnable onRetry;

        public Builder wrap(View view) {
            stateView = view;
            return this;
        }

        public Builder setOnRetryListener(Runnable listener) {
            onRetry = listener;
            return this;
        }

        public LoadStateConfig build() {
            return new LoadStateConfig(stateView, onRetry);
        }
    }
}
