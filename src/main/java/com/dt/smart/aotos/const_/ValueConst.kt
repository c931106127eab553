/*
 * Byte sizes where each unit is 1024 times the last (GB = 2^30, which still fits an Int), plus
 * separator strings.
 */
package com.dt.smart.aotos.const_

object ValueConst {
    /**
     * 单位字节
     */
    const val BYTE = 1
    /**
     * 单位KB
     */
    const val KB = 1024
    /**
     * 单位MB
     */
    const val MB = 1048576
    /**
     * 单位GB
     */
    const val GB = 1073741824

    /**
     * 分隔点
     */
    const val SPLIT_DOT: String = "·"

    /**
     * 图片拼接的分割符
     */
    const val IMAGE_SPLIT_CHAR = ","

}
