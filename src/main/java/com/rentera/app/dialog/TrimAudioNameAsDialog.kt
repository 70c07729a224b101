/*
 * Asks for a name for a trimmed audio file and creates that file in the output directory before
 * reporting success. The directory is created when the views are set up. Save rejects an empty
 * name. Otherwise it creates an empty file if none exists and reports true; an existing file with
 * that name is kept as it is. The caller reads fileName after a true result. Cancel reports false.
 */
package com.rentera.app.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import com.rentera.app.databinding.DialogTrimAudioNameAsBinding
import java.io.File
import util.Logger
import app.promo.Toast
import app.promo.setClickAction
import strings.StringLookup

/**
 * TrimAudioNameAsDialog - 音频命名对话框
 * 用于输入新音频文件的名称
 */
class TrimAudioNameAsDialog(context: Context) : BaseDialogKt<DialogTrimAudioNameAsBinding>(context) {

    /**
     * Shown as the suggested name in tvDefaultName; it must be set before setupViews to appear.
     */
    var defaultName: String = StringLookup.lookup("", "")
    /**
     * Written only by the save button; it stays null after a cancel and is reset to null when the
     * name is empty.
     */
    var fileName: String? = null
        private set

    override fun inflateBinding(inflater: LayoutInflater): DialogTrimAudioNameAsBinding {
        return DialogTrimAudioNameAsBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置对话框不可取消（点击外部不关闭）
        setCancelable(false)
    }

    override fun setupViews() {
        super.setupViews()

        // 创建保存目录
        val savePath = com.rentera.app.activity.TrimAudioActivity.getOutputDir(context)
        // The mkdirs result is not checked; if the directory still cannot be used, createNewFile
        // fails below and that error is caught.
        if (!savePath.exists()) {
            savePath.mkdirs()
        }
        // 设置默认文件名
        binding.tvDefaultName.setText(defaultName)

        // 取消按钮
        binding.btnCancel.setClickAction {
            notifyResult(false)
            dismiss()
        }

        // 保存按钮
        binding.btnSave.setClickAction {
            fileName = binding.etFileName.text.toString()
            // An empty entry shows a toast and keeps the dialog open without reporting a result.
            if (TextUtils.isEmpty(fileName)) {
                Toast.show(context, StringLookup.lookup("", ""), android.widget.Toast.LENGTH_SHORT)
                fileName = null
                return@setClickAction
            }
            // The typed text is used as the file name without changes.
            val file = File(savePath, fileName!!)
            // 判断文件是否存在
            try {
                if (!file.exists()) {
                    file.createNewFile()
                }
            } catch (e: Exception) {
                // On failure the dialog stays open and reports nothing, while fileName keeps the
                // typed value.
                Logger.error(e.toString())
                Toast.show(context, StringLookup.lookup("", ""), android.widget.Toast.LENGTH_SHORT)
                return@setClickAction
            }
            notifyResult(true)
            dismiss()
        }
    }
}
