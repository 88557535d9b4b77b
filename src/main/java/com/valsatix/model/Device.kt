/*
 * Describes one installed app instance: app and OS versions, hardware model, push identifier and
 * timestamps, all kept as plain strings.
 */
package com.valsatix.model

data class Device(
    val app: String = "",
    val appVersion: String = "",
    val createTime: String = "",
    val deviceId: String = "",
    val deviceType: String = "",
    val identifier: String = "",
    val model: String = "",
    val os: String = "",
    val osVersion: String = "",
    val pushId: String = "",
    val updateTime: String = ""
)
