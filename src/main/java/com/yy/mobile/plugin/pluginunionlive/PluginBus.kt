package com.yy.mobile.plugin.pluginunionlive

import com.yy.mobile.RxBus

/**
 * The plug-in's own bus ("plugin_pluginunionlive"), beside the host's RxBus.getDefault().
 */
object PluginBus {
    /**
     * A single instance per process; posts here never reach RxBus.getDefault() subscribers.
     */
    private val bus = RxBus()

    fun get(): RxBus = bus
}
