/*
 * Collects a phone number and a verification code and hands them to LoginPresenter. Requesting a
 * code needs only a non-empty phone. Logging in checks, in order, the privacy checkbox, the phone
 * and the code, and shows a toast for the first that fails.
 */
package com.calritix.educate.mvp.ui.activity

import com.blue.frame.ToastUtil
import com.calritix.educate.databinding.ActivityLoginBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.presenter.LoginPresenter

/**
 * Desc   : 登录（手机号 + 验证码，未注册的号码同时注册）
 */
class LoginActivity : AppBaseActivity<LoginPresenter, ActivityLoginBinding>() {

    override fun initView() {
        setTitle("登录")
        binding.tvGetVerifyCode.setOnClickListener {
            val phone = binding.editPhoneNumber.text.toString().trim()
            if (phone.isEmpty()) ToastUtil.show("请输入手机号") else presenter.getVerifyCode(phone)
        }
        binding.btnLoginOrRegister.setOnClickListener {
            val phone = binding.editPhoneNumber.text.toString().trim()
            val code = binding.editVerifyCode.text.toString().trim()
            // Only one toast appears per tap. For example, with the box unchecked and both fields
            // empty, only the agreement prompt is shown.
            when {
                !binding.chbLoginPrivacyPolicy.isChecked -> ToastUtil.show("请先阅读并同意用户服务协议和隐私政策")
                phone.isEmpty() -> ToastUtil.show("请输入手机号")
                code.isEmpty() -> ToastUtil.show("请输入验证码")
                else -> presenter.login(phone, code)
            }
        }
    }
}
