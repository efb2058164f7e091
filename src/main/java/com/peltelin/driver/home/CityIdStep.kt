package com.peltelin.driver.home

/** Carries the home request whose city id is being fetched. */
class CityIdStep(val requestHandler: HomeRepository.RequestHandler)
