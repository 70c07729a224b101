/*
 * Report screen: the user picks one of three category chips, types report text with a live
 * character counter, and submits. Tapping a chip records it in selectedView, resets all three
 * chips to the default style and then highlights the tapped one. Submitting only checks that the
 * text is non-empty, shows a message and closes the screen. Every destruction of the activity
 * posts a ReportEvent on the default EventBus, whether or not a report was submitted.
 */
package com.rentera.app.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.model.ReportEvent
import app.promo.Toast
import org.greenrobot.eventbus.EventBus
import com.rentera.app.R
import com.rentera.app.databinding.ActivityReportBinding
import strings.StringLookup
import app.promo.onClick

class ReportActivity: BaseActivity() {

    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityReportBinding
    /**
     * The most recently tapped chip; null until the user taps one.
     */
    var selectedView: TextView? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 设置点击监听器
        binding.back.onClick { finish() }
        binding.produceType.onClick { selectItem(binding.produceType) }
        binding.useType.onClick { selectItem(binding.useType) }
        binding.reportType.onClick { selectItem(binding.reportType) }
        binding.btn.onClick { submit() }

        binding.reportContentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?,
                                           start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?,
                                       start: Int, before: Int, count: Int) {
            }
            // Recomputed after every edit, so 37 characters displays "37/100".
            override fun afterTextChanged(editable: Editable?) {
                binding.msgCount.text =
                    binding.reportContentEdit.text.length.toString() + "/100"
            }
        })

        binding.title.text = StringLookup.lookup("", "")
        binding.contentTitle.text = StringLookup.lookup("", "")
        binding.produceType.text = StringLookup.lookup("", "")
        binding.useType.text = StringLookup.lookup("", "")
        binding.reportType.text = StringLookup.lookup("", "")
        binding.reportContentTitle.text = StringLookup.lookup("", "")
        binding.contactContentTitle.text = StringLookup.lookup("", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Fires on back, on the back button and after a successful submit alike, so listeners
        // cannot tell these apart from the event.
        EventBus.getDefault().post(ReportEvent())
    }

    fun submit() {
        val content = binding.reportContentEdit.text
        // Only a zero-length text is rejected; text of just spaces passes.
        if (content.isEmpty()) {
            Toast.show(this, StringLookup.lookup("", ""), android.widget.Toast.LENGTH_SHORT)
            return
        }
        Toast.show(this, StringLookup.lookup("", ""), android.widget.Toast.LENGTH_SHORT)
        finish()
    }


    /**
     * Restores all three chips to the unselected background and text colour.
     */
    fun resetItemStyles() {
        // 重置所有选项的样式
        binding.produceType.setBackgroundResource(R.drawable.report_item_bg)
        binding.useType.setBackgroundResource(R.drawable.report_item_bg)
        binding.reportType.setBackgroundResource(R.drawable.report_item_bg)

        binding.produceType.setTextColor(Color.parseColor(StringLookup.lookup("", "")))
        binding.useType.setTextColor(Color.parseColor(StringLookup.lookup("", "")))
        binding.reportType.setTextColor(Color.parseColor(StringLookup.lookup("", "")))
    }

    fun selectItem(item: TextView) {
        // The reset must run before the highlight below, or it would undo the new selection's
        // style.
        selectedView = item
        // 选中当前项

        resetItemStyles()

        item.setBackgroundResource(R.drawable.report_item_select_bg)
        item.setTextColor(Color.parseColor(StringLookup.lookup("", "")))
    }
}
