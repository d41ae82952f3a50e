package app.news;

import androidx.fragment.app.Fragment;

/** The page of the route /news/fragment/HuTuNewsFragment. */
public class HuTuNewsFragment extends Fragment {
}
