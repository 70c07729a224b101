/*
 * Shows a confirm dialog whose cancel button reports false and dismisses. Its confirm button
 * reports true but leaves the dialog showing, so the caller decides when to close it.
 * setCancelable(false) means the back key can't skip both choices.
 */
package com.rentera.app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.promo.setClickAction
import com.rentera.app.databinding.DialogNoAdAgainBinding

class NoAdAgainDialog(context: Context) : BaseDialogKt<DialogNoAdAgainBinding>(context) {
    override fun inflateBinding(inflater: LayoutInflater): DialogNoAdAgainBinding =
        DialogNoAdAgainBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
    }

    override fun setupViews() {
        super.setupViews()
        binding.tvCancel.setClickAction { onCancelClick(it) }
        binding.tvSure.setClickAction { onConfirmClick(it) }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onCancelClick(view: View?) {
        notifyResult(false)
        dismiss()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onConfirmClick(view: View?) {
        // No dismiss here, unlike onCancelClick.
        notifyResult(true)
    }
}
