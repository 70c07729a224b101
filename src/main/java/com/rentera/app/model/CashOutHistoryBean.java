/*
 * Serializable holder for one cash-out record: a transfer id, title, creation time, display money
 * text, messages, a flag and flag step, a status code, a payment channel code, an order id, and
 * the amount kept both as BigDecimal and as float. Each getter and setter reads or writes one
 * field with no checks or conversion. toString joins ten of the fields into one text with
 * looked-up separators and leaves out payType, amount, amountVal and orderId.
 */
package com.rentera.app.model;

import java.io.Serializable;
import java.math.BigDecimal;

import strings.StringLookup;

public class CashOutHistoryBean implements Serializable {

    /** 待提现 */
    public static final int cash_out_history_wait = 1;
    /** 提现成功 */
    public static final int cash_out_history_success = 2;
    /** 提现失败 */
    public static final int cash_out_history_failed = 3;
    /**
     * Fourth status code, following the three commented ones; the class itself never compares
     * status against any of these constants.
     */
    public static final int cash_out_history_people = 4;

    /** 微信支付 */
    public static final int WxPay = 1;
    /** 支付宝 */
    public static final int AliPay = 2;

    /** 提现唯一id */
    private String transferId;
    private String title;// 提现标题
    /** 创建时间 */
    private String orderTime;
    /** 金额，显示 */
    private String money;
    private String message;
    private String flag;
    private int flagStep;
    /** 1 微信支付，2 支付宝 */
    private int payType;

    /**
     * setStatus stores any int unchecked, so a value outside the declared codes 1 to 4 is kept
     * exactly as given.
     */
    private int status;
    private String statusMessage;
    private String amountMessage;
    /**
     * amount and amountVal are separate fields that no setter keeps in step, so they can disagree
     * if only one of them is set.
     */
    private BigDecimal amount;
    private float amountVal;

    /**
     * orderId is not part of the toString output.
     */
    private String orderId;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getAmountMessage() {
        return amountMessage;
    }

    public float getAmountVal() {
        return amountVal;
    }

    public String getFlag() {
        return flag;
    }

    public int getFlagStep() {
        return flagStep;
    }

    public String getMessage() {
        return message;
    }

    public String getMoney() {
        return money;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public int getPayType() {
        return payType;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getTitle() {
        return title;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setAmountMessage(String amountMessage) {
        this.amountMessage = amountMessage;
    }

    public void setAmountVal(float amountVal) {
        this.amountVal = amountVal;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setFlagStep(int flagStep) {
        this.flagStep = flagStep;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    @Override
    public String toString() {
        // Each text field is followed by a literal apostrophe, flagStep and status are added
        // unquoted, and the result ends with "'}"; a null field appears as the text null through
        // string concatenation.
        return StringLookup.lookup("", "") + transferId + "'"
                + StringLookup.lookup("", "") + title + "'"
                + StringLookup.lookup("", "") + orderTime + "'"
                + StringLookup.lookup("", "") + money + "'"
                + StringLookup.lookup("", "") + message + "'"
                + StringLookup.lookup("", "") + flag + "'" + StringLookup.lookup("", "")
                + flagStep + StringLookup.lookup("", "") + status
                + StringLookup.lookup("", "") + statusMessage + "'"
                + StringLookup.lookup("", "") + amountMessage + "'}";
    }
}
