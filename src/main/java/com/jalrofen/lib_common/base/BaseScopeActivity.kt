/*
 * Base activity that wraps every screen in a shared frame and configures its bars. onCreate
 * registers the activity with AppManager and inflates layout_base. It places the subclass layout
 * inside that frame and, when enabled, inflates a toolbar from a ViewStub. It then styles the
 * status and navigation bars through ImmersionBar before handing over to initViews, setListener
 * and doStart. All colors and the navigation icon come from abstract methods that each subclass
 * supplies. A single toolbar action item is driven by private fields that setActionItem writes and
 * prepareOptionsMenu reads after a delayed menu invalidation.
 */
package com.jalrofen.lib_common.base

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.jalrofen.lib_common.R
import com.jalrofen.lib_common.extensions.foregroundColor
import com.jalrofen.lib_common.extensions.logd
import com.jalrofen.lib_common.lifecycler.AppManager
import com.jalrofen.lib_common.skin.SkinManager
import com.jalrofen.lib_common.status.PageStatusCallback
import com.jalrofen.lib_common.status.PageStatusEvent
import com.jalrofen.lib_common.status.PageStatusTransformer
import com.jalrofen.lib_common.util.ToolbarColorizeHelper
import com.google.android.material.appbar.MaterialToolbar
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.jessyan.autosize.internal.CustomAdapt

import org.elvedor.component.skin.pack.IThemeSkinPack
import org.koin.androidx.scope.ScopeActivity

/**
 * A layoutResID of -1 means no subclass layout is inflated, leaving layoutRoot with an empty
 * container.
 */
abstract class BaseScopeActivity(open val layoutResID: Int) : ScopeActivity(), CustomAdapt,PageStatusCallback {
    open val enableTitleBar = true
    protected open val statusBarMode = StatusBarMode.Color
    protected open val isKeyboardEnable = false
    protected open var isBarDarkFont = true
    protected open val hideNavigationBar = false
    open val showHomeAsUp = true
    lateinit var rootView: ViewGroup
    lateinit var layoutRoot: ViewGroup
    lateinit var layoutContainer: FrameLayout

    protected var toolBar: MaterialToolbar? = null
    protected var tvTitle: TextView? = null

    /**
     * tvTitle stays null until inflateTitleBar runs, so an early assignment only stores the value;
     * configToolBar later copies baseTitle into tvTitle, so it still shows.
     */
    open var baseTitle: String = ""
        set(value) {
            tvTitle?.text = value
            field = value
        }
    /**
     * State for the single toolbar action item; an actionItemIcon of -1 means no icon is set.
     */
    private var actionItemTitle = ""
    private var actionItemTitleSpan: SpannableString? = null
    private var actionItemEnable = false
    private var actionItemVisible = false
    private var actionItemIcon = -1

