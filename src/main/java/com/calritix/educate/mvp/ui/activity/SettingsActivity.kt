/*
 * Settings screen: it shows the version and opens the account, user-agreement, privacy and about
 * pages. It also logs out through the presenter and clears the cache. The about page's URL is read
 * from the app config on every tap and opened in H5Activity.
 */
package com.calritix.educate.mvp.ui.activity

import com.blue.frame.ToastUtil
import com.calritix.educate.databinding.ActivitySettingsBinding
import com.calritix.educate.mvp.AppConfig
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.presenter.SettingsPresenter
import com.calritix.educate.mvp.route.Router

/**
 * Desc   : 设置
 */
class SettingsActivity : AppBaseActivity<SettingsPresenter, ActivitySettingsBinding>() {

    override fun initView() {
        setTitle("设置")
        binding.tvAppVersion.text = AppConfig.versionName
        binding.tvSetsQuite.setOnClickListener { presenter.loginOut() }
        binding.tvSetUser.setOnClickListener { Router.jumpH5User(this) }
        binding.tvSetPrivacy.setOnClickListener { Router.jumpH5Privacy(this) }
        binding.labelAboutUs.setOnClickListener {
            Router.jumpH5Activity(this, SpAppConfigModel.getAboutUrl(), "关于我们")
        }
        // Only the files inside are removed; the cache dir itself stays.
        binding.labelSetCache.setOnClickListener {
            // listFiles returns null if the directory cannot be read; then nothing is deleted, but
            // the toast still shows.
            cacheDir.listFiles()?.forEach { it.deleteRecursively() }
            ToastUtil.show("缓存已清除")
        }
        binding.labelSetsAccount.setOnClickListener { Router.jumpToMe(this) }
    }
}
