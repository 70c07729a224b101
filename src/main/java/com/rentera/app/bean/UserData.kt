/*
 * Keeps a user's money figures and ad-reward count, with every amount starting at zero.
 */
package com.rentera.app.bean

import java.io.Serializable
import java.math.BigDecimal

class UserData:Serializable {
    var realMoney: BigDecimal = BigDecimal(0)//可提现金额
    var arpu: BigDecimal = BigDecimal(0)//累积金额
    var adRewardTimes: Int = 0//广告奖励次数
    /**
     * This is the only nullable amount.
     */
    var adRewardArpu: BigDecimal? = BigDecimal(0)//广告上报arpu
}
