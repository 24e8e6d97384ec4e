/*
 * Base screen that builds its view binding and presenter from its own generic type arguments by
 * reflection. typeArgument walks the class chain to find the concrete presenter and binding
 * classes. onCreate uses them in a fixed order: inflate, set content (optionally wrapped in a
 * title bar), status bar, create and attach the presenter, then initView. titleView links the
 * title bar to setTitle, and onDestroy detaches the presenter.
 */
package com.calritix.educate.mvp.base

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.blue.frame.base.KtBaseContract
import com.blue.frame.base.KtBasePresenter
import com.blue.frame.extend.toCustomDp
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.ParameterizedType

/** The first type argument in the class hierarchy that is a [base] subclass (e.g. the presenter or binding class). */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.typeArgument(base: Class<*>): Class<T> {
    // Starts at the runtime class and climbs, checking each class's generic superclass; for class
    // X : AppBaseActivity<FooPresenter, FooBinding>, the first step already yields both arguments.
    var c: Class<*>? = javaClass
    while (c != null) {
        (c.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
            // Only concrete Class arguments match, and the first matching one in declaration order
            // wins; type variables are skipped, so an intermediate generic base such as
            // AppBaseRecyclerActivity<P, VB, T> relies on its concrete subclass.
            if (it is Class<*> && base.isAssignableFrom(it)) return it as Class<T>
        }
        c = c.superclass
    }
    // Reached when no class in the chain fixes a matching argument, for example a raw subclass.
    throw IllegalStateException("${javaClass.name}: no ${base.simpleName} type argument")
}

/**
 * Inflates VB, creates P ([createP]) and attaches it, shows a title bar unless [isNeedBaseToolBar] is false,
 * applies [createStatusBarConfig] when [isStatusBarEnabled], then calls [initView].
 */
abstract class AppBaseActivity<P : KtBasePresenter<*, *>, VB : ViewBinding> : AppCompatActivity(), KtBaseContract.IBaseUi {
    val TAG: String = javaClass.simpleName
    /**
     * lateinit and assigned only after the content view is set; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: P
    lateinit var binding: VB
    /**
     * Stays null when isNeedBaseToolBar is false, and setTitle then changes only the activity
     * title.
     */
    private var titleView: TextView? = null
    override val uiContext: Context get() = this
    val activity: Activity get() = this

    abstract fun initView()
    open fun isNeedBaseToolBar() = true
    open fun isStatusBarEnabled() = true
    open fun isStatusBarDarkFont() = true
    open fun createStatusBarConfig(): ImmersionBar = ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont())
    /**
     * The default needs a no-argument constructor on the presenter class that typeArgument finds;
     * override to build the presenter another way.
     */
    open fun createP(): P = typeArgument<P>(KtBasePresenter::class.java).getDeclaredConstructor().newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Invokes the binding class's static inflate(LayoutInflater) by reflection; the receiver
        // is null because the method is static.
        binding = typeArgument<VB>(ViewBinding::class.java)
            .getMethod("inflate", android.view.LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        // The bar is built here, before initView, so titleView exists when a subclass sets its
        // title.
        setContentView(if (isNeedBaseToolBar()) withTitleBar(binding.root) else binding.root)
        if (isStatusBarEnabled()) createStatusBarConfig().init()
        // The presenter is created after the view is in place, and initView runs last so it can
        // use both binding and presenter.
        presenter = createP()
        presenter.attachUi(this)
        initView()
    }

    /** A bar with a back arrow "<" and the title, above [content]. */
    private fun withTitleBar(content: View) = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        val bar = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        bar.addView(TextView(context).apply {
            text = "<"
            textSize = 20f
            setPadding(16.toCustomDp(), 0, 16.toCustomDp(), 0)
            setOnClickListener { finish() }
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, MATCH_PARENT))
        titleView = TextView(context).apply { textSize = 17f }
        bar.addView(titleView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        // The bar gets a fixed height; the content gets height 0 and weight 1, so it fills
        // everything below the bar.
        addView(bar, LinearLayout.LayoutParams(MATCH_PARENT, 48.toCustomDp()))
        addView(content, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        titleView?.text = title
    }

    fun setTitleAndBold(title: String, bold: Boolean) {
        setTitle(title)
        titleView?.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    override fun onDestroy() {
        super.onDestroy()
        // presenter is lateinit and set late in onCreate; the check avoids an exception when
        // onCreate never reached it.
        if (::presenter.isInitialized) presenter.detachUi()
    }
}
