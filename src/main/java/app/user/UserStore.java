/*
 * Reads and writes the signed-in user's profile fields as strings through ActivityUtils under
 * fixed key names, holding none of the values in memory. The profile getters and setters pass
 * MainApplication.instance as the context, while the boolean helpers use the context the caller
 * gives. Login state is derived rather than stored: a user counts as logged in when the saved user
 * id is non-empty.
 */
package app.user;

import android.content.Context;
import android.text.TextUtils;

import app.utils.ActivityUtils;

import app.MainApplication;

public class UserStore
{
	public volatile static UserStore instance = null;

	/**
	 * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
	 * built instance, and the second check inside the lock stops two racing threads from each
	 * creating one.
	 */
	public static UserStore getInstance() {
		if (instance == null) {
			synchronized (UserStore.class) { // 线程安全的单例 懒汉模式
				if (instance == null) {
					instance = new UserStore();
				}
			}
		}
		return instance;
	}

	public static UserStore instance() {
		return getInstance();
	}

	public boolean isLoggedIn() {
		// Each getter defaults to "" when nothing is saved, so a fresh install reports logged out,
		// and setting user_id to "" also counts as logged out.
		return !TextUtils.isEmpty(getUserId());
	}

	//==========================================================GET==========================================================//
	public String getUserId() {
		return ActivityUtils.getString(MainApplication.instance, "user_id", "");
	}
	public String getUserName() {
		return ActivityUtils.getString(MainApplication.instance, "user_name", "");
	}
	public String getUserPhoto() {
		return ActivityUtils.getString(MainApplication.instance, "user_photo", "");
	}
	public String getUserSignature() {
		return ActivityUtils.getString(MainApplication.instance, "user_signature", "");
	}
	public String getUserMoney() {
		return ActivityUtils.getString(MainApplication.instance, "user_money", "");
	}
	public String getUserLevelUrl() {
		return ActivityUtils.getString(MainApplication.instance, "user_level_url", "");
	}
	/**
	 * Unlike the profile accessors, these take any key and the caller's own context rather than a
	 * fixed key name.
	 */
	public boolean getBoolValue(Context context, String key, boolean defValue) {
		return ActivityUtils.getBoolean(context, key, defValue);
	}
	public void setBoolValue(Context context, String key, boolean value) {
		ActivityUtils.putBoolean(context, key, value);
	}
	public String getShareCode() {
		return ActivityUtils.getString(MainApplication.instance, "share_code", "");
	}

	//==========================================================SET==========================================================//
	public void setUserId(String userId) {
		ActivityUtils.putString(MainApplication.instance, "user_id", userId);
	}
	public void setUserName(String userName) {
		ActivityUtils.putString(MainApplication.instance, "user_name", userName);
	}
	public void setUserPhoto(String userPhoto) {
		ActivityUtils.putString(MainApplication.instance, "user_photo", userPhoto);
	}
	public void setUserSignature(String userSignature) {
		ActivityUtils.putString(MainApplication.instance, "user_signature", userSignature);
	}
	public void setUserToken(String userToken) {
		ActivityUtils.putString(MainApplication.instance, "user_token", userToken);
	}
	public void setUserMoney(String userMoney) {
		ActivityUtils.putString(MainApplication.instance, "user_money", userMoney);
	}
	public void setUserLevelUrl(String userLevelUrl) {
		ActivityUtils.putString(MainApplication.instance, "user_level_url", userLevelUrl);
	}
	public void setShareCode(String shareCode) {
		ActivityUtils.putString(MainApplication.instance, "share_code", shareCode);
	}
}
