package app.news.util;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.ChannelBean;

import app.news.LocalFragment;
import app.news.NewsFragment;

/**
 * The page a channel gets on a channel tab screen: its news list, with the channel in the arguments; a local
 * channel (alias "local..."), whose children are areas, gets the local news list.
 */
public class ChannelFragmentFactory {

    public static Fragment create(Context context, ChannelBean channel) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("channel", channel);
        String alias = channel.getAlias();
        NewsFragment fragment = alias != null && alias.startsWith("local") ? new LocalFragment() : new NewsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
