package app.news;

import androidx.fragment.app.Fragment;

/** The page of the route /news/LabelEerDuoSiFragment. */
public class LabelEerDuoSiFragment extends Fragment {
}
