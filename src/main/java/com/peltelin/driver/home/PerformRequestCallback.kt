package com.peltelin.driver.home

/** Carries the home request whose city id is being fetched. */
class PerformRequestCallback(val requestHandler: HomeRepository.RequestHandler)
