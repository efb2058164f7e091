package com.didi.sdk.foundation.permission

/** A string of the app's resources, formatted with the arguments. */
fun getString(id: Int, vararg args: Any): String = ResourcesLambda().invoke().getString(id, *args)
