/*
 * Shows the "mine" tab: the signed-in user's avatar, counters and profile labels, and sends taps
 * on its rows to other screens, with some rows sending logged-out users to login instead. initView
 * wires the listeners, registers with EventBus and draws the header from the cached user at once.
 * initData then asks the presenter for fresh info and redraws through initUser. The same refresh
 * runs when the fragment is shown again and when a RefreshUserEvent arrives. The layout differs
 * for organisation accounts and ordinary users, and the EventBus registration made in initView is
 * undone in onDestroy.
 */
package com.calritix.educate.mvp.ui.fragment

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.blue.frame.extend.setCorner
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R
import com.calritix.educate.databinding.FragmentMainMineBinding
import com.calritix.educate.mvp.base.AppBaseFragment
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.resp.RespUserEntity
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.presenter.MainMinePresenter
import com.calritix.educate.mvp.route.Router
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainMineFragment : AppBaseFragment<MainMinePresenter, FragmentMainMineBinding>() {
    override fun initView(view: View) {
        ImmersionBar.setTitleBar(activity, binding.toolbar)
        // Paired with the unregister in onDestroy, so events reach this fragment from view setup
        // until it is destroyed.
        EventBus.getDefault().register(this)
        binding.layoutMineItems.setCorner(5f)
        binding.layoutMineFocus.setCorner(
            0f,
            0f,
            5f,
            5f
        )
        // Tapping the name only acts when logged out; a logged-in user gets no action here.
        binding.tvUserName.setOnClickListener {
            if (!SpUserModel.isLogin()) {
                Router.jumpToLogin(requireContext())
            }
        }
        // The focus, collect and video rows check the login first and return early, so their
        // screens never open without a session. Settings, info, message, coupon and join open
        // regardless.
        binding.tvMeFocus.setOnClickListener {
            if (!SpUserModel.isLogin()) {
                Router.jumpToLogin(requireContext())
                return@setOnClickListener
            }
            Router.jumpToMineFocusActivity(requireContext())
        }
        binding.labelMineSets.setOnClickListener {
            Router.jumpToSettings(requireContext())
        }
        binding.layoutMineInfo.setOnClickListener {
            Router.jumpToMe(requireContext())
        }
        binding.labelMineMsg.setOnClickListener {
            Router.jumpToMsg(requireContext())
        }
        binding.tvMineCoupon.setOnClickListener {
            Router.jumpToCoupon(requireContext())
        }
        binding.labelMineCollect.setOnClickListener {
            if (!SpUserModel.isLogin()) {
                Router.jumpToLogin(requireContext())
                return@setOnClickListener
            }
            Router.jumpToMineCollect(requireContext())
        }
        binding.labelMineVideo.setOnClickListener {
            if (!SpUserModel.isLogin()) {
                Router.jumpToLogin(requireContext())
                return@setOnClickListener
            }
            Router.jumpToMineVideo(requireContext())
        }
        binding.labelJoin.setOnClickListener {
            Router.jumpToMyJoin(requireContext())
        }
        // The phone number is read once, when the view is built, so a later config change shows
        // only after the view is recreated.
        binding.tvMeTel.text = "启明课堂 客服：${SpAppConfigModel.getTel()}"
        // The cached user is drawn at once, then initData refreshes it. Both return immediately
        // when logged out, which leaves the layout defaults in place.
        initUser()
        initData()
    }

    /**
     * Runs when the fragment is switched by hide/show. On becoming visible it restores the dark
     * status-bar font and refreshes the user.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("dev", "onHiddenChanged ${hidden}")
        if (!hidden) {
            statusBarConfig.statusBarDarkFont(true).init()
            initData()
        }
    }

    private fun initData() {
        if (!SpUserModel.isLogin()) return
        // initUser reads SpUserModel, not any result passed to this callback, so the redraw shows
        // new values only if the request has stored them there.
        presenter.requestInfo {

            initUser()
        }
    }

    /**
     * With no threadMode given, EventBus runs this handler on the thread that posted the event.
     */
    @Subscribe
    fun onEvent(event: RefreshUserEvent) {
        initData()
    }

    @SuppressLint("SetTextI18n")
    private fun initUser() {
        if (!SpUserModel.isLogin()) return
        val userInfo = SpUserModel.getUser()
        Glide.with(this)
            .load(userInfo.avatar)
            .apply(AppConstant.defaultHeaderOption)
            .into(binding.ivMineHeader)
        // Null counts fall back to 0, so followers = null shows as "粉丝0".
        binding.tvMineCoupon.text = "卡券${userInfo.card_quan_count ?: 0}"
        binding.tvMeFans.text = "粉丝${userInfo.followers ?: 0}"
        binding.tvMeFocus.text = "关注${userInfo.org_collect_count ?: 0}"
        binding.tvMeNice.text = "获赞${userInfo.video_collect_count ?: 0}"

        // Organisation accounts show the id as the name and the org name as the subtitle, hide the
        // join row, and show fans, likes, video and org-manager rows.
        if (SpUserModel.isOrgUser()) {
            //机构
            binding.labelJoin.visibility = GONE
            binding.lineJoin.visibility = GONE
            binding.tvUserName.text = userInfo.id ?: ""
            val org_name = userInfo.org_name
            if (org_name == null || org_name.isBlank()) {
                binding.tvMeSubTitle.text = "我爱启明课堂"
            } else {
                binding.tvMeSubTitle.text = userInfo.org_name
            }
            // A checked organisation gets the coloured badge and the message row. An unchecked one
            // gets the grey badge, and the message row is hidden.
            if (SpUserModel.isOrgChecked()) {
                binding.ivMineCheck.setImageResource(R.mipmap.icon_vip)
                binding.labelMineMsg.visibility = VISIBLE
            } else {
                binding.ivMineCheck.setImageResource(R.mipmap.icon_vip_gray)
                binding.labelMineMsg.visibility = GONE
            }
            binding.tvMeFans.visibility = VISIBLE
            binding.tvMeNice.visibility = VISIBLE
            binding.labelMineVideo.visibility = VISIBLE
            binding.labelMineOrgManager.visibility = VISIBLE
            binding.labelMineOrgManager.visibility = VISIBLE
            binding.lineOrgManager.visibility = VISIBLE

            // The listener is replaced on every initUser call, and it keeps the admin URL from
            // that call's userInfo.
            binding.labelMineOrgManager.setOnClickListener {
                Router.jumpH5Activity(requireContext(),userInfo.org_admin_url)
            }
        } else {
            binding.labelJoin.visibility = VISIBLE
            binding.lineJoin.visibility = VISIBLE
            binding.tvMeFans.visibility = GONE
            binding.tvMeNice.visibility = GONE
            binding.ivMineCheck.setImageResource(R.mipmap.icon_vip_gray)
            binding.tvUserName.text = userInfo.nickname ?: ""
            binding.labelMineVideo.visibility = GONE
            binding.labelMineMsg.visibility = GONE
            binding.labelMineOrgManager.visibility = GONE
            binding.lineOrgManager.visibility = GONE
        }

        // The badge opens the create-organization screen for every account type, checked
        // organisations included.
        binding.ivMineCheck.setOnClickListener {
            Router.jumpToCreateOrganization(requireContext())
        }

        // A missing mobile is shown as "0".
        binding.labelMineTel.setLabContent((userInfo.mobile ?: 0).toString())

        // When create_time is null or empty, the label keeps whatever it showed before instead of
        // being cleared.
        if (!userInfo.create_time.isNullOrEmpty()) {
            binding.labelMineTime.setLabContent(userInfo.create_time)
        }
    }


    /**
     * Builds on the base config and sets a white status bar. The dark font comes from
     * isStatusBarDarkFont.
     */
    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .statusBarColor(R.color.white)
    }

    /**
     * Balances the register in initView, so the bus holds no reference to this fragment after it
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

}
