package app.news.util;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.ChannelBean;

import app.news.NewsFragment;

/** The page a channel gets on a channel tab screen: its news list, with the channel in the arguments. */
public class ChannelFragmentFactory {

    public static Fragment create(Context context, ChannelBean channel) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("channel", channel);
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
