/*
 * A round button image that spins in single 1.5 s turns while the latest sticky EventBus
 * LoadingStatus says loading, chaining each turn from the end callback. It registers with EventBus
 * on construction and unregisters when the host activity's lifecycle reaches ON_DESTROY. Sticky
 * events, window attach and ON_START all start spinning through one check: loading true, no turn
 * in flight, and VISIBLE. Detach, ON_STOP and becoming GONE stop the spin at once.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.peltelin.driver.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页定位刷新选择按钮
 */
class HomeLocationRefreshButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ImageView(context, attrs, defStyleAttr), Animation.AnimationListener, LifecycleObserver {

    /**
     * _isLoading holds the last posted state; _animRunning keeps a second turn from starting on
     * top of the one in flight.
     */
    private var _isLoading = false
    private var _animRunning = false

    private val _lifecycle: Lifecycle

    /**
     * Pivots on the view's centre (0.5 of its own width and height) for one non-repeating turn;
     * fillAfter holds the end frame.
     */
    private val mAnim: Animation by lazy {
        RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = ANIM_DURATION
            fillAfter = true
            interpolator = LinearInterpolator()
            repeatCount = 0
            setAnimationListener(this@HomeLocationRefreshButton)
        }
    }

    init {
        // Only a FragmentActivity is accepted, since its lifecycle drives starting, stopping and
        // unregistering; any other context throws here.
        if (context is FragmentActivity) {
            _lifecycle = context.lifecycle
            _lifecycle.addObserver(this)
        } else {
            throw IllegalArgumentException("The type of context must be FragmentActivity.")
        }

        scaleType = ScaleType.FIT_CENTER
        setImageResource(R.drawable.ic_home_loc_refresh)
        // Because the subscriber is sticky, the most recent LoadingStatus posted before this call
        // is delivered straight away.
        EventBus.getDefault().register(this)
    }

    /**
     * 收到加载状态变化通知后，开始刷新动画
     *
     * @param loadingStatus 加载状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLoadingStatusChanged(loadingStatus: LoadingStatus?) {
        // A null event counts as not loading; a turn in flight is not cut short but simply not
        // followed by another.
        if (loadingStatus?.isLoading == true) {
            _isLoading = true
            startAnimIfIsLoading(mAnim)
        } else {
            _isLoading = false
        }
    }

    private fun startAnimIfIsLoading(animation: Animation) {
        if (!_isLoading) {
            return
        }
        // INVISIBLE only blocks a new start, while GONE also stops a running turn in
        // setVisibility.
        if (!_animRunning && visibility == VISIBLE) {
            // Any end callback this clear causes finds _animRunning still false and starts
            // nothing.
            clearAnimation()
            startAnimation(animation)
            _animRunning = true
        }
    }

    private fun stopAnimImmediately() {
        // Marked stopped first, so the end that clearing fires starts no new turn.
        _animRunning = false
        clearAnimation()
        mAnim.cancel()
    }

    override fun setVisibility(visibility: Int) {
        if (visibility == GONE) {
            stopAnimImmediately() // 立刻停止动画
        }
        super.setVisibility(visibility)
    }

    override fun onAnimationRepeat(animation: Animation) {

    }

    /**
     * Restarting here makes the spin a chain of single 1.5 s turns: while loading stays true each
     * finished turn starts the next, and once it turns false the current turn completes and the
     * chain stops. A turn ended by a stop starts nothing.
     */
    override fun onAnimationEnd(animation: Animation) {
        if (_animRunning) {
            _animRunning = false
            startAnimIfIsLoading(animation)
        }
    }

    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimIfIsLoading(mAnim)
    }

    override fun onDetachedFromWindow() {
        stopAnimImmediately()
        super.onDetachedFromWindow()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        startAnimIfIsLoading(mAnim)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        stopAnimImmediately()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Pairs with the registration in init, so EventBus stops holding this view once the
        // activity is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Posted as a sticky event to switch spinning on or off.
     */
    class LoadingStatus(val isLoading: Boolean)

    companion object {

        // 动画时长 1.5s
        private const val ANIM_DURATION = 1500L
    }
}
