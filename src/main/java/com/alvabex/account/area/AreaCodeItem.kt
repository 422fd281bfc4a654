package com.alvabex.account.area

/**
 * One row of the area-code list: a country or region, its dialling code, whether it is one of the
 * common ones listed first (type 1) or a normal one (type 0), and the initial it is filed under.
 */
data class AreaCodeItem(
    val name: String,
    val code: String,
    val type: Int,
    val initial: String?
)
