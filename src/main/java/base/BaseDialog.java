package base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

/**
 * The project's dialog base: a DialogFragment over the subclass's layout, at the bottom of the screen in the
 * full width, on the subclass's background colour. The subclass reads its arguments in initBundle and looks
 * up its views in initWidget.
 */
public abstract class BaseDialog extends DialogFragment {

    private View rootView;

    public abstract int getLayoutId();

    public abstract int getBackgroundColorRes();

    public void initBundle(Bundle bundle) {
    }

    public void initWidget(Bundle bundle) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initBundle(getArguments());
        initWidget(savedInstanceState);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(
                    ContextCompat.getColor(requireContext(), getBackgroundColorRes())));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }
}
