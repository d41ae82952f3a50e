/*
 * Copies the launch intent's "channelCode" extra into the activity's channelCode field. The field
 * keeps its current value when the intent has no extras, when the key is absent, or when the key
 * maps to null.
 */
package com.dravator.basic.main.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** The @Autowired injector of InnerModule46ChannelActivity, in the shape arouter-compiler generates. */
public class InnerModule46ChannelActivity$$ARouter$$Autowired implements ISyringe {

    @Override
    public void inject(Object target) {
        InnerModule46ChannelActivity substitute = (InnerModule46ChannelActivity) target;
        substitute.channelCode = substitute.getIntent().getExtras() == null ? substitute.channelCode
                : substitute.getIntent().getExtras().getString("channelCode", substitute.channelCode);
    }
}
