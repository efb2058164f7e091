package com.peltelin.driver.gsui.orderflow.orderrunning.ordertravel.viewcontroller;

/** The trip part of the serving screen: the destination may change only while billing. */
public class TravelViewController {
    public static boolean sCanModifyDestination;
}
