package app.config;

import android.text.TextUtils;

import com.dravator.basic.dao.model.response.ChannelBean;

/** Kinds of channel the lists treat apart. */
public class ChannelHelper {

    /** The site's comment channel (setting specialChannelAlias): its rows are comment cards. */
    public static boolean isSpecialChannel(ChannelBean channel) {
        String alias = SiteConfig.getString("specialChannelAlias", "");
        return channel != null && !alias.isEmpty() && TextUtils.equals(alias, channel.getAlias());
    }
}
