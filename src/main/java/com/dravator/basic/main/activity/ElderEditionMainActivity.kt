/*
 * Shows the large-text home screen as a two-column grid of column labels, and sends each tapped
 * label to a channel, a web page or a hand-built channel, depending on the site edition reported
 * by SiteInfoHelper. initWidget stores the large-text preferences and wires the two buttons.
 * initData picks the label array for the edition and fills the adapter. onItemClick matches the
 * tapped label against string resources to choose where to go. The enter button restores the
 * preferences and opens the main route, while a second back press within three seconds releases
 * the audio players and closes the screen.
 */
package com.dravator.basic.main.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import recycler.BaseRecyclerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.ActivityElderEditionMainBinding
import com.dravator.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.dravator.xinhuasdk.utils.DeviceUtils
import app.config.SiteInfoHelper
import fi.AudioPlayerManager
import fj.ElderColumnAdapter
import app.news.util.NewsNavigator
import qg.PrefsUtil
import qg.ToastUtil

@Route(path = "/main/ElderEditionMainActivity")
class ElderEditionMainActivity : BaseRecyclerViewActivity<ActivityElderEditionMainBinding>() {

    /**
     * Uptime in milliseconds of the last back press that only showed the exit toast. It starts at
     * 0, so the first press is compared with the device's uptime, which is normally past three
     * seconds, and the toast is shown.
     */
    private var lastBackPressTime = 0L

    override fun isImmersive(): Boolean {
        return true
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        // Both keys are set on every entry. Only onEnterClick writes them back to 2 and false, so
        // leaving by a double back press keeps them as set here.
        PrefsUtil.putInt(this, "WORD_SIZE", 4)
        PrefsUtil.putBoolean(context, "KEY_AGING_VERSION", true)
        binding.btEnter.setOnClickListener { onEnterClick() }
        binding.ivSearchBar.setOnClickListener { onSearchClick() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // This is the default array. The Opera edition replaces it, and the Service and Life
        // editions use the shsj array; any other edition keeps the default.
        var array = resources.getStringArray(R.array.older_column_name_list)
        if (SiteInfoHelper.isOperaEdition()) {
            array = resources.getStringArray(R.array.zssm_older_column_name_list)
        } else if (SiteInfoHelper.isServiceEdition() || SiteInfoHelper.isLifeEdition()) {
            array = resources.getStringArray(R.array.shsj_older_column_name_list)
        }
        // The adapter items are the raw label strings, which onItemClick later compares with
        // string resources. Labels in these arrays must equal those resources exactly for a tap to
        // do anything.
        adapter.setList(array.toList())
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Two columns, matching the span count 2 passed to GridSpacingItemDecoration.
        return GridLayoutManager(this, 2)
    }

    /**
     * Branches on edition in the order Opera, Life, then everything else. A Service edition site
     * therefore shows the shsj labels from initData but resolves its taps through the final
     * branch. In every branch, a label matching no case, or a position for which getItemOrNull
     * returns null, does nothing.
     */
    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        if (SiteInfoHelper.isOperaEdition()) {
            adapter.getItemOrNull(position)?.let {
                when (it) {
                    getString(R.string.watch_the_news) -> {
                        NewsNavigator.openChannelByCode(this, "XinWen")
                    }
                    getString(R.string.watch_tv) -> {
                        NewsNavigator.openChannelByCode(this, "KanDianShi")
                    }
                    getString(R.string.watching_yue_opera) -> {
                        NewsNavigator.openChannelByCode(this, "kanyueju")
                    }
                    getString(R.string.qh_live) -> {
                        NewsNavigator.openChannelByCode(this, "ZhiBo")
                    }
                    getString(R.string.health_and_wellness) -> {
                        NewsNavigator.openChannelByCode(this, "jiankangyangsheng")
                    }
                    getString(R.string.integral_mall) -> {
                        NewsNavigator.openWebPage(this, "https://activity.sample.example/statics/h5-integral-mall/#/home?appId=YOUR_APP_ID")
                    }
                }
            }
        } else if (SiteInfoHelper.isLifeEdition()) {
            adapter.getItemOrNull(position)?.let {
                when (it) {
                    getString(R.string.watch_the_news) -> {
                        NewsNavigator.openChannelByCode(this, "tj")
                    }
                    getString(R.string.cloud_radio) -> {
                        //云广播
                        NewsNavigator.openWebPage(context, "MediaConvergenceXinhua-broadcast")
                    }
                    getString(R.string.watch_tv) -> {
                        // This label has no channel code, so it builds a ChannelBean by hand with
                        // channelType 1, sourceType "rft" and rftType 3 and passes it to
                        // NewsNavigator.openChannel. The cloud radio case in the last branch
                        // differs only in its name and rftType 4.
                        val channelBean = ChannelBean()
                        channelBean.name = getString(R.string.watch_tv)
                        channelBean.channelType = 1
                        channelBean.sourceType = "rft"
                        channelBean.rftType = 3
                        NewsNavigator.openChannel(context, channelBean)
                    }
                    getString(R.string.integral_mall) -> {
                        NewsNavigator.openWebPage(this, "https://activity.sample.example/statics/h5-integral-mall/#/home?appId=YOUR_APP_ID")
                    }
                }
            }
        } else {
            adapter.getItemOrNull(position)?.let {
                when (it) {
                    getString(R.string.watch_the_news) -> {
                        NewsNavigator.openChannelByCode(this, "zhengqing")
                    }
                    getString(R.string.cloud_radio) -> {
                        val channelBean = ChannelBean()
                        channelBean.name = getString(R.string.cloud_radio)
                        channelBean.channelType = 1
                        channelBean.sourceType = "rft"
                        channelBean.rftType = 4
                        NewsNavigator.openChannel(context, channelBean)
                    }
                    getString(R.string.cloud_payment) -> {
                        NewsNavigator.openWebPage(this, "https://mcn-api.sampleapp.example/index.html#/pages/pay_system/pay_index")
                    }
                    getString(R.string.watch_tv) -> {
                        val channelBean = ChannelBean()
                        channelBean.name = getString(R.string.watch_tv)
                        channelBean.channelType = 1
                        channelBean.sourceType = "rft"
                        channelBean.rftType = 3
                        NewsNavigator.openChannel(context, channelBean)
                    }
                    getString(R.string.cloud_reservation) -> {
                        //云预约
                        NewsNavigator.openWebPage(context, "https://activity.sample.example/statics/cloud-venues-h5/index.html#/?lesseeCode=shsj&app=application-o2o")
                    }
                    getString(R.string.integral_mall) -> {
                        NewsNavigator.openWebPage(this, "https://activity.sample.example/statics/h5-integral-mall/#/home?appId=YOUR_APP_ID")
                    }
                }
            }
        }
    }

