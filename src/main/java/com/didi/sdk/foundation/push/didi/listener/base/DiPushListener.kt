package com.didi.sdk.foundation.push.didi.listener.base

/**
 * SPI key of the app's push listeners; DiPushManager registers every one found.
 */
interface DiPushListener
