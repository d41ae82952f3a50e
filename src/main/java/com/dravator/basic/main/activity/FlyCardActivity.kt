/*
 * Hosts FlyCardFragment in the shared container layout, giving it the launching intent's extras,
 * and reports this page as shown or hidden to LocationCache on resume and pause. The report is
 * keyed by the name of the "channel" parcelable, falling back to defaultName when the channel or
 * its name is null or empty.
 */
package com.dravator.basic.main.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding
import hj.FlyCardFragment
import app.news.util.DisplayUtils
import app.news.util.LocationCache

@Route(path = "/main/FlyCardActivity")
class FlyCardActivity : BaseViewBindingActivity<XinhuaActivityFragmentContainerBinding>() {

    val defaultName = "飞卡阅读"

    private var channel: ChannelBean? = null

    override fun isImmersive(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        // Read after super.onCreate. It stays null when there are no extras or no "channel" entry,
        // and the lifecycle methods cover that case with defaultName.
        channel = bundle?.getParcelable("channel")
    }

    override fun initContentView() {
        super.initContentView()
        DisplayUtils.applyStatusBar(this)
        addFragment(R.id.fl_content, FlyCardFragment().apply {
            arguments = intent.extras
        })
    }

    override fun onPause() {
        super.onPause()
        val channelName = if (channel?.name.isNullOrEmpty()) defaultName else channel?.name
        LocationCache.getInstance().updatePageState(channelName, false)
    }

    override fun onResume() {
        super.onResume()
        val channelName = if (channel?.name.isNullOrEmpty()) defaultName else channel?.name
        LocationCache.getInstance().updatePageState(channelName, true)
    }

}
