/*
 * A wheel dialog that lists the countries from LocalFileUtil.countryList, labelled in English or
 * Chinese according to LanguageUtils. It preselects the entry whose English or Chinese name equals
 * currentCountry. On confirm it returns the chosen label.
 */
package com.dt.smart.aotos.widget.dialog

import android.view.View
import com.dt.smart.aotos.ui.OptItem
import com.dt.smart.aotos.utils.LanguageUtils
import com.dt.smart.aotos.utils.LocalFileUtil

class PickCountryDialog(private val currentCountry: String = "") : CommonWheelDialog() {

    private var curPosition = 0

    var onSelectItem: ((value: String) -> Unit)? = null //选择回调

    override fun setUpView(view: View) {
        super.setUpView(view)
    }

    override fun confirm() {
        // The label is in the current display language, whatever language currentCountry was given
        // in.
        onSelectItem?.invoke((mBinding.wheelView.selected as OptItem).optName)
        super.confirm()
    }

    override fun getWheelData(): List<OptItem> {
        val isEn = LanguageUtils.isEnText()
        // curPosition is set as a side effect of building the list, so getCurrent is only correct
        // after this has run. With no match it stays 0, and a null list falls back to the base
        // data.
        return LocalFileUtil.countryList?.mapIndexed { index, it ->
            if (currentCountry == it.en || currentCountry==it.zh) {
                curPosition = index
            }
            OptItem(
                index,
                if (isEn) {
                    it.en
                } else {
                    it.zh
                }
            )
        } ?: super.getWheelData()
    }

    override fun getCurrent(): Int {
        return curPosition
    }
}
