package com.peltelin.driver.gsui.orderflow.tripend.view

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.R
import com.peltelin.driver.orderflow.ordercontrol.order.manager.OrderControlManager

/** The end of the order flow: the finished order; the button goes back to the main screen. */
class TripEndActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trip_end)
        val order = OrderControlManager.getInstance().lastOrder
        findViewById<TextView>(R.id.trip_end_order).text = getString(R.string.serving_trip_end_order, order?.mOrderId ?: "")
        findViewById<TextView>(R.id.trip_end_back).setOnClickListener { finish() }
    }
}
