package com.nornelio.model;

/**
 * 基础设置信息
 */
public class SettingInfo {

}
