/*
 * Enumerates nine user parameters, from AVATAR through PHONE.
 */
package com.dt.smart.aotos.ui

enum class UserParams {
    AVATAR,
    NICK_NAME,
    ID_CODE,
    GENDERS,
    BIRTHDAY,
    HEIGHT,
    WEIGHT,
    DISTRICT,
    PHONE;
}
