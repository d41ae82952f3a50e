/*
 * Works like the general large-text entry screen but for one fixed column set: it fills a
 * two-column grid from a single label array and maps each tapped label to a channel code. It sets
 * only WORD_SIZE on load, while the enter button resets both WORD_SIZE and KEY_AGING_VERSION
 * before opening the main route with the stack cleared above it. A second back press within three
 * seconds releases the audio players and closes the screen.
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
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.ActivityElderEditionMainBinding
import com.dravator.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.dravator.xinhuasdk.utils.DeviceUtils
import fi.AudioPlayerManager
import fj.ElderColumnGridAdapter
import app.news.util.NewsNavigator
import qg.PrefsUtil
import qg.ToastUtil

@Route(path = "/main/JYQHElderEditionMainActivity")
class JYQHElderEditionMainActivity : BaseRecyclerViewActivity<ActivityElderEditionMainBinding>() {

    private var lastBackPressTime = 0L

    override fun isImmersive(): Boolean {
        return true
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        binding.btEnter.setOnClickListener { onEnterClick() }
        binding.ivSearchBar.setOnClickListener { onSearchClick() }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return GridSpacingItemDecoration(2, DeviceUtils.dp2px(this, 14f).toInt(), false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val array = resources.getStringArray(R.array.jyqh_older_column_name_list)
        adapter.setList(array.toList())
        // Written in initData after the list is filled, whereas the other elder screen writes it
        // in initWidget. KEY_AGING_VERSION is not set on entry here, only cleared in onEnterClick.
        PrefsUtil.putInt(this, "WORD_SIZE", 4)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 2)
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // A null from getItemOrNull for a bad position, or a label equal to none of these
        // resources, leaves the tap without effect.
        adapter.getItemOrNull(position)?.let {
            when (it) {
                getString(R.string.qh_news) -> {
                    NewsNavigator.openChannelByCode(this,"tuijian")
                }
                getString(R.string.qh_live) -> {
                    NewsNavigator.openChannelByCode(this, "zhibo")
                }
                getString(R.string.qh_video) -> {
                    NewsNavigator.openChannelByCode(this, "shipin")
                }
                getString(R.string.qh_picture) -> {
                    NewsNavigator.openChannelByCode(this, "tupian")
                }
                getString(R.string.qh_media) -> {
                    NewsNavigator.openChannelByCode(this, "dingyuehao")
                }
                getString(R.string.qh_paipai) -> {
                    NewsNavigator.openChannelByCode(this, "wmssp")
                }
            }

        }
    }

    override fun createAdapter(): BaseRecyclerAdapter<*, *> {
        return ElderColumnGridAdapter(context)
    }

    /**
     * Empty; the grid comes from a static array, so nothing reloads.
     */
    override fun reload() {

    }

    /**
     * 进入app 按钮
     */
    private fun onEnterClick() {
        PrefsUtil.putInt(context, "WORD_SIZE", 2)
        PrefsUtil.putBoolean(context, "KEY_AGING_VERSION", false)
        // CLEAR_TOP with SINGLE_TOP reuses a main screen already in the task and drops whatever
        // sits above it; finish then closes this screen.
        ARouter.getInstance().build("/main/main").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(context)
        finish()
    }

    private fun onSearchClick() {
        // Unlike the other elder screen, no is_home_news extra is passed.
        ARouter.getInstance().build("/main/searchActivity").withString("toolType", "news").navigation()
    }

    override fun onBackPressed() {
        val curTime = SystemClock.uptimeMillis()
        // Example: after a toast at 3 500 ms, a press at 5 000 ms is 1 500 ms apart and exits. A
        // press at 7 000 ms would only show the toast again and restart the window.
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
