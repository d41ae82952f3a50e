package liveroute;

import androidx.fragment.app.Fragment;

/** The page of the route /news/liveFragment. */
public class LiveRouteFragment extends Fragment {
}
