/*
 * Asks the user whether to go ahead with the default-ringtone permission step: the cancel icon
 * reports false and the confirm text reports true, and each then dismisses the dialog. Back
 * presses and outside taps do not close it.
 */
package com.rentera.app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.rentera.app.databinding.DialogSettingRingPermissionBinding
import app.promo.setClickAction

/**
 * 设置默认铃声权限申请对话框
 */
class SettingRingPermissionDialog(context: Context) : BaseDialogKt<DialogSettingRingPermissionBinding>(context) {

    override fun inflateBinding(inflater: LayoutInflater): DialogSettingRingPermissionBinding {
        return DialogSettingRingPermissionBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置对话框不可取消（点击外部不关闭）
        setCancelable(false)
    }

    override fun setupViews() {
        super.setupViews()

        // 取消按钮
        binding.ivCancel.setClickAction {
            // The result is reported before dismiss, in the same order for both buttons.
            notifyResult(false)
            dismiss()
        }

        // 确定按钮
        binding.tvConfirm.setClickAction {
            notifyResult(true)
            dismiss()
        }
    }
}
