/*
 * Holds the account response flag telling whether a payment password has been set.
 */
package com.mirero.jade.ui.pay;

/**
 * 帐户信息
 */
public class AccountInfoResponse {

	/**
	 * 是否已设置支付密码
	 */
	private int isSetPassword;

	public int getIsSetPassword() {
		return isSetPassword;
	}

	public void setIsSetPassword(int isSetPassword) {
		this.isSetPassword = isSetPassword;
	}
}
