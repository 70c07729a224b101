/*
 * A two-button confirmation dialog built on BaseDialogKt. Cancel reports false and confirm reports
 * true through notifyResult, and each then closes the dialog; onCreate makes it non-cancellable,
 * so these buttons are the only way out.
 */
package com.rentera.app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import app.promo.setClickAction

import com.rentera.app.databinding.DialogConfirmDeleteAudioBinding

class ConfirmDeleteAudioDialog(context: Context) :
    BaseDialogKt<DialogConfirmDeleteAudioBinding>(context) {

    override fun setupViews() {
        super.setupViews()

        // Cancel
        binding.tvCancel.setClickAction {
            // The result is sent before dismiss, so the receiver gets the answer while the dialog
            // is still open.
            notifyResult(false)
            dismiss()
        }

        // Confirm / Sure
        binding.tvSure.setClickAction {
            notifyResult(true)
            dismiss()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): DialogConfirmDeleteAudioBinding {
        return DialogConfirmDeleteAudioBinding.inflate(inflater)
    }

    // Không cho tắt dialog bằng cách bấm ngoài hoặc nút back
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
    }
}
