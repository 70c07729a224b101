/*
 * A full-width dialog base that builds its content from a ViewBinding and acts as its own
 * LifecycleOwner. onCreate sets the content view, sizes the window, optionally pads the bottom,
 * and then hands over to setupViews. show() changes the window's system-bar flags and animation
 * before showing and records a timestamp. dismiss() marks the lifecycle DESTROYED and fires the
 * dismiss callback. Each callback has a single slot, so setting it again replaces the previous
 * one.
 */
package com.rentera.app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.viewbinding.ViewBinding
import app.promo.WindowOverlapChecker
import com.blankj.utilcode.util.BarUtils
import com.rentera.app.R

abstract class BaseDialogKt<VB: ViewBinding>(
    private val hostContext: Context,
    themeResId: Int = R.style.FullDialogStyle
) : Dialog(hostContext, themeResId), LifecycleOwner {

    /**
     * The binding is inflated on first access and reused after that, so reading binding before
     * onCreate gives the same view that onCreate installs.
     */
    private val bindingLazy: Lazy<VB> = lazy { inflateBinding(LayoutInflater.from(hostContext)) }
    val binding: VB get() = bindingLazy.value

    fun getHostContext(): Context = hostContext

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    private var resultCallback: ((success: Boolean) -> Unit)? = null
    open fun notifyResult(success: Boolean) { resultCallback?.invoke(success) }
    fun setResultCallback(cb: (success: Boolean) -> Unit) { resultCallback = cb }

    private var dismissCallback: (() -> Unit)? = null
    open fun notifyDismissed() { dismissCallback?.invoke() }
    fun setDismissCallback(cb: () -> Unit) { dismissCallback = cb }

    /**
     * It is created in onCreate, so reading lifecycle or calling dismiss before the dialog is
     * created throws UninitializedPropertyAccessException.
     */
    private lateinit var lifecycleRegistry: LifecycleRegistry

    open fun setupViews() {}
    open fun shouldPadBottom(): Boolean = true

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry = LifecycleRegistry(this)
        // The state moves straight to STARTED, so observers added later receive the events up to
        // STARTED.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        setContentView(binding.root)
        window!!.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        if (shouldPadBottom()) {
            // Existing bottom padding grows by twice the status-bar height; for example, 10px plus
            // 2×24px gives 58px. Left, top and right padding are reset to 0.
            binding.root.setPadding(0, 0, 0, binding.root.paddingBottom + (BarUtils.getStatusBarHeight() * 2))
        }
        // It runs last, so subclasses see the content view installed and the window already sized.
        setupViews()
    }

    override fun show() {
        // The flags are set before super.show so the dialog appears with them already in effect.
        window!!.let { w ->
            w.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
            w.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            )
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            w.setWindowAnimations(R.style.common_dialog)
        }
        super.show()
        WindowOverlapChecker.recordTimestamp()
    }

    override fun dismiss() {
        super.dismiss()
        // The state is set after the window is dismissed, and it happens before the dismiss
        // callback runs.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        notifyDismissed()
    }
}
