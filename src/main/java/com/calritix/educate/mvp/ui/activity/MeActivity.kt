/*
 * Shows the stored user's avatar, nickname and phone, and lets the nickname and sex be edited. The
 * sex choices come from the app config at runtime. Save writes the edits into the user object and
 * passes it to MePresenter.
 */
package com.calritix.educate.mvp.ui.activity

import android.view.View
import android.widget.RadioButton
import com.bumptech.glide.Glide
import com.calritix.educate.databinding.ActivityMeBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.presenter.MePresenter

/**
 * Desc   : 个人资料。Nickname and sex (the choices of config's user_sex) can be changed and saved.
 */
class MeActivity : AppBaseActivity<MePresenter, ActivityMeBinding>() {

    override fun initView() {
        setTitle("个人资料")
        val user = SpUserModel.getUser()
        Glide.with(this).load(user.avatar).apply(AppConstant.defaultHeaderOption).into(binding.ivAvatar)
        binding.etNickname.setText(user.nickname)
        binding.tvMobile.text = user.mobile
        // One button per choice; its tag is the value sent to the server.
        SpAppConfigModel.getUserSex().forEach {
            binding.rgSex.addView(RadioButton(this).apply {
                id = View.generateViewId()
                text = it.name
                tag = it.value
                // The button whose value matches the stored sex starts checked; if no value
                // matches, none is checked.
                isChecked = it.value == user.sex
            })
        }
        binding.tvSave.setOnClickListener {
            user.nickname = binding.etNickname.text.toString().trim()
            // With nothing checked, checkedRadioButtonId is -1 and findViewById finds no view, so
            // the previous sex is kept.
            user.sex = binding.rgSex.findViewById<View>(binding.rgSex.checkedRadioButtonId)?.tag as String? ?: user.sex
            presenter.save(user)
        }
    }
}
