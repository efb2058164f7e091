/*
 * Hosts one of two fragment pages in the R.id.page container, chosen from driver info held by
 * HomeViewModel. While attached, the view observes both the activity lifecycle and the view
 * model's driver-info LiveData. Each ON_START asks the view model for driver info, and each
 * non-null update loads the logo and switches pages. Pages are created once per tag, marked with
 * that tag in their arguments, and later found again through the FragmentManager. The context must
 * be a FragmentActivity, which supplies the fragment manager, the lifecycle and the ViewModel
 * scope.
 */
package com.peltelin.driver.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.foundation.hybrid.WebPageFactory
import com.didi.sdk.foundation.hybrid.view.HybridWebFragment
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeFragment
import com.peltelin.driver.nmodel.NIndexMenuResponse.Data.DriverInfo

class HomeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LifecycleObserver, Observer<DriverInfo?> {

    private val lifecycle: Lifecycle
    private val fragmentManager: FragmentManager

    private var viewModel: HomeViewModel

    /**
     * Any other context throws IllegalArgumentException before anything is inflated.
     */
    init {
        if (context is FragmentActivity) {
            fragmentManager = context.supportFragmentManager
            lifecycle = context.lifecycle
        } else {
            throw IllegalArgumentException("The type of context must be FragmentActivity.")
        }

        orientation = VERTICAL

        // create ViewModel
        viewModel = ViewModelProvider(context).get(HomeViewModel::class.java)

        // inflate layout
        LayoutInflater.from(context).inflate(R.layout.layout_home_activity_view, this, true)
    }

    override fun onAttachedToWindow() {
        // If the activity is already started, addObserver replays ON_START at once, so attaching
        // the view triggers a request.
        lifecycle.addObserver(this)
        // observe
        viewModel.getDriverInfo().observe(this.context as LifecycleOwner, this)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Both observers are dropped on detach so a detached view gets no updates; reattaching
        // registers them again.
        lifecycle.removeObserver(this)
        // unobserve
        viewModel.getDriverInfo().removeObserver(this)
        super.onDetachedFromWindow()
    }

    /**
     * Null info is ignored. A regStatus of 0 shows the web page for regUrl; any other value, such
     * as 1, shows the home fragment.
     */
    override fun onChanged(info: DriverInfo?) {
        if (info != null) {
            val logoUrl = info.titleImgUrl
            logoUrl?.let {
                ImageLoader.loadImage(findViewById<NetImageView>(R.id.logoView), it, listener = object : ImageLoader.ILoadListener {
                    override fun onResourceReady(url: String) {
                        // nothing to do once the logo is shown
                    }

                    override fun onLoadError(url: String?, exception: Exception?) {
                        // a missing logo is not an error for the page
                    }
                })
            }

            if (info.regStatus == 0) {
                showPage(TAG_WEB, info.regUrl)
            } else {
                showPage(TAG_HOME)
            }
        }
    }

    private var curPage: Fragment? = null

    /**
     * The fragment is looked up by tag first, so url is used only when the page is first created;
     * a later regUrl does not change an existing web page.
     */
    private fun showPage(pageTag: String, url: String? = null) {
        val pageFragment = fragmentManager.findFragmentByTag(pageTag) ?: createPage(pageTag, url)
        val fragmentTransaction = fragmentManager.beginTransaction()
        // A fragment that is still being removed is added again.
        if (!pageFragment.isAdded || pageFragment.isRemoving) {
            fragmentTransaction.add(R.id.page, pageFragment, pageTag)
        }
        run {
            for (fragment in fragmentManager.fragments) {
                // Only fragments that carry a KEY_TAG argument, as set by createPage, are hidden;
                // other fragments in the manager keep their visibility.
                if (fragment.arguments?.containsKey(KEY_TAG) == true && fragment.arguments?.getString(KEY_TAG) != pageTag) {
                    fragmentTransaction.hide(fragment)
                }
            }
            fragmentTransaction.show(pageFragment)
        }
        fragmentTransaction.commit()

        // onShow runs only when the web page becomes the current page, not when an update keeps
        // the same page on screen.
        if (pageFragment != curPage && pageFragment is HybridWebFragment) {
            pageFragment.onShow()
        }

        curPage = pageFragment
    }

    private fun createPage(tag: String, url: String? = null): Fragment {
        val fragment = when (tag) {
            TAG_HOME -> HomeFragment()
            TAG_WEB -> WebPageFactory.create(url)
            else -> throw IllegalStateException("Unknown type of home page.($tag)")
        }
        // Arguments already set by the factory are kept and the tag is added to them.
        val args = fragment.arguments
        if (args != null) {
            args.putString(KEY_TAG, tag)
        } else {
            fragment.arguments = bundleOf(KEY_TAG to tag)
        }
        return fragment
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        viewModel.requestDriverInfo()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
    }

    companion object {
        private const val TAG = "MainView -> "
        /**
         * Argument key that marks the fragments this view switches between; its values are
         * TAG_HOME and TAG_WEB.
         */
        private const val KEY_TAG = "tag"
        private const val TAG_HOME = "page_home"
        private const val TAG_WEB = "page_web"
    }
}
