package com.peltelin.driver.msg.db

import com.google.gson.annotations.SerializedName

/** A message card of the home list; [mType] 3 normal, 5 with a picture, 6 serve notice. */
open class HomeMsg {
    @SerializedName("id")
    var mId: String? = null

    @SerializedName("uid")
    var mUid: String? = null

    @SerializedName("type")
    var mType: Int = 3

    @SerializedName("title")
    var mTitle: String? = null

    @SerializedName("sub_title")
    var mSubTitle: String? = null

    @SerializedName("text")
    var mText: String? = null

    @SerializedName("sub_text")
    var mSubText: String? = null

    @SerializedName("pic_url")
    var mLeftPicUrl: String? = null

    @SerializedName("button_text")
    var mButtonText: String? = null

    /** What the card opens: a web page url. */
    @SerializedName("url")
    var mUrl: String? = null

    @SerializedName("tag")
    var mTag: TagBean? = null

    @SerializedName("statistics")
    var mStatisticsContent: String? = null

    data class TagBean(@SerializedName("text") val mText: String? = null)
}
