/*
 * Base fragment that builds its view from a binding supplied by the subclass through
 * createBinding, then runs initView followed by initData once the view exists. The binding is held
 * only between onCreateView and onDestroyView, so subclasses must touch it only inside that
 * window. Visibility hints passed to setUserVisibleHint are mirrored into a LiveData that
 * observers can watch. Two independent loading dialogs are kept as optional fields, and both are
 * dismissed and released in onDestroy.
 */
package com.rentera.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.rentera.app.dialog.LoadingCashDialog
import app.dialog.LoadingDialog

abstract class BaseFragmentKt<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * the backing field is null then.
     */
    protected val binding: VB get() = _binding!!

    /**
     * Created lazily, so it starts with whatever userVisibleHint is at first access. Later
     * setUserVisibleHint calls set its value, which LiveData requires to happen on the main
     * thread.
     */
    val userVisibleLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData(userVisibleHint) }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    open fun initView() {}
    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData, so data loading can rely on views already being
        // configured.
        initView()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view hierarchy
        // while the fragment itself lives on.
        _binding = null
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisibleLiveData.value = isVisibleToUser
    }

    private var loadingDialog: LoadingCashDialog? = null

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingDialog()
        dismissDialog()
    }

    private var dialog: LoadingDialog? = null

    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    fun showDialog() {
        // requireContext would throw if the fragment is not attached, so the call is skipped
        // instead.
        if (!isAdded) {
            return
        }
        // The same dialog instance is reused across calls until dismissDialog releases it.
        if (dialog == null) {
            dialog = LoadingDialog(requireContext())
        }
        dialog?.show()
    }
}
