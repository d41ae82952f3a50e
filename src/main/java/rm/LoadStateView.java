package rm;

import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;

/**
 * Shows a screen's load state in the view its {@link LoadStateConfig} wraps: a loading text, an empty text
 * whose tap retries, or nothing once the content is there. Without a config it does nothing.
 */
public class LoadStateView {

    private final LoadStateConfig config;

    public LoadStateView(LoadStateConfig config) {
        this.config = config;
    }

    public void showLoading() {
        show(R.string.load_state_loading, null);
    }

    public void showEmpty() {
        show(R.string.load_state_empty, config == null ? null : config.getOnRetry());
    }

    public void showContent() {
        if (config != null && config.getStateView() != null) {
            config.getStateView().setVisibility(View.GONE);
        }
    }

    private void show(int textRes, Runnable onTap) {
        if (config == null || config.getStateView() == null) {
            return;
        }
        View view = config.getStateView();
        view.setVisibility(View.VISIBLE);
        if (view instanceof TextView) {
            ((TextView) view).setText(textRes);
        }
        view.setOnClickListener(onTap == null ? null : v -> onTap.run());
    }
}
