/*
 * Narrows the digg business hooks to LongVideoDiggData.
 */
package com.alvabex.digg.business.longvideo

import com.alvabex.digg.business.IDiggBusiness
import com.alvabex.digg.batch.data.LongVideoDiggData

interface ILongVideoDiggBusiness : IDiggBusiness<LongVideoDiggData>
