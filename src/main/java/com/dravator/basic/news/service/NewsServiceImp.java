package com.dravator.basic.news.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The news module's service, route /news/newsService. */
public class NewsServiceImp implements IProvider {

    @Override
    public void init(Context context) {
    }
}