    val statusViewMap = mutableMapOf<View, PageStatusTransformer>()
    companion object {
        var TITLE_TAG = ""
    }
    /**
     * The order matters: layoutContainer must exist before inflateLayout fills it, and toolBar
     * stays null unless inflateTitleBar runs before configToolBar. Subclass hooks run last, so
     * they see a fully built view tree.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.putActivity(this)
        initParams(savedInstanceState)
        configWindow()
        inflateBaseLayout()
        inflateLayout()
        findBaseView()
        SkinManager.currentSkinPack.observe(this) {
            onSkinChange(it)
        }
        configStatusBar()
        inflateTitleBar()
        configToolBar()
        initViews()
        setListener()
        doStart()
    }

    open fun inflateBaseLayout() {
        rootView = findViewById(android.R.id.content)
        // Inflated with no parent; it only becomes the content view in inflateLayout.
        layoutRoot = layoutInflater.inflate(R.layout.layout_base, null, false) as ViewGroup
        layoutContainer = layoutRoot.findViewById(R.id.layout_base_container)
    }

    open fun inflateLayout() {
        if (layoutResID != -1) {
            layoutInflater.inflate(layoutResID, layoutContainer, true)
        }
        // Calling super's setContentView with layoutRoot means the subclass layout ends up nested
        // inside layout_base_container.
        super.setContentView(layoutRoot)
    }

    open fun findBaseView() {
        layoutRoot.setBackgroundColor(backgroundColor())
    }

    open fun inflateTitleBar() {
        if (enableTitleBar) {
            // The stub is looked up inside the content set by inflateLayout. After inflate() the
            // stub leaves the hierarchy, so this step runs once per layout.
            val titleBarStub = findViewById<ViewStub>(R.id.title_bar_stub)
            titleBarStub.layoutResource = R.layout.layout_toolbar
            titleBarStub.inflate()
            toolBar = findViewById<MaterialToolbar>(R.id.tool_bar)
            tvTitle = findViewById(R.id.tool_bar_title)
        }
    }

    open fun onSkinChange(skinPack: IThemeSkinPack) {
        logd("onSkinChange->${skinPack.name}")
    }

    open fun configToolBar() {
        toolBar?.let {
            // The built-in title is cleared so only tvTitle shows the text.
            it.title = ""
            it.setBackgroundColor(toolBarBackgroundColor())
            it.setTitleTextColor(toolBarTitleColor())
            setSupportActionBar(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(showHomeAsUp)
            ToolbarColorizeHelper.colorizeToolbar(
                it,toolBarTitleColor(),toolBarBtnColor(),this
            )
            // A non-null navigationIcon() replaces the icon set by the up affordance. The SRC_IN
            // filter then keeps the icon's shape but paints it in toolBarNaviColor.
            navigationIcon()?.let { navi ->
                it.navigationIcon = navi
            }
            it.navigationIcon?.colorFilter =
                PorterDuffColorFilter(toolBarNaviColor(), PorterDuff.Mode.SRC_IN)

        }
        tvTitle?.setTextColor(toolBarTitleColor())
        tvTitle?.text = baseTitle

    }

    open fun configStatusBar() {
        val immersionBar = ImmersionBar.with(this, false)
        if (hideNavigationBar) {
            immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        }
        // The same color is passed for both color arguments, so whatever blend the 0f factor
        // selects still yields naviBarBackgroundColor.
        immersionBar.navigationBarColorInt(
            naviBarBackgroundColor(),
            naviBarBackgroundColor(),
            0f
        )

        // Color mode fits system windows, so content sits below a colored status bar. Gradual and
        // Screen let content draw under the status bar, and Screen makes the bar transparent.
        // keyboardEnable is applied only in those two modes.
        when (statusBarMode) {
            StatusBarMode.Color -> {
                immersionBar.statusBarColorInt(statusBarColor())
                immersionBar.fitsSystemWindows(true)
                immersionBar.statusBarDarkFont(isBarDarkFont, 1.0f)
            }
            StatusBarMode.Gradual -> {
                immersionBar.fitsSystemWindows(false)
                immersionBar.keyboardEnable(isKeyboardEnable)
                immersionBar.statusBarColorInt(statusBarColor())
                immersionBar.statusBarDarkFont(isBarDarkFont, 1.0f)
            }
            StatusBarMode.Screen -> {
                immersionBar.fitsSystemWindows(false)
                immersionBar.keyboardEnable(isKeyboardEnable)
                immersionBar.transparentStatusBar()
                immersionBar.statusBarDarkFont(isBarDarkFont, 1.0f)
            }
        }
        // The settings above take effect only when init() is called, so it must stay last.
        immersionBar.init()
    }

    open fun setTitleView(view: View) {
        ImmersionBar.setTitleBar(this, view)
    }

    abstract fun statusBarColor(): Int

    abstract fun toolBarBackgroundColor(): Int

    abstract fun toolBarTitleColor(): Int
    abstract fun naviBarBackgroundColor(): Int

    abstract fun toolBarBtnColor(): Int

    abstract fun toolBarNaviColor(): Int
    abstract fun navigationIcon(): Drawable?
    abstract fun backgroundColor(): Int

    open fun initParams(savedInstanceState: Bundle?) {}
    open fun configWindow() {

    }

    open fun doStart() {}

    open fun initViews() {}

    open fun setListener() {}

    open fun showToast(message: String?) {}

    open fun showLoading(message: String = "努力加载中...") {

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Uses the view's applicationWindowToken and skips the call when the input method manager is
     * not active.
     */
    protected open fun hideSoftInput(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(view.applicationWindowToken, 0)
        }
    }

    /**
     * 显示输入法
     */
    fun showKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }

    /**
     * 隐藏软键盘
     */
    open fun hideKeyboard() {
        // Works on currentFocus, so nothing is hidden when no view holds focus or the window's
        // soft input mode is already SOFT_INPUT_STATE_HIDDEN.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // 得到InputMethodManager的实例
        if (window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // 隐藏当前焦点视图的输入法
            val view = currentFocus
            if (view != null) {
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    override fun onDestroy() {
        // The keyboard is hidden before super.onDestroy while the window and focus still exist.
        // popActivity balances the putActivity call in onCreate.
        hideKeyboard()
        AppManager.popActivity(this)
        super.onDestroy()
    }

    // 是否按照宽度进行等比例适配 (为了保证在高宽比不同的屏幕上也能正常适配, 所以只能在宽度和高度之中选择一个作为基准进行适配)
    override fun isBaseOnWidth() = true

    // 设置适配的设计图尺寸
    override fun getSizeInDp() = 375f

    /**
     * The inflated menu holds tool_bar_action, which prepareOptionsMenu configures; returning true
     * makes the menu show.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.base_activity, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        prepareOptionsMenu(menu)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * A span given to setActionItem takes precedence as the title. Otherwise the plain text is
     * colored with toolBarBtnColor. The icon is applied only when actionItemIcon is not -1.
     */
    open fun prepareOptionsMenu(menu: Menu?) {
        menu?.let {
            val menuItem = it.findItem(R.id.tool_bar_action)
            menuItem.isEnabled = actionItemEnable
            menuItem.isVisible = actionItemVisible
            menuItem.title = actionItemTitleSpan
                ?: SpannableString(actionItemTitle).foregroundColor(toolBarBtnColor())
            if (actionItemIcon != -1) {
                menuItem.setIcon(getDrawable(actionItemIcon))
            }
        }
    }

    fun actionStringSpannable(): SpannableString {
        return SpannableString("")
    }

    /**
     * The toolbar's up button arrives as android.R.id.home and goes to clickBack, which finishes
     * by default. Every other item id goes to clickAction.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            clickBack()
        } else {
            clickAction(item.itemId)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * For example, setActionItem(actionText = "Save") makes the item enabled and visible, titled
     * "Save" in toolBarBtnColor, with no icon. The change shows once invalidateToolBar fires about
     * 800 ms later.
     */
    fun setActionItem(
        enable: Boolean = true, visible: Boolean = true,
        actionText: String = "", actionTextSpan: SpannableString? = null, iconRes: Int = -1
    ) {
        actionItemVisible = visible
        actionItemEnable = enable
        actionItemTitle = actionText
        actionItemTitleSpan = actionTextSpan
        actionItemIcon = iconRes
        invalidateToolBar()
    }

    protected fun invalidateToolBar() {
        // Waits 800 ms off the main thread, then switches to Main to call invalidateOptionsMenu.
        // That call makes the framework run onPrepareOptionsMenu again. Because the work runs in
        // lifecycleScope, a pending invalidation is cancelled if the activity is destroyed first.
        // Each call schedules its own invalidation.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(800)
            withContext(Dispatchers.Main) {
                invalidateOptionsMenu()
            }
        }
    }

    open fun clickAction(action: Int) {

    }

    open fun setBaseToolBarVisible(show: Boolean) {
        // GONE also removes the toolbar's space from the layout, unlike INVISIBLE.
        toolBar?.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    open fun clickBack() {
        finish()
    }
    /**
     * The PageStatusCallback event is ignored here; subclasses override it to react to page status
     * changes.
     */
    override fun onPageEvent(event: PageStatusEvent<*>) {

    }
}
