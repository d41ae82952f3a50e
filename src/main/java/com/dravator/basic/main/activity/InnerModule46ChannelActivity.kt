/*
 * Shows the sub-channels of the channel named by the routed channelCode as swipeable pages under a
 * tab strip, with back and avatar buttons. ARouter injects channelCode first, then initWidget sets
 * up the avatar and an empty pager adapter, and both initData and reload call loadChannels. That
 * request either shows the empty state, or rebuilds channelList and fragments in step so that
 * index i of each refers to the same channel. It then re-creates the tab navigator and hands the
 * fragments to the pager. The avatar opens a profile page when the user is logged in and the login
 * screen otherwise.
 */
package com.dravator.basic.main.activity

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.core.widget.CustomLinePageIndicator
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.ActivityChannelInnermodule46Binding
import com.dravator.basic.main.widget.Main2ChannelTitleView
import app.config.ChannelRequest
import app.config.SiteInfoHelper
import app.news.util.ChannelFragmentFactory
import ls.ImageViewExt
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import app.config.ImageLoader
import user.UserManager
import source.SourceType
import app.news.util.NewsNavigator
import rm.LoadStateConfig
import xg.ChannelFragmentAdapter

@Route(path = "/main/InnerModule46ChannelActivity")
class InnerModule46ChannelActivity : BaseViewBindingActivity<ActivityChannelInnermodule46Binding>() {
    @JvmField
    @Autowired(name = "channelCode")
    var channelCode: String? = null

    /**
     * Kept index-aligned with fragments; the tab adapter reads names from here by page index.
     */
    private val channelList = mutableListOf<ChannelBean>()
    private val fragments = mutableListOf<Fragment>()
    private var pagerAdapter: ChannelFragmentAdapter? = null

    override fun initBundle(savedInstanceState: Bundle?): Boolean {
        // Injection runs before super.initBundle, so channelCode is filled from the route extras
        // before the base class continues.
        ARouter.getInstance().inject(this)
        return super.initBundle(savedInstanceState)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        binding.ivBack.setOnClickListener { onBackClick() }
        binding.ivAvatar.setOnClickListener { onAvatarClick() }
        
        // 加载用户头像
        if (UserManager.getInstance().isLogin()) {
            // Logged-in users get their head image in the circle style; otherwise the default user
            // drawable is shown.
            ImageLoader.loadImage(
                ImageLoader.TYPE_CIRCLE,
                context,
                binding.ivAvatar,
                UserManager.getInstance().getUserInfo().getHeadimg(),
                R.drawable.ic_circle_replace,
                R.drawable.ic_user_default
            )
        } else {
            ImageViewExt.loadDrawable(binding.ivAvatar, R.drawable.ic_user_default)
        }

        // 初始化 ViewPager 适配器
        pagerAdapter = ChannelFragmentAdapter(supportFragmentManager)
        // The adapter is given the same list object that loadChannels later clears and refills.
        // setFragments is called again there once the list is filled.
        pagerAdapter!!.setFragments(fragments)
        binding.vpContent.adapter = pagerAdapter
        // Keeps up to 10 pages on each side of the current one alive, so moving among that many
        // channels does not recreate their fragments.
        binding.vpContent.offscreenPageLimit = 10
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        loadChannels()
    }

    override fun createLoadStateConfig(): LoadStateConfig {
        // The retry button in the empty view calls reload, which runs loadChannels again.
        return LoadStateConfig.newBuilder().wrap(binding.empty).setOnRetryListener { reload() }.build()
    }

    override fun reload() {
        super.reload()
        loadChannels()
    }

    /**
     * Uses pagerAdapter with !!, so it must run after initWidget has created the adapter; initData
     * and reload are its only callers here.
     */
    private fun loadChannels() {
        statusView.showLoading()
        
        val params = ChannelListParams()
        params.code = channelCode
        params.setUseCache(true)
        
        ChannelRequest.requestChannelList(context, params) { result ->
            if (result.list.isNullOrEmpty()) {
                statusView.showEmpty()
            } else {
                statusView.showContent()
                // Both lists are cleared together before refilling, so a reload never leaves them
                // out of step or duplicated.
                channelList.clear()
                fragments.clear()
                
                result.list?.forEach { channel ->
                    channelList.add(channel)
                    val fragment = ChannelFragmentFactory.create(context, channel)
                    fragments.add(fragment)
                }
                
                // 设置指示器适配器
                val commonNavigator = CommonNavigator(context)
                commonNavigator.adapter = createIndicatorAdapter()
                binding.magicIndicator.navigator = commonNavigator
                ViewPagerHelper.bind(binding.magicIndicator, binding.vpContent)
                
                pagerAdapter!!.setFragments(fragments)
            }
        }
    }

    private fun createIndicatorAdapter(): CommonNavigatorAdapter {
        return object : CommonNavigatorAdapter() {
            /**
             * Read at call time from channelList, so the count follows whatever loadChannels last
             * filled.
             */
            override fun getCount(): Int = channelList.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = CustomLinePageIndicator(context)
                indicator.setColors(AppThemeInstance.getInstance().getThemeColor())
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = Main2ChannelTitleView(context)
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.black_p40))
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.black))
                titleView.setNeedBold(true)
                titleView.setTextSize(16f)
                titleView.setText(channelList[index].name)
                // A tab tap jumps straight to its page without a scroll animation.
                titleView.setOnClickListener { onTabClick(index) }
                return titleView
            }
        }
    }

    private fun onBackClick() {
        finish()
    }

    private fun onAvatarClick() {
        if (UserManager.getInstance().isLogin()) {
            // The Life edition formats SourceType.MAPPS_URL_XA_LIFE_USER_DETAIL with the user id;
            // other editions open a fixed page.
            val url = if (SiteInfoHelper.isLifeEdition()) {
                String.format(SourceType.MAPPS_URL_XA_LIFE_USER_DETAIL, UserManager.getInstance().getUserId())
            } else {
                "http://res.station.example:10180/statics/h5-smart-information/index.html#/pages/personal/personal"
            }
            NewsNavigator.openWebPage(this@InnerModule46ChannelActivity.context, url)
        } else {
            NewsNavigator.openLogin(this@InnerModule46ChannelActivity.context)
        }
    }

    private fun onTabClick(index: Int) {
        binding.vpContent.setCurrentItem(index, false)
    }
}
