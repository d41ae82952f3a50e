package app.news;

import androidx.fragment.app.Fragment;

/** The page of the route /news/fragment/GAffairsNewsFragment. */
public class GAffairsNewsFragment extends Fragment {
}
