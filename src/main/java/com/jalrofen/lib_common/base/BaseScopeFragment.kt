/*
 * Hosts each page inside a shared base layout in a Koin-scoped fragment and calls setup hooks in a
 * fixed order. onCreate runs initParams and then configWindow. onCreateView inflates the base
 * layout, then the page layout into its container, then calls findBaseView, so inflateLayout
 * relies on layoutContainer already being set. onViewCreated follows skin changes, sets up the
 * status bar through ImmersionBar according to statusBarMode, and then calls initViews,
 * setListener and doStart. mIsLoadedData allows one lazy load per view in onResume and is cleared
 * in onDestroyView.
 */
package com.jalrofen.lib_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.jalrofen.lib_common.R
import com.jalrofen.lib_common.extensions.logd
import com.jalrofen.lib_common.skin.SkinManager
import com.jalrofen.lib_common.status.PageStatusCallback
import com.jalrofen.lib_common.status.PageStatusEvent
import com.jalrofen.lib_common.status.PageStatusTransformer
import com.gyf.immersionbar.ImmersionBar
import me.jessyan.autosize.internal.CustomAdapt
import org.elvedor.component.skin.pack.IThemeSkinPack
import org.koin.androidx.scope.ScopeFragment

/**
 *
 * Fragment 基类. A layoutRes of -1 skips page inflation, leaving the base container empty.
 */
abstract class BaseScopeFragment(@LayoutRes open val layoutRes: Int) : ScopeFragment(), CustomAdapt, PageStatusCallback {

    /**
     * Picks the branch that configStatusBar applies; the default Color mode tints the bar and fits
     * content below it.
     */
    protected open val statusBarMode: StatusBarMode = StatusBarMode.Color

    /**
     * 是否加载过数据
     */
    protected var mIsLoadedData = false

    val statusViewMap = mutableMapOf<View, PageStatusTransformer>()
    /**
     * Both are assigned by inflateBaseLayout during onCreateView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutRoot: ViewGroup
    lateinit var layoutContainer: FrameLayout

    open fun initParams(savedInstanceState: Bundle?) {}

    open fun configWindow() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParams(savedInstanceState)
        configWindow()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Must run first, because inflateLayout inflates into the layoutContainer that this call
        // assigns.
        inflateBaseLayout()
        inflateLayout()
        findBaseView()
        return layoutRoot
    }

    open fun findBaseView() {

    }

    open fun inflateBaseLayout() {
        // With a null parent and attachToRoot false, the layout params on the root of layout_base
        // are not applied.
        layoutRoot =
                layoutInflater.inflate(R.layout.layout_base, null, false) as ViewGroup
        layoutContainer = layoutRoot.findViewById(R.id.layout_base_container)
    }

    open fun inflateLayout() {
        if (layoutRes != -1) {
            // attachToRoot true adds the page view directly as a child of layoutContainer.
            layoutInflater.inflate(layoutRes, layoutContainer, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observation is tied to viewLifecycleOwner, so it stops when the view is destroyed
        // and starts again for a recreated view.
        SkinManager.currentSkinPack.observe(viewLifecycleOwner) {
            onSkinChange(it)
        }

        // Runs before initViews and runs again on each available skin change, so the bar follows
        // the current skin.
        configStatusBar()

        initViews()
        setListener()
        doStart()
    }


    open fun onSkinChange(skinPack: IThemeSkinPack) {
        logd("onSkinChange->${skinPack.name}")
        // A pack that is not available is only logged and leaves the status bar as it is.
        if (skinPack.isAvailable) {
            configStatusBar()
        }
    }

    /**
     * 设置接口回调事件
     */
    open fun setListener() {

    }

    /**
     * 初始化视图
     */
    open fun initViews() {

    }

    open fun configStatusBar() {
        // Each mode sets different options, and init() applies them; any other mode still calls
        // init() with no options set.
        with(ImmersionBar.with(this, false)) {
            when (statusBarMode) {
                // Screen lets content draw under a transparent bar, and the font darkness comes
                // from isBarDarkFont.
                StatusBarMode.Screen -> this.also {
                    it.fitsSystemWindows(false)
                    it.keyboardEnable(isKeyboardEnable())

                    it.transparentStatusBar()

                    it.statusBarDarkFont(isBarDarkFont(), 1.0f)
                }

                // Gradual keeps content under the bar like Screen, but tints the bar with
                // statusBarColor.
                StatusBarMode.Gradual -> this.also {
                    it.fitsSystemWindows(false)
                    it.keyboardEnable(isKeyboardEnable())

                    it.statusBarColorInt(statusBarColor())
                    it.statusBarDarkFont(isBarDarkFont(), 1.0f)
                }

                // Color pads content below a bar tinted with statusBarColor.
                StatusBarMode.Color -> this.also {
                    it.statusBarColorInt(statusBarColor())
                    it.fitsSystemWindows(true)
                    it.statusBarDarkFont(isBarDarkFont(), 1.0f)
                }

                else -> {}
            }
            init()
        }
    }


    protected open fun isBarDarkFont(): Boolean {
        return true
    }


    @ColorInt
    abstract fun statusBarColor(): Int

    /**
     * 是否启用软键盘适配，默认关闭
     */
    protected open fun isKeyboardEnable(): Boolean {
        return false
    }

    /**
     * 懒加载，视图销毁前只执行一次
     */
    protected open fun onLazyLoadOnce() {

    }


    override fun onResume() {
        super.onResume()
        // Skips while hidden, so a fragment first resumed while hidden loads on a later onResume
        // in which it is visible.
        if (!mIsLoadedData && !isHidden) {
            onLazyLoadOnce()
            mIsLoadedData = true
        }
    }

    /**
     * 视图初始化完成后执行
     */
    open fun doStart() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that a recreated view runs onLazyLoadOnce again on its next visible resume.
        mIsLoadedData = false
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    /**
     * Combined with isBaseOnWidth, AutoSize scales dimensions so that the screen width equals
     * 375dp.
     */
    override fun getSizeInDp(): Float {
        return 375.0f
    }

    open fun setTitleView(view: View) {
        ImmersionBar.setTitleBar(this, view)
    }


    abstract fun toolBarTitleColor(): Int

    abstract fun toolBarBtnColor(): Int

    abstract fun toolBarBackgroundColor(): Int

    override fun onPageEvent(event: PageStatusEvent<*>) {

    }


}
