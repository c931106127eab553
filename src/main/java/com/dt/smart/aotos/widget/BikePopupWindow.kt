/*
 * Shows the user's vehicles in a popup anchored to a view, built on TransformersTip: configPop
 * styles the popup when it is constructed, and initView, overridden from the base class, finds the
 * MaxHeightRv in the inflated content and attaches a binding adapter to it. The row whose id
 * matches Global.getCar() is highlighted. Tapping any other row passes its CarDevice to
 * itemSelect, and every tap closes the popup. updateList feeds the adapter, so it can only work
 * after initView has assigned mAdapter.
 */
package com.dt.smart.aotos.widget

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.transformerstip.TransformersTip

import com.jalrofen.lib_common.widget.adapter.BindRvAdapter
import com.dt.smart.aotos.R
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.databinding.ItemCarDeviceBinding
import com.dt.smart.aotos.ext.resColor
import com.dt.smart.aotos.ext.resDrawable
import com.dt.smart.aotos.net.entity.CarDevice

/**
 * 车辆切换 popWindow
 */
class BikePopupWindow @JvmOverloads constructor(
    anchorView: View,
    layoutRes: Int = R.layout.pop_bike_list_layout
) : TransformersTip(anchorView, layoutRes) {

    private lateinit var mRv: MaxHeightRv
    /**
     * Called only when the tapped row is not the current car; while null, a tap just closes the
     * popup.
     */
    var itemSelect: ((CarDevice) -> Unit)? = null
    /**
     * Assigned in initView; because it is lateinit, calling updateList before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BindRvAdapter<CarDevice, ItemCarDeviceBinding>

    init {
        configPop()
    }

    @SuppressLint("WrongConstant")
    open fun configPop() {
        setArrowGravity(129)
        setBgColorRes(R.color.main_color_313746)
        setArrowHeightDp(0)
        setRadiusDp(8)
        setArrowOffsetXDp(0)
        setArrowOffsetYDp(0)
        setTipGravity(144)

        setTipOffsetXDp(0)
        setTipOffsetYDp(0)
        setBackgroundDimEnabled(false)
    }

    override fun initView(contentView: View) {
        mRv = contentView.findViewById(R.id.pop_recycler_view)
        mAdapter = object : BindRvAdapter<CarDevice, ItemCarDeviceBinding>() {
            override fun getLayout(viewType: Int): Int = R.layout.item_car_device
            override fun bindingViewHolder(binding: ItemCarDeviceBinding, position: Int) {
                val tvName = binding.name
                val item = getItemData(position)
                tvName.text = item.carName
                val root = binding.root
                // Global.getCar() is read each time a row is bound. When it returns null, the safe
                // call yields null, so a row with a non-null id is not highlighted.
                val isSelect = item.id == Global.getCar()?.id
                if (isSelect) {
                    tvName.setTextColor(resColor(R.color.app_device_pop_text_color))

                    // With exactly two items, the selected row gets the shape rounded on all
                    // corners. Otherwise position 0 gets the top-rounded shape and the last
                    // position the bottom-rounded one. Any other selected row gets a flat color.
                    if (mAdapter.getItemCount() == 2) {
                        root.setBackground(resDrawable(R.drawable.recy_select_shape_radius))
                    } else {
                        if (position == 0) {
                            root.setBackground(resDrawable(R.drawable.recy_select_shape_top_radius))
                        } else if (position == mAdapter.getItemCount() - 1) {
                            root.setBackground(resDrawable(R.drawable.recy_select_shape_buttom_radius))
                        } else {
                            root.setBackgroundColor(resColor(R.color.app_background))
                        }
                    }
                } else {
                    // Rows are recycled, so the unselected branch must clear the background.
                    // Otherwise a holder that last showed the selected car would keep its
                    // highlight.
                    root.setBackground(null)
                    tvName.setTextColor(resColor(R.color.app_background))
                }
                root.setOnClickListener {
                    // Tapping the car that is already current skips the callback but still closes
                    // the popup.
                    if (!isSelect) {
                        itemSelect?.invoke(item)
                    }
                    dismissTip()
                }
            }
        }
        mRv.maxHeight = getRecyclerViewMaxHeight()
        mRv.setAdapter(mAdapter)
        val layoutManager = createLayoutManager()
        mRv.setLayoutManager(layoutManager)
    }

    /**
     * The default -1 is not positive, so MaxHeightRv measures with the parent's own height spec. A
     * subclass returns a positive pixel value to cap the list height.
     */
    open fun getRecyclerViewMaxHeight(): Int {
        return -1
    }


    /**
     * By default the list is vertical and not reversed; a subclass can override this to use a
     * different layout manager.
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(getContentView().getContext(), LinearLayoutManager.VERTICAL, false)
    }

    fun updateList(data: List<CarDevice>) {
        mAdapter.setData(data)
    }


}
