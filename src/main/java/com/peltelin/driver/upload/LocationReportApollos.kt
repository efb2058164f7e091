/*
 * Reads the maximum allowed location age from the remote toggle hhdriver_location_report_validate.
 */
package com.peltelin.driver.upload

import com.didi.sdk.business.api.ApolloService
import com.didi.sdk.business.api.ApolloServiceProvider

class LocationReportApollos {

  companion object {
    const val HHDRIVER_LOCATION_REPORT_VALIDATE = "hhdriver_location_report_validate"
    private const val DEFAULT_MAX_LOC_AGE = Int.MAX_VALUE

    @JvmStatic
    fun getMaxLocAgeInSeconds(): Int {
      val toggle: ApolloService.Toggle = ApolloServiceProvider.getInstance().getToggle(HHDRIVER_LOCATION_REPORT_VALIDATE)
      // Returns Int.MAX_VALUE when the toggle is off, has no experiment, or lacks loc_age_v2; a
      // non-Int param value throws ClassCastException at the cast.
      return toggle.takeIf { it.allow() }
        ?.let { it.getExperiment() }
        ?.let { it.getParam("loc_age_v2", DEFAULT_MAX_LOC_AGE) }
        ?.let { it as Int }
        ?: DEFAULT_MAX_LOC_AGE
    }
  }
}
