/*
 * Hosts four bottom tabs, each a fragment that LogicFragmentSwitch swaps into one container.
 * initView rebuilds the fragments and the tab listener, and it runs again on a new intent with the
 * first tab selected. Logged-out users are blocked from the login-only tabs. A RespBreakBean
 * posted on EventBus sends the user to login.
 */
package com.calritix.educate.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blue.frame.ToastUtil
import com.blue.frame.retrofit.RespBreakBean
import com.blue.frame.utils.DoubleClickHelper
import com.blue.frame.widget.tabbottom.LogicFragmentSwitch
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityMainBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.presenter.MainPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.fragment.MainFocusFragment
import com.calritix.educate.mvp.ui.fragment.MainHomeFragment
import com.calritix.educate.mvp.ui.fragment.MainMineFragment
import com.calritix.educate.mvp.ui.fragment.MainVideoFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainActivity : AppBaseActivity<MainPresenter, ActivityMainBinding>() {
    override fun isStatusBarEnabled() = false
    override fun isNeedBaseToolBar() = false
    /**
     * Indexed by tab position: 0 home, 1 video, 2 focus, 3 mine.
     */
    private var list: MutableList<Fragment> = mutableListOf()
    val tabManager by lazy {
        LogicFragmentSwitch(this, R.id.layoutMainFragment)
    }
    /**
     * Index of the last tab actually shown; initView reselects it.
     */
    var select = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so onEvent receives posts only while this
        // activity exists.
        EventBus.getDefault().register(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // When this instance receives a new intent, the tabs are rebuilt and the first one is
        // selected.
        select = 0
        initView()
    }

    override fun initView() {
        presenter.getCityList()
        list.apply {
            clear()
            add(MainHomeFragment())
            add(MainVideoFragment())
            add(MainFocusFragment())
            add(MainMineFragment())
        }
        binding.tabBottomMain.setOnIndexListener {
            if (it == 3 || it == 4) {//下标3、4的页签需要先登录
                if (!SpUserModel.isLogin()) {
                    Router.jumpToLogin(this)
                    // On this blocked path neither the shown fragment nor select changes, so the
                    // previously recorded tab stays current.
                    return@setOnIndexListener true
                }
            }
            tabManager.showFragmentById(it, list[it])
            select = it
            false
        }
        binding.tabBottomMain.setIndexSelect(select, true)
    }

    override fun onBackPressed() {
        // The first back press only shows the exit hint. A second press the helper counts as a
        // double click closes the activity.
        if (!DoubleClickHelper.isOnDoubleClick()) {
            ToastUtil.show(R.string.home_exit_hint)
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(bean: RespBreakBean) {
        ToastUtil.show("请先登录")
        Router.jumpToLogin(this)
    }
}
