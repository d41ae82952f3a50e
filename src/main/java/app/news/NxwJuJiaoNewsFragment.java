package app.news;

import androidx.fragment.app.Fragment;

/** The page of the route /news/fragment/NxwJuJiaoNewsFragment. */
public class NxwJuJiaoNewsFragment extends Fragment {
}
