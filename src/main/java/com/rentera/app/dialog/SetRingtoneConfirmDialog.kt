/*
 * Asks the user to confirm setting a ringtone: cancel reports false and confirm reports true, and
 * each then dismisses the dialog. Back presses and outside taps do not close it.
 */
package com.rentera.app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.rentera.app.databinding.DialogSetRingtoneConfirmBinding
import app.promo.setClickAction

/**
 * SetRingtoneConfirmDialog - 铃声设置确认对话框
 */
class SetRingtoneConfirmDialog(context: Context) : BaseDialogKt<DialogSetRingtoneConfirmBinding>(context) {

    override fun inflateBinding(inflater: LayoutInflater): DialogSetRingtoneConfirmBinding {
        return DialogSetRingtoneConfirmBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置对话框不可取消（点击外部不关闭）
        setCancelable(false)
    }

    override fun setupViews() {
        super.setupViews()

        // 取消按钮
        binding.btnCancel.setClickAction {
            // The result is reported before dismiss, so the callback receives it while the dialog
            // is closing.
            notifyResult(false)
            dismiss()
        }

        // 确定按钮
        binding.btnConfirm.setClickAction {
            notifyResult(true)
            dismiss()
        }
    }
}
