/*
 * Holds the signed-in user's profile, payment and bank details, and implements
 * ZZUserHelper.BaseUserInfo so it can be passed wherever that interface is expected. Several
 * fields take other JSON keys through Gson's SerializedName, so their Java names differ from the
 * server's. Most accessors read or write a field directly; getUsername derives its value from
 * mobile rather than from the username field.
 */
package com.elbedor.app.aphone.coinmarket.bean;

import cn.elbedor.zzkit.helper.ZZUserHelper;

import com.elbedor.app.aphone.coinmarket.util.PhoneEncryptUtil;
import com.google.gson.annotations.SerializedName;

/**
 * 描述：
 * <p>
 * 功能：</br>
 * 用户数据Bean<br/>
 */

public class UserBean implements ZZUserHelper.BaseUserInfo {

    /**
     * token and userId are read through the BaseUserInfo overrides below.
     */
    String token;
    int userId;
    String username;
    String avatar;

    /**
     * Gson maps the JSON key "realname" here; renaming the Java field leaves parsing intact, but
     * changing the annotation value breaks it.
     */
    @SerializedName("realname")
    String realName;
    String idCard;

    String mobile;

    /**
     * Numeric statuses arrive as auditStatus and isSubmitTradeInfo, and the invitation code
     * arrives as recommendCode.
     */
    @SerializedName("auditStatus") int verifyStatus;
    @SerializedName("recommendCode") String invitationCode;

    @SerializedName("isSubmitTradeInfo") int accountStatus;

    String wxAccount;

    /**
     * The QR values arrive under the keys wxPicture and alipayPicture.
     */
    @SerializedName("wxPicture") String wxQR;

    String alipayAccount;
    @SerializedName("alipayPicture") String alipayQR;

    String country;

    /**
     * If these keys are missing from the JSON, Gson leaves both amounts at 0.0.
     */
    double balance;
    double transMoney;

    private String bankName;
    private String branchBankName;
    private String bankNo;
    /**
     * These fields have no SerializedName, so their JSON keys must match the field names exactly.
     */
    private int hasBuyTrade;
    private int hasSellTrade;


    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchBankName() {
        return branchBankName;
    }

    public void setBranchBankName(String branchBankName) {
        this.branchBankName = branchBankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }


    public int getHasBuyTrade() {
        return hasBuyTrade;
    }

    public void setHasBuyTrade(int hasBuyTrade) {
        this.hasBuyTrade = hasBuyTrade;
    }

    public int getHasSellTrade() {
        return hasSellTrade;
    }

    public void setHasSellTrade(int hasSellTrade) {
        this.hasSellTrade = hasSellTrade;
    }


    @Override
    public String getToken() {
        return token;
    }

    @Override
    public int getUserId() {
        return userId;
    }

    // the masked mobile number is shown as the user name
    @Override
    public String getUsername() {
        return PhoneEncryptUtil.phoneReplace(mobile);
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getIdCard() {
        return idCard;
    }

    @Override
    public String getRealName() {
        return realName;
    }

    /**
     * Always returns null, and setUrgentPhone discards its argument, so a value that is set is
     * never read back.
     */
    @Override
    public String getUrgentPhone() {
        return null;
    }

    @Override
    public void setRealName(String realName) {
        this.realName = realName;
    }

    @Override
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    @Override
    public void setUrgentPhone(String urgentPhone) {
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getWxAccount() {
        return wxAccount;
    }

    public void setWxAccount(String wxAccount) {
        this.wxAccount = wxAccount;
    }

    public String getWxQR() {
        return wxQR;
    }

    public void setWxQR(String wxQR) {
        this.wxQR = wxQR;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getAlipayQR() {
        return alipayQR;
    }

    public void setAlipayQR(String alipayQR) {
        this.alipayQR = alipayQR;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }


    public double getTransMoney() {
        return transMoney;
    }

    public void setTransMoney(double transMoney) {
        this.transMoney = transMoney;
    }
}
