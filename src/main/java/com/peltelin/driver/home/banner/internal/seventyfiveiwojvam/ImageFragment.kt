/*
 * Shows a popup banner as an image loaded from the item's URL, with image and close clicks handled
 * by listeners that receive this fragment. newInstance stores the item in the arguments, and
 * onCreate reads it back into mData. getData, onViewCreated and onResume all depend on mData, and
 * every resume records the popup id through SplashApi.
 */
package com.peltelin.driver.home.banner.internal.seventyfiveiwojvam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.splash.api.SplashApi
import com.peltelin.driver.util.Statistics
import com.peltelin.driver.home.banner.internal.fragment.ImageLayoutRunnable

class ImageFragment: PopupBannerItemFragment() {

    private lateinit var mData: PopupBannerItem.Data

    override fun getData(): PopupBannerItem.Data = mData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mData is assigned only when the argument is a PopupBannerItem.Data; otherwise it stays
        // uninitialized, and any later read of it throws.
        arguments?.getSerializable(KEY_DATA)?.let {
            if (it is PopupBannerItem.Data) {
                mData = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_popup_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imageView = view.findViewById<ImageView>(R.id.image_view)
        // The runnable is posted, so it runs in a later message loop turn after this callback
        // returns rather than immediately.
        imageView.post(ImageLayoutRunnable(imageView))

        if (!StringUtils.isEmpty(mData.url)) {
            Glide.with(view.context).asDrawable()
                .load(mData.url).listener(ImageLoadListener(this))
                .into(imageView)
        } else {
            // With an empty URL nothing is loaded, and this event is tracked with the item id
            // instead.
            Statistics.track("d_swan_popup", 1, mData.id)
        }

        imageView.setOnClickListener(ImageClickListener(this, imageView))

        view.findViewById<ImageView>(com.sdk.address.R.id.iv_close).setOnClickListener(CloseClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the fragment records the popup again.
        SplashApi.recordPopup(mData.popupId);
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(data: PopupBannerItem.Data): ImageFragment {
            val args = Bundle().apply {
                putSerializable(KEY_DATA, data)
            }
            return ImageFragment().apply {
                arguments = args
            }
        }
    }
}
