package com.didi.sdk.business.modesettings.view.base

/** A section of the mode settings driven by its presenter P. */
interface IModeView<P>