    override fun createAdapter(): BaseRecyclerAdapter<*, *> {
        return ElderColumnAdapter(context)
    }
    /**
     * Puts a 14 dp gap between cells for a span of 2, matching the two-column layout manager.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return GridSpacingItemDecoration(2, DeviceUtils.dp2px(this, 14f).toInt(), false)
    }

    /**
     * Empty, so a reload request from the base class leaves the static list as it is.
     */
    override fun reload() {
    }

    /**
     * 进入app 按钮
     */
    private fun onEnterClick() {
        // Undoes the two preferences set in initWidget before leaving.
        PrefsUtil.putInt(this, "WORD_SIZE", 2)
        PrefsUtil.putBoolean(this, "KEY_AGING_VERSION", false)
        // CLEAR_TOP with SINGLE_TOP reuses a main screen already in the task and drops everything
        // above it instead of stacking a new one; finish then removes this screen too.
        ARouter.getInstance().build("/main/main").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this)
        finish()
    }

    private fun onSearchClick() {
        // Opens search with toolType "news" and is_home_news set to true; the JYQH screen does not
        // pass is_home_news.
        ARouter.getInstance().build("/main/searchActivity").withString("toolType","news").withBoolean("is_home_news",true).navigation()
    }

    override fun onBackPressed() {
        // Example: a press at uptime 10 000 ms stores 10 000 and shows the toast. A press at 12
        // 500 ms is 2 500 ms later, under 3 000, so the players are released and the screen
        // finishes. A press at 13 500 ms would instead restart the window.
        val curTime = SystemClock.uptimeMillis()
        if (curTime - lastBackPressTime < 3 * 1000) {
            AudioPlayerManager.getInstance().getCurrentPlayer()?.release()
            AudioPlayerManager.releaseAll()
            finish()
        } else {
            lastBackPressTime = curTime
            ToastUtil.showToast(R.string.main_string_exit)
        }
    }
}
