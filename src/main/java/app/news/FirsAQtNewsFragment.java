package app.news;

import androidx.fragment.app.Fragment;

/** The page of the route /news/fragment/FirsAQtNewsFragment. */
public class FirsAQtNewsFragment extends Fragment {
}
