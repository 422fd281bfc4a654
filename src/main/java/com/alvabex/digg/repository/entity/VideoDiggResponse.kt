package com.alvabex.digg.repository.entity

import com.alvabex.digg.repository.response.DiggResponse

/** The like endpoints' answer; DiggResponse is the class (its toString names it so). */
typealias VideoDiggResponse = DiggResponse
