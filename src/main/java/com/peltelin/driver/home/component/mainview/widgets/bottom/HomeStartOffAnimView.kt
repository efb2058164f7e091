/*
 * Shows a listening button with a looping ripple while the car status manager reports the driver
 * as started off, and hides it on end. The view must be built with a FragmentActivity context,
 * whose lifecycle drives it. ON_CREATE registers the car-status listener and broadcasts, ON_RESUME
 * and ON_STOP start or cancel the ripple, and ON_DESTROY undoes the registrations. Broadcasts and
 * listener callbacks both lead into onStartOff and onEndOff, which share one lazily built
 * animator.
 */
package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.didi.sdk.business.api.ModeSettingsService
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.foundation.tools.LayoutInflaterUtil
import com.peltelin.driver.R
import com.peltelin.driver.homepage.manager.CarStatusManager

class HomeStartOffAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver,
    CarStatusManager.ICarStatusListener {
    /**
     * Car status online always shows the view, but link online shows it only if the manager is
     * already started off; other actions are ignored.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action_car_status_online" -> {
                    onStartOff(true)
                }
                "action_link_state_online" -> {
                    val manager = CarStatusManager.getInstance()
                    if (manager.isStartOff()) {
                        onStartOff(true)
                    }
                }
                "action_car_status_offline" -> {
                    onEndOff(true)
                }
            }
        }
    }

    private var listenStateTv: TextView
    private var lifecycle: Lifecycle

    private var animator: ValueAnimator? = null

    /**
     * Without a FragmentActivity there is no lifecycle to observe, so construction fails with
     * IllegalArgumentException.
     */
    init {
        if (context is FragmentActivity) {
            lifecycle = context.lifecycle
        } else {
            throw IllegalArgumentException("The type of context must be FragmentActivity.")
        }
        // Adding the observer replays lifecycle events up to the activity's current state, so
        // onCreate and onResume can run here before the layout is inflated.
        lifecycle.addObserver(this)

        LayoutInflaterUtil.inflate(R.layout.main_control_panel_n_listening_button, this, true)

        listenStateTv = findViewById(R.id.txt_listening_order)

        // Shows the current state at construction without waiting for a callback or broadcast.
        val manager = CarStatusManager.getInstance()
        if (manager.isStartOff()) {
            onStartOff(true)
        }

    }


    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        CarStatusManager.getInstance().addListener(this)
        BroadcastUtil.registerReceiver(
            receiver,
            "action_car_status_online",
            "action_car_status_offline",
            "action_link_state_offline",
            "action_link_state_online"
        )
    }

    /**
     * Resume asks the online service, not the car status manager, whether the ripple runs, and
     * leaves visibility unchanged.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (OnlineStateService.getInstance().isOnline()) {
            startRippleAnimation()
        } else {
            stopRippleAnimation()
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun onStop() {
        stopRippleAnimation()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
        CarStatusManager.getInstance().removeListener(this)
        BroadcastUtil.unregisterReceiver(receiver)
    }


    /**
     * A failed start-off leaves visibility and text untouched. The plain listening label is used
     * when the configured destination is null or empty, otherwise the direct label.
     */
    override fun onStartOff(success: Boolean) {
        if (success) {
            visibility = View.VISIBLE
            listenStateTv.text =
                if (ModeSettingsService.getInstance().config.destination
                        .isNullOrEmpty()
                ) context.getString(R.string.main_control_panel_listening)
                else context.getString(R.string.main_control_panel_listening_direct)
            startRippleAnimation()
        }
    }

    override fun onEndOff(success: Boolean) {
        if (success) {
            visibility = View.GONE
            stopRippleAnimation()
        }
    }

    private fun startRippleAnimation() {
        // The animator is built once and kept, so its listeners are added only once and later
        // calls restart the same instance.
        animator = (animator ?: createAnimation().also { animator = it }).apply {
            start()
        }
    }

    /**
     * Animates 0 to 4 linearly over 1500 ms, about 375 ms per step (value 2 at 750 ms), repeating
     * until cancelled.
     */
    private fun createAnimation(): ValueAnimator {
        return ValueAnimator.ofInt(0, 1, 2, 3, 4).apply {
            duration = 1500L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            addUpdateListener(UpdateListener(this@HomeStartOffAnimView))
            addListener(ClearStatusTextListener(this@HomeStartOffAnimView))
        }
    }

    /**
     * Cancelling keeps the animator for reuse; before the first start there is nothing to cancel.
     */
    private fun stopRippleAnimation() {
        animator?.cancel()
    }
}
