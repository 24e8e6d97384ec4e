/*
 * Shows a welcome screen for two seconds and then opens the main screen. On the first launch it
 * first shows an agreement dialog: agreeing clears the first-launch flag and continues, while
 * cancelling closes the screen. The control flow runs from the timer to onFinish, then to
 * firstShowPrivacy when needed, and finally to startNext.
 */
package com.calritix.educate.mvp.ui.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import com.blue.frame.extend.toRichColor
import com.blue.frame.widget.dialog.CommonPopupWindow
import com.calritix.educate.databinding.ActivitySplashBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.presenter.SplashPresenter
import com.calritix.educate.mvp.route.Router

/**
 * Description:开屏欢迎页
 */
class SplashActivity : AppBaseActivity<SplashPresenter, ActivitySplashBinding>() {

    /**
     * 进入软件主页面
     */
    fun startNext() {
        Router.jumpToMain(this)
        // Finishing here removes the splash from the back stack, so pressing back on the main
        // screen does not return to it.
        finish()
    }

    /**
     * 首次进入展示隐私政策内容
     */
    fun firstShowPrivacy(action: () -> Unit) {
        //设置部分文字颜色
        var spannableInfo = SpannableString("在使用我们的产品前，请您先阅读并了解《用户服务协议》 《隐私政策》。")
        // Each toRichColor call colours one bracketed title and makes it clickable, and the two
        // calls are chained on the same text.
        spannableInfo = spannableInfo.toRichColor("《用户服务协议》", Color.parseColor("#FF6A96"), false, object : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.jumpH5User(activity)
            }
        })
            .toRichColor("《隐私政策》", Color.parseColor("#FF6A96"), false, object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Router.jumpH5Privacy(activity)
                }
            })

        val window = CommonPopupWindow(this)
        window.setTitleText("用户服务协议和隐私政策")
        window.binding.contentText.text = spannableInfo
        window.binding.contentText.gravity = Gravity.LEFT
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        window.binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        window.setRightClickListener("同意") {
            // The flag is cleared before continuing, so later launches skip the dialog.
            SpUserModel.isFirstCome = false
            action()
        }
        window.setLeftClickListener("取消") {
            // The flag is left true, so the dialog appears again on the next launch.
            finish()
        }
        window.showPopupWindow()
    }

    private var timer: CountDownTimer? = null

    override fun initView() {
        // Only onFinish acts, after 2000 ms. The 1000 ms ticks do nothing. onDestroy cancels it.
        timer = object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                if (SpUserModel.isFirstCome)
                    firstShowPrivacy { startNext() }
                else
                    startNext()
            }
        }.start()
    }

    override fun isNeedBaseToolBar(): Boolean = false

    override fun onDestroy() {
        // Cancelling here stops onFinish from opening screens after this activity has been
        // destroyed.
        timer?.cancel()
        super.onDestroy()
    }

}
