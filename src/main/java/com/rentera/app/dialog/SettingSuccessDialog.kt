/*
 * Shows a success message with one confirm button that reports true and dismisses the dialog. Back
 * presses and outside taps do not close it.
 */
package com.rentera.app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.rentera.app.databinding.DialogSettingSuccessBinding
import app.promo.setClickAction

/**
 * 设置成功对话框
 */
class SettingSuccessDialog(context: Context) : BaseDialogKt<DialogSettingSuccessBinding>(context) {

    /**
     * Copied into tvMessage only in setupViews, so it must be set before the views are set up;
     * later changes are not shown.
     */
    var message: String = ""

    override fun inflateBinding(inflater: LayoutInflater): DialogSettingSuccessBinding {
        return DialogSettingSuccessBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置对话框不可取消（点击外部不关闭）
        setCancelable(false)
    }

    override fun setupViews() {
        super.setupViews()

        // 设置消息文本
        binding.tvMessage.text = message

        // 确定按钮
        binding.ivConfirm.setClickAction {
            notifyResult(true)
            dismiss()
        }
    }
}
