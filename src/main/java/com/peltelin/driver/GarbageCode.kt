package com.peltelin.driver

// Marker interface without members
interface GarbageCode
