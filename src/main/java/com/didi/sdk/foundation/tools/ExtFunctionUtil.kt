package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExtFunctionUtil {

    /*************************************** view model ext **************************************************************/

    /**
     * 获取 ViewModel
     * @param configLiveData 设置配置
     */
    inline fun <reified T : ViewModel> getViewModel(
        owner: ViewModelStoreOwner,
        configLiveData: T.() -> Unit = {}
    ): T = ViewModelProvider(owner).get(T::class.java).apply { configLiveData() }

    /**
     * 获取自身 ViewModel
     * @param configLiveData 设置 LiveData 配置
     * @return ViewModel
     */
    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(
        configLiveData: T.() -> Unit = {}
    ): T = getViewModel(this, configLiveData)

    /***************************************  resources and int ext **************************************************************/

    /**
     * get string from resource to int
     */
    fun Int.getAsString(): String = if (this <= 0) "" else SpiDepsApi.getAppContext().getString(this)

    /**
     * get string from resource to Array of int
     */
    fun Int.getAsString(vararg params: Any?): String =
        if (this <= 0) "" else SpiDepsApi.getAppContext().resources.getString(this, *params)

    /**
     * get color from resource to int
     */
    @ColorInt
    fun Int.getAsColor(): Int = if (this <= 0) 0 else SpiDepsApi.getAppContext().resources.getColor(this)

    /**
     * get color from string
     */
    @ColorInt
    fun String?.parseAsColor(@ColorInt default: Int = Color.TRANSPARENT): Int =
        if (this == null) default else runCatching { Color.parseColor(this) }.getOrDefault(default)

    /**
     * get Drawable from Value to int
     */
    fun Int.getAsDrawable(): Drawable = SpiDepsApi.getAppContext().resources.getDrawable(this)

    /**
     * get Dimension from Value to int
     */
    fun Int.getAsPixels(): Int = SpiDepsApi.getAppContext().resources.getDimensionPixelSize(this)

    /**
     * convert dp 2 px
     */
    fun Number.dp2px(): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

    /***************************************  view ext **************************************************************/

    /**
     * 以布局 id 为接收者提供 inflate 扩展方法
     * @param parent ViewGroup
     * @param attachToParent 是否绑定到 parent
     * @return inflate 出来的 view
     */
    fun Int.inflate(
        parent: ViewGroup? = null,
        attachToParent: Boolean = false
    ) = layoutInflater.inflate(this, parent, attachToParent)

    /**
     * 给 ViewGroup 提供 inflate 扩展方法
     * @param layout R.layout.id
     * @return inflate 出来的 view
     */
    fun <T : View> ViewGroup.inflate(@LayoutRes layout: Int, attachToParent: Boolean = false): T {
        // Unchecked cast. A wrong T fails with ClassCastException at the caller. When
        // attachToParent is true, inflate returns the parent, not the inflated root.
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }

    /**
     * The inflater is built once from the application context, so views inflated through it get
     * the app theme, not an activity theme.
     */
    companion object {
        /**
         * view 维护一个 layoutInflater 懒，避免每次创建 ViewGroup 都要获取 inflater
         */
        @JvmStatic
        private val layoutInflater by lazy {
            LayoutInflater.from(SpiDepsApi.getAppContext())
        }
    }
}
