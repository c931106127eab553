/*
 * Pairs the caller's own MeRank with one PageResponse page of Rank entries.
 */
package com.dt.smart.aotos.net.entity

import com.jalrofen.lib_common.net.entity.PageResponse

data class RankResult(
    val me: MeRank,
    val rankPage: PageResponse<Rank>
) {
}
