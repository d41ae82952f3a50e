package hj;

import app.news.NewsFragment;

/**
 * The fly-card screen's page: the news of the channel it is handed (the "channel" in its arguments), shown as
 * the channel news list shows it.
 */
public class FlyCardFragment extends NewsFragment {
}
