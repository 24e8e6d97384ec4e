/*
 * Base fragment that, like the activity base, finds its presenter and binding classes through
 * typeArgument. The presenter is created and attached in onCreate, before any view exists, and
 * detached in onDestroy. The binding is reinflated on every onCreateView, so it always refers to
 * the current view. The status bar setup runs in onViewCreated, just before initView.
 */
package com.calritix.educate.mvp.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.blue.frame.base.KtBaseContract
import com.blue.frame.base.KtBasePresenter
import com.gyf.immersionbar.ImmersionBar

/**
 * Creates P ([createP]) and attaches it in onCreate, inflates VB in onCreateView, and in onViewCreated
 * applies [statusBarConfig] when [isStatusBarEnabled], then calls [initView].
 */
abstract class AppBaseFragment<P : KtBasePresenter<*, *>, VB : ViewBinding> : Fragment(), KtBaseContract.IBaseUi {
    val TAG: String = javaClass.simpleName
    lateinit var presenter: P
    lateinit var binding: VB
    /**
     * Lazy, so the configuration is created once per fragment instance, on the first view creation
     * that enables it.
     */
    val statusBarConfig: ImmersionBar by lazy { createStatusBarConfig() }
    override val uiContext: Context get() = requireContext()

    abstract fun initView(view: View)
    open fun isStatusBarEnabled() = false
    open fun isStatusBarDarkFont() = true
    open fun createStatusBarConfig(): ImmersionBar = ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont())
    open fun createP(): P = typeArgument<P>(KtBasePresenter::class.java).getDeclaredConstructor().newInstance()

    /**
     * Closes the host activity; when the fragment is detached, activity is null and nothing
     * happens.
     */
    override fun finish() {
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createP()
        presenter.attachUi(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Calls the binding's static three-argument inflate with attach false, because the
        // fragment manager adds the returned view itself.
        binding = typeArgument<VB>(ViewBinding::class.java).getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isStatusBarEnabled()) statusBarConfig.init()
        initView(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachUi()
    }
}
