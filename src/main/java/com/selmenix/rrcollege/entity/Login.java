/*
 * Carries a response made of a String code, a String msg and a nested LoginBody that holds user
 * fields and a token. Reading user data goes through getBody() and then LoginBody's getters.
 * getBody() returns null until setBody is called, so callers check it before reading any user
 * field.
 */
package com.selmenix.rrcollege.entity;

import com.selmenix.rrcollege.entity.base.BaseEntity;

public class Login extends BaseEntity {

	/**
	 * code : 100
	 * msg : 登录成功
	 */

	private LoginBody body;
	/**
	 * code is a String, so checks against it need equals rather than ==.
	 */
	private String code;
	private String msg;

	public LoginBody getBody() {
		return body;
	}

	public void setBody(LoginBody body) {
		this.body = body;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * LoginBody is a non-static inner class. Outside Login, creating one needs an enclosing
	 * instance, as in login.new LoginBody().
	 */
	public class LoginBody {
		/**
		 * user_Id : 23
		 * user_Status : 1
		 * user_RegisterTime : 1556438920
		 * user_LoginTime : 1557197360
		 */

		private String user_Id;
		private String user_Uuid;
		private String user_NickName;
		private String user_Tel;
		/**
		 * user_Id and user_Status are Strings even though the sample shows bare numbers. Only the
		 * two time fields here are numeric, held as long.
		 */
		private String user_Status;
		private long user_RegisterTime;
		private long user_LoginTime;
		/**
		 * token and the fields after it are absent from the sample comment. Each stays null until
		 * its setter runs.
		 */
		private String token;
		private String user_Name;
		private String user_QQ;
		private String user_CensusReg;
		private String user_Email;

		public String getUser_Id() {
			return user_Id;
		}

		public void setUser_Id(String user_Id) {
			this.user_Id = user_Id;
		}

		public String getUser_Uuid() {
			return user_Uuid;
		}

		public void setUser_Uuid(String user_Uuid) {
			this.user_Uuid = user_Uuid;
		}

		public String getUser_NickName() {
			return user_NickName;
		}

		public void setUser_NickName(String user_NickName) {
			this.user_NickName = user_NickName;
		}

		public String getUser_Tel() {
			return user_Tel;
		}

		public void setUser_Tel(String user_Tel) {
			this.user_Tel = user_Tel;
		}

		public String getUser_Status() {
			return user_Status;
		}

		public void setUser_Status(String user_Status) {
			this.user_Status = user_Status;
		}

		public long getUser_RegisterTime() {
			return user_RegisterTime;
		}

		public void setUser_RegisterTime(long user_RegisterTime) {
			this.user_RegisterTime = user_RegisterTime;
		}

		public long getUser_LoginTime() {
			return user_LoginTime;
		}

		public void setUser_LoginTime(long user_LoginTime) {
			this.user_LoginTime = user_LoginTime;
		}

		public String getToken() {
			return token;
		}

		public void setToken(String token) {
			this.token = token;
		}

		public String getUser_Name() {
			return user_Name;
		}

		public void setUser_Name(String user_Name) {
			this.user_Name = user_Name;
		}

		public String getUser_QQ() {
			return user_QQ;
		}

		public void setUser_QQ(String user_QQ) {
			this.user_QQ = user_QQ;
		}

		public String getUser_CensusReg() {
			return user_CensusReg;
		}

		public void setUser_CensusReg(String user_CensusReg) {
			this.user_CensusReg = user_CensusReg;
		}

		public String getUser_Email() {
			return user_Email;
		}

		public void setUser_Email(String user_Email) {
			this.user_Email = user_Email;
		}
	}
}
