/*
 * Tells the user the trimmed audio was saved and offers two choices: later reports false and
 * go-to-setting reports true, and each then dismisses the dialog. Back presses and outside taps do
 * not close it, so the user must pick one of the buttons.
 */
package com.rentera.app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.rentera.app.databinding.DialogTrimAudioSaveSuccessBinding
import app.promo.setClickAction

/**
 * TrimAudioSaveSuccessDialog - 音频保存成功对话框
 * 用于告知用户音频保存成功
 */
class TrimAudioSaveSuccessDialog(context: Context) : BaseDialogKt<DialogTrimAudioSaveSuccessBinding>(context) {

    override fun inflateBinding(inflater: LayoutInflater): DialogTrimAudioSaveSuccessBinding {
        return DialogTrimAudioSaveSuccessBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置对话框不可取消（点击外部不关闭）
        setCancelable(false)
    }

    override fun setupViews() {
        super.setupViews()

        // 稍后设置按钮
        binding.btnLater.setClickAction {
            notifyResult(false)
            dismiss()
        }

        // 前往设置按钮
        binding.btnGoSetting.setClickAction {
            notifyResult(true)
            dismiss()
        }
    }
}
