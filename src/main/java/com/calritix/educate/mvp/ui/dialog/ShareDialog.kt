/*
 * Shows a bottom-anchored popup that lists share targets in a grid and hands the chosen platform
 * to UmengClient.share. Callers fill one ShareAction through the chainable set methods and
 * register a listener with setListener. A click on a grid entry reads both of them at that moment,
 * shares, and dismisses the popup. The ShareAction and the adapter are created in onViewCreated.
 * The popup slides up from the bottom when shown and back down when dismissed.
 */
package com.calritix.educate.mvp.ui.dialog

import android.animation.Animator
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blue.frame.extend.setCorner
import com.blue.frame.umeng.Platform
import com.blue.frame.umeng.UmengClient
import com.blue.frame.umeng.UmengShare
import com.blue.frame.utils.ResourceUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.umeng.socialize.ShareAction
import com.umeng.socialize.media.UMEmoji
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMQQMini
import com.umeng.socialize.media.UMVideo
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMusic
import com.calritix.educate.R
import com.calritix.educate.databinding.ShareDialogBinding
import com.calritix.educate.mvp.model.entity.ShareEntity
import com.calritix.educate.mvp.ui.adapter.ShareItemAdapter
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class ShareDialog(context: Context) : BasePopupWindow(context) {
    /**
     * Bound once in init from the inflated share_dialog layout; setTitleText writes through it.
     */
    private val binding: ShareDialogBinding
    private var shareItemAdapter: ShareItemAdapter? = null
    /**
     * Collects the text and media passed to the set methods; it stays null until onViewCreated
     * creates it.
     */
    private var mShareAction: ShareAction? = null
    private var mListener: UmengShare.OnShareListener? = null

    init {
        val view = createPopupById(R.layout.share_dialog)
        binding = ShareDialogBinding.bind(view)
        setContentView(binding.root)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        contentView.setCorner(20f,20f,0f,0f)
        setBackgroundColor(ResourceUtil.getColor(context,R.color.black_transparent_60))
        // Both a back press and a touch outside the content dismiss the popup.
        setBackPressEnable(true)
        setOutSideDismiss(true)
        popupGravity = Gravity.BOTTOM
        mShareAction = ShareAction(context)
        shareItemAdapter = ShareItemAdapter(shareItemData)
        // A click on an entry whose sharePlatform is null does nothing and leaves the dialog open.
        // For any other entry, mShareAction and the current mListener go to the share call, then
        // the dialog is dismissed.
        shareItemAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _, position -> // 点击事件
            val shareEntity = adapter.getItem(position) as ShareEntity
            val platform = shareEntity.sharePlatform
            if (platform != null) {
                UmengClient.share(context,platform, mShareAction!!, mListener)
                dismiss()
            }
        }
        // The five columns match the five entries built by shareItemData, so all entries fit on
        // one row.
        binding.rvShareContent.layoutManager = GridLayoutManager(context, 5)
        binding.rvShareContent.adapter = shareItemAdapter
    }

    /**
     * 获取分享的item
     */
    val shareItemData: MutableList<ShareEntity>
        get() {
            // Builds a fresh list on every read; the last entry is created without a platform
            // argument.
            val data: MutableList<ShareEntity> = ArrayList()
            data.add(ShareEntity(R.drawable.share_wechat_ic, ResourceUtil.getString(context,R.string.share_platform_wechat), Platform.WECHAT))
            data.add(ShareEntity(R.drawable.share_moment_ic, ResourceUtil.getString(context,R.string.share_platform_moment), Platform.CIRCLE))
            data.add(ShareEntity(R.drawable.share_qq_ic, ResourceUtil.getString(context,R.string.share_platform_qq), Platform.QQ))
            data.add(ShareEntity(R.drawable.share_qzone_ic, ResourceUtil.getString(context,R.string.share_platform_qzone), Platform.QZONE))
            data.add(ShareEntity(R.drawable.share_link_ic, ResourceUtil.getString(context,R.string.share_platform_link)))
            return data
        }

    override fun onCreateShowAnimator(): Animator {
        return AnimationHelper.asAnimator().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimator(): Animator {
        return AnimationHelper.asAnimator().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
    }

    /**
     * Each setter returns this, so calls can be chained before the dialog is shown.
     */
    fun setTitleText(textValue: String): ShareDialog {
        binding.tvShareTitle.text = textValue
        return this
    }

    /**
     * Like the other setters that use ?., this does nothing if it is called before onViewCreated
     * has created mShareAction.
     */
    fun setShareLink(content: UMWeb?): ShareDialog {
        mShareAction?.withMedia(content)
        return this
    }

    fun setShareImage(content: UMImage?): ShareDialog {
        mShareAction?.withMedia(content)
        return this
    }

    fun setShareText(content: String?): ShareDialog {
        mShareAction?.withText(content)
        return this
    }

    fun setShareMusic(content: UMusic?): ShareDialog {
        mShareAction!!.withMedia(content)
        return this
    }

    fun setShareVideo(content: UMVideo?): ShareDialog {
        mShareAction?.withMedia(content)
        return this
    }

    fun setShareEmoji(content: UMEmoji?): ShareDialog {
        mShareAction?.withMedia(content)
        return this
    }

    fun setShareMin(content: UMMin?): ShareDialog {
        mShareAction?.withMedia(content)
        return this
    }

    /**
     * Overload for the QQ mini program type; the UMMin overload above accepts null, but this one
     * does not.
     */
    fun setShareMin(content: UMQQMini): ShareDialog {
        mShareAction?.withMedia(content)
        return this
    }

    /**
     * Only stores the listener; the click handler reads mListener at click time, so this may be
     * called before or after the dialog is shown.
     */
    fun setListener(listener: UmengShare.OnShareListener): ShareDialog {
        mListener = listener
        return this
    }
}
