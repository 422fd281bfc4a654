package com.alvabex.digg.view

/** The like button's part in a super-like animation, under the name the controller holds it by. */
typealias ISuperDiggAnimAction = DiggViewCallback
