package com.dravator.basic.main.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding;

import app.news.NewsFragment;

/**
 * A style card's "more" screen: the card's contents ("styleCardBean") as a news list that pages through them,
 * in the card's channel.
 */
@Route(path = "/main/styleCardMoreActivity")
public class StyleCardMoreActivity extends BaseViewBindingActivity<XinhuaActivityFragmentContainerBinding> {

    @Override
    protected void initContentView() {
        super.initContentView();
        StyleCardBean card = getIntent().getParcelableExtra("styleCardBean");
        ChannelBean channel = new ChannelBean();
        if (card != null) {
            channel.setId(card.getChannelId());
            channel.setName(card.getTitle());
        }
        // The fragment receives the extras, the card with the channel it needs.
        Bundle arguments = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        arguments.putParcelable("channel", channel);
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(arguments);
        addFragment(R.id.fl_content, fragment);
    }
}
