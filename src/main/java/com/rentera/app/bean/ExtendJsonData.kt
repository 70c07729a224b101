/*
 * Serializable holder of counts, amounts and time values that default to zero or false, except
 * wxWithdrawAmount, which is null when the looked-up text does not parse as a number.
 */
package com.rentera.app.bean

import strings.StringLookup
import java.io.Serializable
import java.math.BigDecimal

class ExtendJsonData: Serializable {
    // 新提现次数
    var newCashOutCount = 0
    // 新提现视频次数
    var newCashOutVideoCount = 0
    // 新提现视频 arpu 值
    var newCashOutVideoArpu = BigDecimal(0)
    // 微信提现次数
    var wxWithdrawTimes = 0
    // 微信提现金额
    var wxWithdrawAmount: BigDecimal? = StringLookup.lookup("", "").toBigDecimalOrNull()

    var adArpuInterstitial: BigDecimal? = BigDecimal(0)
    var adArpuSplash: BigDecimal? = BigDecimal(0)

    var gift666Fen = false

    var activityStartTime = 0L

    var activityEndTime = 0L

    var hbGroupPlayLastDayCount = 0

    var hbGroupPlayLastDayTime = 0L
}
