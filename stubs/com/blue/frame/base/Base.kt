// Stand-in for the outside framework com.blue.frame (not available): application holder and MVP base classes.
package com.blue.frame.base

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.lang.reflect.ParameterizedType

open class BaseApplication : Application() {
    init {
        app = this
    }

    companion object {
        private lateinit var app: Application

        @JvmStatic
        fun getApplication(): Application = app
    }
}

open class KtBaseModel

interface KtBaseContract {
    interface IBaseUi {
        val uiContext: Context
        fun finish()
    }
}

/** Holds the screen's [ui], a [model] and a main-thread [scope] that [detachUi] cancels. */
abstract class KtBasePresenter<M : KtBaseModel, V : KtBaseContract.IBaseUi> {
    val model: M by lazy { createModel() }
    lateinit var ui: V
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Default: the no-arg constructor of the first KtBaseModel type argument found up the class chain. */
    @Suppress("UNCHECKED_CAST")
    open fun createModel(): M {
        var c: Class<*> = javaClass
        while (true) {
            (c.genericSuperclass as? ParameterizedType)?.actualTypeArguments
                ?.firstOrNull { it is Class<*> && KtBaseModel::class.java.isAssignableFrom(it) }
                ?.let { return (it as Class<*>).getDeclaredConstructor().newInstance() as M }
            c = c.superclass
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun attachUi(ui: KtBaseContract.IBaseUi) {
        this.ui = ui as V
        onAttach()
    }

    open fun onAttach() {}

    fun detachUi() = scope.cancel()
}
