package com.alvabex.digg.business

/** The like manager's hooks are the ones IDiggBusiness declares. */
typealias DiggBusiness<D> = IDiggBusiness<D>
