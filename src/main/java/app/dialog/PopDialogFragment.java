/*
 * Shows one advert in a dialog from a PopDataBean that newInstance stores in the fragment's
 * arguments under "pop" and onCreateView reads back. The picture loads with a 4:3 placeholder and
 * error image. A tap on the picture closes the dialog and hands the advert to
 * NewsNavigator.openPopAd.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.PopDataBean;

import app.config.ImageLoader;
import app.news.util.NewsNavigator;

/** A channel's pop-up advert: its picture and title; a tap opens the advert, the close button dismisses it. */
public class PopDialogFragment extends DialogFragment {

    public static PopDialogFragment newInstance(PopDataBean item) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("pop", item);
        PopDialogFragment fragment = new PopDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws when no arguments were set, so the dialog has to be built
        // through newInstance.
        PopDataBean item = (PopDataBean) requireArguments().getSerializable("pop");
        View view = inflater.inflate(R.layout.dialog_pop, container, false);
        ImageView picture = view.findViewById(R.id.iv_pop);
        ImageLoader.loadImage(0, requireContext(), picture, item.getFloatUrl(), R.drawable.vc_default_image_4_3,
                R.drawable.vc_default_image_4_3);
        ((TextView) view.findViewById(R.id.tv_pop_title)).setText(item.getTitle());
        picture.setOnClickListener(v -> {
            // The dialog closes first. openPopAd opens the advert's content when it has a content
            // id, else its outside link, and does nothing when both are empty, so such a tap only
            // closes the dialog.
            dismiss();
            NewsNavigator.openPopAd(requireContext(), item);
        });
        view.findViewById(R.id.iv_pop_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
