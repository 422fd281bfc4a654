package com.alvabex.digg.business.longvideo

/** The hooks a long-video like business takes; each defaults to doing nothing. */
interface LongVideoDiggBusiness : ILongVideoDiggBusiness
