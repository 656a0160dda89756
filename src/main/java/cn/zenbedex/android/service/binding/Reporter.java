/*
 * Declares what a bound-service collector exposes: a tag, a support check, bind to start the work,
 * and getters for the session, app, device, error and report strings.
 */
package cn.zenbedex.android.service.binding;

import cn.zenbedex.android.collect.core.Collector;

public interface Reporter extends Collector {

	/**
	 * 获取本次绑定service的tag标识
	 */
	public String getTag();
	
	/**
	 * 是否生效
	 */
	boolean isSupported();
	
	/**
	 * 绑定服务
	 */
	public void bind();

	/**
	 * 获取会话标识
	 */
	public String getSessionId();

	/**
	 * 获取应用标识
	 */
	public String getAppId();

	/**
	 * 获取设备信息
	 */
	public String getDeviceInfo();

	/**
	 * 获得错误信息
	 */
	public String getErrorMessage();

	/**
	 * 获得本次的上报
	 */
	public String getReport();

}
