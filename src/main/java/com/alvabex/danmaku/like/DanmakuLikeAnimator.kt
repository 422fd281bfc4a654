/*
 * Builds the Lottie animations for liking a danmaku. Two JSON files are read from the app's
 * assets, six more variants are derived by editing copies of their layer trees, and each of the
 * eight documents is passed to LottieCompositionFactory. initLottieComposition drives the whole
 * path inside doAsync. The parsed compositions come back through listeners, which store them in
 * private fields through the setters, and getDiggUpAnimation and getDiggDownAnimation read two of
 * those fields. The produce methods form a chain in which each takes the previous result, so their
 * order matters, and every method first lets the companion's __fixer_ly06__ supply its result.
 */
package com.alvabex.danmaku.like

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.bytedance.common.utility.Logger
import com.alvabex.danmaku.action.LottieDanmakuProvider
import com.alvabex.danmaku.utils.forEachObject
import com.alvabex.jupiter.CompatStringFactory
import com.alvabex.utility.doAsync
import com.veldavia.builddependencies.fixer.IFixer
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds eight compositions, each null until its Lottie task delivers a result, so callers of the
 * getters must handle null.
 */
class DanmakuLikeAnimator(context: Context) : LottieDanmakuProvider {

  /**
   * Weak, so the Context can be collected; getJsonFromAssFile then returns null and no composition
   * is built. It is assigned only here, which the !! in getJsonFromAssFile relies on.
   */
  private var contextRef: WeakReference<Context>? = WeakReference(context)
  private var showUpCenterComposition: LottieComposition? = null
  private var showUpLeftComposition: LottieComposition? = null
  private var showUpRightComposition: LottieComposition? = null
  private var showDownCenterComposition: LottieComposition? = null
  private var showDownLeftComposition: LottieComposition? = null
  private var showDownRightComposition: LottieComposition? = null
  /**
   * Filled from like/diggUp.json unchanged, while diggDownComposition comes from an edited copy of
   * the same file.
   */
  private var diggUpComposition: LottieComposition? = null
  private var diggDownComposition: LottieComposition? = null

  /**
   * When __fixer_ly06__ is set and its fix call returns non-null for this method's name and
   * signature, that result's value is returned instead of the field. The same pattern opens every
   * method in this class.
   */
  override fun getDiggUpAnimation(): LottieComposition? {
    val fixer = __fixer_ly06__
    if (fixer != null) {
      val result = fixer.fix("getDiggUpAnimation", "()Lcom/airbnb/lottie/LottieComposition;", this, arrayOf<Any?>())
      if (result != null) {
        return result.value as LottieComposition?
      }
    }
    return diggUpComposition
  }

  override fun getDiggDownAnimation(): LottieComposition? {
    val fixer = __fixer_ly06__
    if (fixer != null) {
      val result = fixer.fix("getDiggDownAnimation", "()Lcom/airbnb/lottie/LottieComposition;", this, arrayOf<Any?>())
      if (result != null) {
        return result.value as LottieComposition?
      }
    }
    return diggDownComposition
  }

  /**
   * Called from the listeners in initLottieComposition once a composition is parsed; a non-null
   * fix result skips the assignment, as in the other setters.
   */
  fun setShowUpCenterComposition(showUpCenterComposition: LottieComposition?) {
    val fixer = __fixer_ly06__
    if (fixer != null && fixer.fix("setShowUpCenterComposition", "(Lcom/airbnb/lottie/LottieComposition;)V", this, arrayOf<Any?>(showUpCenterComposition)) != null) {
      return
    }
    this.showUpCenterComposition = showUpCenterComposition
  }

  fun setShowUpLeftComposition(showUpLeftComposition: LottieComposition?) {
    val fixer = __fixer_ly06__
    if (fixer != null && fixer.fix("setShowUpLeftComposition", "(Lcom/airbnb/lottie/LottieComposition;)V", this, arrayOf<Any?>(showUpLeftComposition)) != null) {
      return
    }
    this.showUpLeftComposition = showUpLeftComposition
  }

  fun setShowUpRightComposition(showUpRightComposition: LottieComposition?) {
    val fixer = __fixer_ly06__
    if (fixer != null && fixer.fix("setShowUpRightComposition", "(Lcom/airbnb/lottie/LottieComposition;)V", this, arrayOf<Any?>(showUpRightComposition)) != null) {
      return
    }
    this.showUpRightComposition = showUpRightComposition
  }

  fun setShowDownCenterComposition(showDownCenterComposition: LottieComposition?) {
    val fixer = __fixer_ly06__
    if (fixer != null && fixer.fix("setShowDownCenterComposition", "(Lcom/airbnb/lottie/LottieComposition;)V", this, arrayOf<Any?>(showDownCenterComposition)) != null) {
      return
    }
    this.showDownCenterComposition = showDownCenterComposition
  }

  fun setShowDownLeftComposition(showDownLeftComposition: LottieComposition?) {
    val fixer = __fixer_ly06__
    if (fixer != null && fixer.fix("setShowDownLeftComposition", "(Lcom/airbnb/lottie/LottieComposition;)V", this, arrayOf<Any?>(showDownLeftComposition)) != null) {
      return
    }
    this.showDownLeftComposition = showDownLeftComposition
  }

  fun setShowDownRightComposition(showDownRightComposition: LottieComposition?) {
    val fixer = __fixer_ly06__
    if (fixer != null && fixer.fix("setShowDownRightComposition", "(Lcom/airbnb/lottie/LottieComposition;)V", this, arrayOf<Any?>(showDownRightComposition)) != null) {
      return
    }
    this.showDownRightComposition = showDownRightComposition
  }

  fun setDiggUpComposition(diggUpComposition: LottieComposition?) {
    val fixer = __fixer_ly06__
    if (fixer != null && fixer.fix("setDiggUpComposition", "(Lcom/airbnb/lottie/LottieComposition;)V", this, arrayOf<Any?>(diggUpComposition)) != null) {
      return
    }
    this.diggUpComposition = diggUpComposition
  }

  fun setDiggDownComposition(diggDownComposition: LottieComposition?) {
    val fixer = __fixer_ly06__
    if (fixer != null && fixer.fix("setDiggDownComposition", "(Lcom/airbnb/lottie/LottieComposition;)V", this, arrayOf<Any?>(diggDownComposition)) != null) {
      return
    }
    this.diggDownComposition = diggDownComposition
  }

  /**
   * Returns three kinds of result that callers must tell apart. It returns null when the Context
   * is gone or the bytes fail to read or parse, an empty JSONObject when the asset cannot be
   * opened (after Logger.throwException), and the parsed object otherwise. initLottieComposition
   * drops both null and empty results through its length() > 0 check.
   */
  private fun getJsonFromAssFile(name: String): JSONObject? {
    val fixer = __fixer_ly06__
    if (fixer != null) {
      val result = fixer.fix("getJsonFromAssFile", "(Ljava/lang/String;)Lorg/json/JSONObject;", this, arrayOf<Any?>(name))
      if (result != null) {
        return result.value as JSONObject?
      }
    }
    //get context
    val context = contextRef!!.get() ?: return null

    //get Inputstream
    val inputStream: InputStream
    try {
      inputStream = context.assets.open(name)
    } catch (e: IOException) {
      Logger.throwException(e)
      return JSONObject()
    }

    return try {

      //read bytes and construct json
      val size: Int = inputStream.available()
      val buffer = ByteArray(size)
      inputStream.read(buffer)
      JSONObject(CompatStringFactory.newStringFromBytesAndCharset(buffer, Charsets.UTF_8))
    } catch (e: IOException) {
      null
    } catch (e: JSONException) {
      null
    } finally {
      // Runs on every path out of the try; an IOException from close is ignored, so it cannot
      // replace the result.
      try {
        inputStream.close()
      } catch (e: IOException) {
      }
    }

  }


  /**
   * Builds the up-swipe left animation from the center one: the asset layers are re-indexed
   * and put behind an added null parent layer, and the main layer is moved to the left.
   */
  private fun produceDiggUpLeftJson(lottieJson: JSONObject?): JSONObject? {
    val fixer = __fixer_ly06__
    if (fixer != null) {
      val result = fixer.fix("produceDiggUpLeftJson", "(Lorg/json/JSONObject;)Lorg/json/JSONObject;", this, arrayOf<Any?>(lottieJson))
      if (result != null) {
        return result.value as JSONObject?
      }
    }
    if (lottieJson == null) {
      return null
    }
    return try {
      // Copies by serialising and parsing again, so the caller's object is not changed.
      // initLottieComposition needs this because the same diggUpJson also feeds
      // produceShowDownCenterJson.
      val newLeftJson = JSONObject(lottieJson.toString())
      var resArray: JSONArray
      // A missing "assets" key throws here, so the whole method returns null.
      var assetsArray: JSONArray? = newLeftJson.getJSONArray("assets")
      val compositionObj: JSONObject? = assetsArray?.optJSONObject(0)

      if (compositionObj != null) {
        resArray = JSONArray()
        assetsArray = compositionObj.optJSONArray("layers")
        if (assetsArray != null) {
          // Renumbers layers 1, 2 and 3 to ind 3, 4 and 5, which leaves ind 1 for the added
          // parent; layer 0 keeps its own ind.
          assetsArray.optJSONObject(1)?.put("ind", 3)

          assetsArray.optJSONObject(2)?.apply {
            put("ind", 4)
            val ks = optJSONObject("ks")
            if (ks != null) {
              val p = ks.optJSONObject("p")
              if (p != null) {
                val pArray = p.optJSONArray("k")
                if (pArray != null) {
                  pArray.optJSONObject(0)?.apply {
                    val s = optJSONArray("s")
                    if (s != null) {
                      // Only the first position keyframe's x changes, to 90 at both start and end.
                      s.put(0, 90)
                    }
                    val e = optJSONArray("e")
                    if (e != null) {
                      e.put(0, 90)
                    }
                  }
                }

              }

            }
          }


          assetsArray.optJSONObject(3)?.apply {
            put("ind", 5)
            // Layer 3 now follows the added layer, so its static position becomes an offset from
            // that layer of x 0, y -6.
            put("parent", 1)
            var ks = optJSONObject("ks")
            if (ks != null) {
              val p = ks.optJSONObject("p")
              if (p != null) {
                var pArray = p.optJSONArray("k")
                if (pArray != null) {
                  pArray.put(0, 0)
                  pArray.put(1, -6)
                }
              }
            }
          }

          // Lottie layer type 3 with ind 1. Its position keyframe slides x from 90 to 150 between
          // frames 2 and 13, and the parented layer moves with it.
          resArray.put(JSONObject("{\"ddd\":0,\"ind\":1,\"ty\":3,\"nm\":\"空 3\",\"sr\":1,\"ks\":{\"o\":{\"a\":0,\"k\":0,\"ix\":11},\"r\":{\"a\":0,\"k\":0,\"ix\":10},\"p\":{\"a\":1,\"k\":[{\"i\":{\"x\":0.1,\"y\":1},\"o\":{\"x\":0.9,\"y\":0},\"n\":\"0p1_1_0p9_0\",\"t\":2,\"s\":[90,57,0],\"e\":[150,57,0],\"to\":[10,0,0],\"ti\":[-10,0,0]},{\"t\":13}],\"ix\":2},\"a\":{\"a\":0,\"k\":[0,0,0],\"ix\":1},\"s\":{\"a\":0,\"k\":[100,100,100],\"ix\":6}},\"ao\":0,\"ip\":0,\"op\":300,\"st\":0,\"bm\":0}"))

          // Rebuilds the order as the added layer first, then original layers 0 to 3. If the asset
          // has no "layers" array, resArray stays empty and that empty array is written back
          // below.
          resArray.put(assetsArray.optJSONObject(0))
          resArray.put(assetsArray.optJSONObject(1))
          resArray.put(assetsArray.optJSONObject(2))
          resArray.put(assetsArray.optJSONObject(3))

        }
        compositionObj.put("layers", resArray)
      }

      var pArray: JSONArray?
      val layerArray = newLeftJson.getJSONArray("layers")
      val layer0: JSONObject? = layerArray?.optJSONObject(0)
      // Pins the main layer's first position keyframe to x 60.4 at start and end. These put calls
      // have no ?. before them, so a missing s, e, to or ti throws and the method returns null.
      layer0?.optJSONObject("ks")?.optJSONObject("p")?.apply {
        pArray = optJSONArray("k")
        if (pArray != null) {
          pArray?.optJSONObject(0)?.also {
            it.optJSONArray("s").put(0, 60.4)
            it.optJSONArray("e").put(0, 60.4)
            it.optJSONArray("to").put(0, 1.18423792822654e-15)
            it.optJSONArray("ti").put(0, -1.18423792822654e-15)
          }
        }
      }

      layer0?.optJSONObject("ks")?.optJSONObject("a")?.apply {
        //anchor x
        pArray = optJSONArray("k")
        if (pArray != null) {
          pArray?.put(0, 90)
        }
      }

      // Sets index 2 of the first scale keyframe's out-easing y to 0 and renames its easing entry
      // to match.
      layer0?.optJSONObject("ks")?.also {
        it.optJSONObject("s").optJSONArray("k")?.optJSONObject(0)?.also {
          it.optJSONObject("o")?.optJSONArray("y")?.put(2, 0)
          it.optJSONArray("n")?.put(2, "0p49_1_0p167_0")
        }
      }

      return newLeftJson
    } catch (exception: Throwable) {
      null
    }
  }


  /**
   * Builds the up-swipe right animation from the left one by moving the first and fourth
   * asset layers and the main layer to the right.
   */
  private fun produceDiggUpRightJson(lottieJson: JSONObject?): JSONObject? {

    val fixer = __fixer_ly06__
    if (fixer != null) {
      val result = fixer.fix("produceDiggUpRightJson", "(Lorg/json/JSONObject;)Lorg/json/JSONObject;", this, arrayOf<Any?>(lottieJson))
      if (result != null) {
        return result.value as JSONObject?
      }
    }
    if (lottieJson == null) {
      return null
    }

    return try {
      // Works on a copy, so the left JSON stays intact for its own composition.
      val newRightJson = JSONObject(lottieJson.toString())

      // photoX is 90 + 120 = 210.
      val photoX = 90 + 120

      // Expects the layout produced by produceDiggUpLeftJson, in which index 0 of the asset layers
      // is the added parent and index 3 is the original layer 2.
      val rightObj: JSONArray? = newRightJson.getJSONArray("assets")
      var rightAssetsObj: JSONObject? = rightObj?.optJSONObject(0)
      var rightMiddleJson: JSONArray? = rightAssetsObj?.optJSONArray("layers")
      // The parent's first keyframe now starts at x 210 and still ends at 150, so the parent
      // slides from 210 to 150. The x tangents flip to -10 and 10 to match that direction.
      rightMiddleJson?.optJSONObject(0)?.optJSONObject("ks")?.optJSONObject("p")?.optJSONArray("k")?.optJSONObject(0)?.apply {
        optJSONArray("s")?.put(0, photoX)
        optJSONArray("to")?.put(0, -10)
        optJSONArray("ti")?.put(0, 10)
      }

      // The original layer 2, which the left step set to x 90, moves to x 210 at start and end.
      rightMiddleJson?.optJSONObject(3)?.optJSONObject("ks")?.optJSONObject("p")?.optJSONArray("k")?.optJSONObject(0)?.apply {
        optJSONArray("s")?.put(0, photoX)
        optJSONArray("e")?.put(0, photoX)
      }

      var layerArr = newRightJson.getJSONArray("layers")
      // Sets the main layer's x to 139.6 with zero tangents and its anchor x to 210 below. Every
      // step uses ?., so an input without this shape passes through mostly unchanged instead of
      // failing.
      layerArr?.optJSONObject(0)?.optJSONObject("ks")?.optJSONObject("p")?.optJSONArray("k")?.optJSONObject(0)?.apply {
        val p1 = 139.6

        optJSONArray("s")?.put(0, p1)
        optJSONArray("e")?.put(0, p1)
        optJSONArray("to")?.put(0, 0)
        optJSONArray("ti")?.put(0, 0)
      }

      layerArr?.optJSONObject(0)?.optJSONObject("ks")?.optJSONObject("a")?.optJSONArray("k")?.put(0, 210)

      return newRightJson
    } catch (exception: Throwable) {
      null
    }
  }

  /**
   * Builds the down-swipe center animation: the asset layers are re-indexed and shifted
   * vertically, and the easing of the main layer is changed.
   */
  private fun produceShowDownCenterJson(lottieJson: JSONObject?): JSONObject? {
    val fixer = __fixer_ly06__
    if (fixer != null) {
      val result = fixer.fix("produceShowDownCenterJson", "(Lorg/json/JSONObject;)Lorg/json/JSONObject;", this, arrayOf<Any?>(lottieJson))
      if (result != null) {
        return result.value as JSONObject?
      }
    }
    if (lottieJson == null) {
      return null
    }
    return try {
      // Copies the up-centre JSON so that produceDiggUpLeftJson's source stays unchanged.
      val newCenterJson = JSONObject(lottieJson.toString())

      var assetsArray: JSONArray? = newCenterJson.getJSONArray("assets")
      val compositionObj: JSONObject? = assetsArray?.optJSONObject(0)

      if (compositionObj != null) {
        assetsArray = compositionObj.optJSONArray("layers")
        if (assetsArray != null) {
          // Renumbers asset layers 0, 1, 2 and 3 to ind 2, 3, 4 and 6.
          assetsArray.optJSONObject(0)?.apply {
            put("ind", 2)
            optJSONObject("ks")?.optJSONObject("p")?.optJSONArray("k")?.also {
              // forEachObject visits each entry of the keyframe array; the start and end y become
              // 50 + 12 = 62 in every keyframe of layers 0 and 1.
              it.forEachObject { item ->
                item?.optJSONArray("s")?.put(1, 50 + 12)
                item?.optJSONArray("e")?.put(1, 50 + 12)
              }
            }
          }

          assetsArray.optJSONObject(1)?.apply {
            put("ind", 3)
            optJSONObject("ks")?.optJSONObject("p")?.optJSONArray("k")?.also {
              it.forEachObject { item ->
                item?.optJSONArray("s")?.put(1, 50 + 12)
                item?.optJSONArray("e")?.put(1, 50 + 12)
              }
            }
          }


          assetsArray.optJSONObject(2)?.apply {
            put("ind", 4)
            optJSONObject("ks")?.apply {
              // Sets rotation to a static 180. optJSONObject("r") has no ?., so a layer without
              // "r" makes the method return null.
              optJSONObject("r").put("k", 180)
              optJSONObject("p")?.optJSONArray("k")?.also {
                // In every keyframe, y goes from 11.5 to 7 with y tangents of -0.75 and 0.75.
                it.forEachObject { item ->
                  item?.optJSONArray("s")?.put(1, 11.5)
                  item?.optJSONArray("e")?.put(1, 7)
                  item?.optJSONArray("to")?.put(1, -0.75)
                  item?.optJSONArray("ti")?.put(1, 0.75)

                }
              }
            }


          }

          assetsArray.optJSONObject(3)?.apply {
            put("ind", 6)
            optJSONObject("ks")?.optJSONObject("p")?.optJSONArray("k")?.apply {
              // Layer 3 has a static position here, so index 1 of k, its y, is set to 50 + 13 =
              // 63.
              put(1, 50 + 13)
            }
          }
        }
      }

      var pArray: JSONArray?
      val layerArray = newCenterJson.getJSONArray("layers")
      val layer0: JSONObject? = layerArray?.optJSONObject(0)
      layer0?.optJSONObject("ks")?.optJSONObject("p")?.apply {
        pArray = optJSONArray("k")
        if (pArray != null) {
          // In the first main position keyframe, the out easing becomes x 0.17, y 0.175 with n
          // renamed to match, start y becomes 4.5 and the y tangents become ±5.52. A missing o, s,
          // to or ti throws and yields null.
          pArray?.optJSONObject(0)?.apply {
            optJSONObject("o").put("x", 0.17)
            optJSONObject("o").put("y", 0.175)
            put("n", "0p49_1_0p17_0p175")
            optJSONArray("s").put(1, 4.5)
            optJSONArray("to").put(1, 5.51999998092651)
            optJSONArray("ti").put(1, -5.51999998092651)
          }
        }

      }

      // Makes the same scale-easing change as produceDiggUpLeftJson, so produceShowDownLeftJson,
      // which starts from this result, does not repeat it.
      layer0?.optJSONObject("ks")?.optJSONObject("s")?.also {
        it.optJSONArray("k")?.optJSONObject(0)?.also {
          it.optJSONObject("o")?.optJSONArray("y")?.put(2, 0)
          it?.optJSONArray("n")?.put(2, "0p49_1_0p167_0")
        }
      }

      return newCenterJson
    } catch (exception: Throwable) {
      null
    }
  }


  /**
   * Builds the down-swipe left animation from the down-swipe center one: the asset layers are
   * re-indexed and put behind an added null parent layer, and the main layer is moved to the left.
   */
  private fun produceShowDownLeftJson(lottieJson: JSONObject?): JSONObject? {
    val fixer = __fixer_ly06__
    if (fixer != null) {
      val result = fixer.fix("produceShowDownLeftJson", "(Lorg/json/JSONObject;)Lorg/json/JSONObject;", this, arrayOf<Any?>(lottieJson))
      if (result != null) {
        return result.value as JSONObject?
      }
    }
    if (lottieJson == null) {
      return null
    }
    return try {
      // Copies the down-centre JSON, whose asset layers already carry ind 2, 3, 4 and 6.
      val newLeftJson = JSONObject(lottieJson.toString())
      var resArray: JSONArray
      var assetsArray: JSONArray? = newLeftJson.getJSONArray("assets")
      val compositionObj: JSONObject? = assetsArray?.optJSONObject(0)

      if (compositionObj != null) {
        resArray = JSONArray()
        assetsArray = compositionObj.optJSONArray("layers")
        if (assetsArray != null) {
          // Moves layers 1, 2 and 3 to ind 4, 5 and 7. Layer 0 keeps ind 2 from the centre step,
          // and ind 1 goes to the added parent.
          assetsArray.optJSONObject(1)?.put("ind", 4)

          assetsArray.optJSONObject(2)?.apply {
            put("ind", 5)
            val ks = optJSONObject("ks")
            if (ks != null) {
              val p = ks.optJSONObject("p")
              if (p != null) {
                val pArray = p.optJSONArray("k")
                if (pArray != null) {
                  pArray.optJSONObject(0)?.apply {
                    val s = optJSONArray("s")
                    if (s != null) {
                      s.put(0, 90)
                    }
                    val e = optJSONArray("e")
                    if (e != null) {
                      e.put(0, 90)
                    }
                  }
                }

              }

            }
          }


          assetsArray.optJSONObject(3)?.apply {
            put("ind", 7)
            put("parent", 1)
            var ks = optJSONObject("ks")
            if (ks != null) {
              val p = ks.optJSONObject("p")
              if (p != null) {
                var pArray = p.optJSONArray("k")
                if (pArray != null) {
                  pArray.put(0, 0)
                  // The offset from the parent is y +6 here, against -6 in the up-swipe version.
                  pArray.put(1, 6)
                }
              }
            }
          }

          // Same added layer as in produceDiggUpLeftJson apart from its name.
          resArray.put(JSONObject("{\"ddd\":0,\"ind\":1,\"ty\":3,\"nm\":\"空 4\",\"sr\":1,\"ks\":{\"o\":{\"a\":0,\"k\":0,\"ix\":11},\"r\":{\"a\":0,\"k\":0,\"ix\":10},\"p\":{\"a\":1,\"k\":[{\"i\":{\"x\":0.1,\"y\":1},\"o\":{\"x\":0.9,\"y\":0},\"n\":\"0p1_1_0p9_0\",\"t\":2,\"s\":[90,57,0],\"e\":[150,57,0],\"to\":[10,0,0],\"ti\":[-10,0,0]},{\"t\":13}],\"ix\":2},\"a\":{\"a\":0,\"k\":[0,0,0],\"ix\":1},\"s\":{\"a\":0,\"k\":[100,100,100],\"ix\":6}},\"ao\":0,\"ip\":0,\"op\":300,\"st\":0,\"bm\":0}"))

          resArray.put(assetsArray.optJSONObject(0))
          resArray.put(assetsArray.optJSONObject(1))
          resArray.put(assetsArray.optJSONObject(2))
          resArray.put(assetsArray.optJSONObject(3))

        }
        compositionObj.put("layers", resArray)
      }

      var pArray: JSONArray?
      val layerArray = newLeftJson.getJSONArray("layers")
      val layer0: JSONObject? = layerArray?.optJSONObject(0)
      // The main layer gets the same x 60.4 pin and anchor x 90 as the up-swipe left version.
      layer0?.optJSONObject("ks")?.optJSONObject("p")?.apply {
        pArray = optJSONArray("k")
        if (pArray != null) {
          pArray?.optJSONObject(0)?.also {
            it.optJSONArray("s").put(0, 60.4)
            it.optJSONArray("e").put(0, 60.4)
            it.optJSONArray("to").put(0, 1.18423792822654e-15)
            it.optJSONArray("ti").put(0, -1.18423792822654e-15)
          }
        }
      }

      layer0?.optJSONObject("ks")?.optJSONObject("a")?.apply {
        //anchor x
        pArray = optJSONArray("k")
        if (pArray != null) {
          pArray?.put(0, 90)
        }
      }

      return newLeftJson
    } catch (exception: Throwable) {
      null
    }
  }

  /**
   * Builds the down-swipe right animation from the down-swipe left one by moving the first and
   * fourth asset layers and the main layer to the right.
   */
  private fun produceDiggDownRightJson(lottieJson: JSONObject?): JSONObject? {

    val fixer = __fixer_ly06__
    if (fixer != null) {
      val result = fixer.fix("produceDiggDownRightJson", "(Lorg/json/JSONObject;)Lorg/json/JSONObject;", this, arrayOf<Any?>(lottieJson))
      if (result != null) {
        return result.value as JSONObject?
      }
    }
    if (lottieJson == null) {
      return null
    }
    return try {
      // Applies the same edits as produceDiggUpRightJson, so it needs the same layout: the parent
      // at index 0 and the original layer 2 at index 3 of the asset layers.
      val newRightJson = JSONObject(lottieJson.toString())

      val photoX = 90 + 120

      val rightObj: JSONArray? = newRightJson.getJSONArray("assets")
      var rightAssetsObj: JSONObject? = rightObj?.optJSONObject(0)
      var rightMiddleJson: JSONArray? = rightAssetsObj?.optJSONArray("layers")
      // The parent starts at photoX = 210 and keeps its end at 150, so it slides left.
      rightMiddleJson?.optJSONObject(0)?.optJSONObject("ks")?.optJSONObject("p")?.optJSONArray("k")?.optJSONObject(0)?.apply {
        optJSONArray("s")?.put(0, photoX)
        optJSONArray("to")?.put(0, -10)
        optJSONArray("ti")?.put(0, 10)
      }

      rightMiddleJson?.optJSONObject(3)?.optJSONObject("ks")?.optJSONObject("p")?.optJSONArray("k")?.optJSONObject(0)?.apply {
        optJSONArray("s")?.put(0, photoX)
        optJSONArray("e")?.put(0, photoX)
      }

      var layerArr = newRightJson.getJSONArray("layers")
      layerArr?.optJSONObject(0)?.optJSONObject("ks")?.optJSONObject("p")?.optJSONArray("k")?.optJSONObject(0)?.apply {
        val p1 = 139.6

        optJSONArray("s")?.put(0, p1)
        optJSONArray("e")?.put(0, p1)
        optJSONArray("to")?.put(0, 0)
        optJSONArray("ti")?.put(0, 0)
      }

      layerArr?.optJSONObject(0)?.optJSONObject("ks")?.optJSONObject("a")?.optJSONArray("k")?.put(0, 210)

      return newRightJson
    } catch (exception: Throwable) {
      null
    }
  }

  /**
   * Builds the digg-down animation from the digg-up one: the rotation keyframes of the first
   * layer are cut and retimed, its position keyframes are changed, and layers 3 and 4 fade out.
   */
  private fun produceDiggDownJson(lottieJson: JSONObject?): JSONObject? {
    val fixer = __fixer_ly06__
    if (fixer != null) {
      val result = fixer.fix("produceDiggDownJson", "(Lorg/json/JSONObject;)Lorg/json/JSONObject;", this, arrayOf<Any?>(lottieJson))
      if (result != null) {
        return result.value as JSONObject?
      }
    }
    if (lottieJson == null) {
      return null
    }
    return try {
      // Copies the JSON read from like/diggUp.json, which is also parsed unchanged for
      // diggUpComposition.
      val newCenterJson = JSONObject(lottieJson.toString())

      // getJSONArray throws when "layers" is missing, and the catch turns that into null.
      val firstLayer = newCenterJson.getJSONArray("layers").optJSONObject(0)
      firstLayer?.optJSONObject("ks")?.apply {
        val rotationObj = optJSONObject("r")
        if (rotationObj != null) {
          // Builds a replacement rotation keyframe list from keyframes 0, 2 and 3, leaving
          // keyframe 1 out. Any keyframe that is missing is skipped, so the list can come out
          // shorter.
          val newRotationObj = JSONArray()
          rotationObj.optJSONArray("k")?.optJSONObject(0)?.apply {
            // Keyframe 0 now ends at 10 and keyframe 2 below starts at 10, so the rotation stays
            // continuous across the removed keyframe.
            optJSONArray("e")?.put(0, 10)
            newRotationObj.put(this)
          }


          rotationObj.optJSONArray("k")?.optJSONObject(2)?.apply {
            // The out easing of keyframe 2 becomes x 0.526, y 0, and n is renamed to match.
            optJSONObject("o")?.optJSONArray("x")?.put(0, 0.526)
            optJSONObject("o")?.optJSONArray("y")?.put(0, 0)
            optJSONArray("n")?.put(0, "0p54_1_0p526_0")
            // Keyframe 2 now starts at frame 8, and keyframe 3 below at frame 22.
            put("t", 8)
            optJSONArray("s")?.put(0, 10)
            newRotationObj.put(this)
          }

          rotationObj.optJSONArray("k")?.optJSONObject(3)?.apply {
            put("t", 22)
            newRotationObj.put(this)
          }


          rotationObj.put("k", newRotationObj)
        }

        // Position keyframe 0 ends at y 50 + 76.375 = 126.375 and keyframe 1 starts there, so the
        // path stays continuous. Keyframe 1 then runs to y 50 - 49.125 = 0.875 from frame 2 + 10 =
        // 12, with zero y tangents.
        optJSONObject("p")?.optJSONArray("k")?.also { pArr ->
          pArr.optJSONObject(0)?.optJSONObject("o")?.apply {
            put("y", 0.141)
          }

          pArr.optJSONObject(0)?.also {
            it?.put("n", "0p2_1_0p167_0p141")

            it?.optJSONArray("e")?.put(1, 50 + 76.375)
            it?.optJSONArray("to")?.put(1, 8.16666698455811)
            it?.optJSONArray("ti")?.put(1, 8.16666698455811)
          }

          pArr.optJSONObject(1)?.apply {
            optJSONObject("i")?.put("x", 0.851)
            optJSONObject("o")?.put("x", 0.597)
            put("n", "0p851_1_0p597_0")
            put("t", 2 + 10)
            optJSONArray("s")?.put(1, 50 + 76.375)
            optJSONArray("e")?.put(1, 50 - 49.125)
            optJSONArray("to")?.put(1, 0)
            optJSONArray("ti")?.put(1, 0)
          }

        }
      }

      // Layers 3 and 4 get animated opacity, from 100 at frame 45 to 0 at frame 57. Setting "a" to
      // 1 is what makes Lottie read k as keyframes.
      var layerObj = newCenterJson.getJSONArray("layers").optJSONObject(3)
      layerObj?.optJSONObject("ks")?.also {
        it?.optJSONObject("o")?.put("a", 1)
        it?.optJSONObject("o")?.put("k", JSONArray("[{\"i\":{\"x\":[0.833],\"y\":[0.833]},\"o\":{\"x\":[0.167],\"y\":[0.167]},\"n\":[\"0p833_0p833_0p167_0p167\"],\"t\":45,\"s\":[100],\"e\":[0]},{\"t\":57}]"))
      }

      layerObj = newCenterJson.getJSONArray("layers").optJSONObject(4)
      layerObj?.optJSONObject("ks")?.also {
        it?.optJSONObject("o")?.put("a", 1)
        it?.optJSONObject("o")?.put("k", JSONArray("[{\"i\":{\"x\":[0.833],\"y\":[0.833]},\"o\":{\"x\":[0.167],\"y\":[0.167]},\"n\":[\"0p833_0p833_0p167_0p167\"],\"t\":45,\"s\":[100],\"e\":[0]},{\"t\":57}]"))
      }

      return newCenterJson
    } catch (exception: Throwable) {
      null
    }
  }

  /**
   * Returns at once while the work runs in doAsync. Each composition reaches its field later, so
   * the getters can return null until then.
   */
  override fun initLottieComposition() {
    val fixer = __fixer_ly06__
    if (fixer != null && fixer.fix("initLottieComposition", "()V", this, arrayOf<Any?>()) != null) {
      return
    }
    doAsync {
      //read enter file
      var diggUpJson: JSONObject? = getJsonFromAssFile("like/showUpCenter.json")
      var diggUpLeftJson = produceDiggUpLeftJson(diggUpJson)
      var diggUpRightJson = produceDiggUpRightJson(diggUpLeftJson)
      var diggDownJson: JSONObject? = produceShowDownCenterJson(diggUpJson)
      var diggDownLeftJson = produceShowDownLeftJson(diggDownJson)
      var diggDownRightJson = produceDiggDownRightJson(diggDownLeftJson)

      // The second source file is used unchanged for the digg-up composition and edited for
      // digg-down.
      var diggExitJson = getJsonFromAssFile("like/diggUp.json")
      var bigJson = produceDiggDownJson(diggExitJson)

      //配置入场动画
      diggUpJson?.run {
        // Keeps only a non-empty object, which drops the empty JSONObject returned when an asset
        // cannot be opened.
        if (length() > 0) diggUpJson else null
      }?.also {
        // The second argument is Lottie's cache key. Each of the eight builds uses its own key, so
        // the cached compositions do not collide.
        val diggUp = LottieCompositionFactory.fromJsonString(it.toString(), "danmakuAppearUpMiddle")
        // onResult receives the parsed composition. If parsing fails, this listener is not called
        // and the field keeps its previous value.
        diggUp.addListener(object : LottieListener<LottieComposition> {
          override fun onResult(result: LottieComposition) {
            val listenerFixer = __fixer_ly06__
            // Here `this` is the anonymous listener, not the animator, so the fixer receives the
            // listener.
            if (listenerFixer != null && listenerFixer.fix("onResult", "(Lcom/airbnb/lottie/LottieComposition;)V", this, arrayOf<Any?>(result)) != null) {
              return
            }
            setShowUpCenterComposition(result)
          }
        })
      }

      diggUpLeftJson?.run {
        if (length() > 0) diggUpLeftJson else null
      }?.also {
        val diggUpLeft = LottieCompositionFactory.fromJsonString(it.toString(), "danmakuAppearLeft")

        diggUpLeft.addListener(object : LottieListener<LottieComposition> {
          override fun onResult(result: LottieComposition) {
            val listenerFixer = __fixer_ly06__
            if (listenerFixer != null && listenerFixer.fix("onResult", "(Lcom/airbnb/lottie/LottieComposition;)V", this, arrayOf<Any?>(result)) != null) {
              return
            }
            setShowUpLeftComposition(result)
          }
        })
      }

      diggUpRightJson?.run {
        if (length() > 0) diggUpRightJson else null
      }?.also {
        val diggUpRight = LottieCompositionFactory.fromJsonString(it.toString(), "danmakuAppearRight")
        diggUpRight.addListener(object : LottieListener<LottieComposition> {
          override fun onResult(result: LottieComposition) {
            val listenerFixer = __fixer_ly06__
            if (listenerFixer != null && listenerFixer.fix("onResult", "(Lcom/airbnb/lottie/LottieComposition;)V", this, arrayOf<Any?>(result)) != null) {
              return
            }
            setShowUpRightComposition(result)
          }
        })
      }

      diggDownJson?.run {
        if (length() > 0) diggDownJson else null
      }?.also {
        val diggDown = LottieCompositionFactory.fromJsonString(it.toString(), "danmakuAppearDownMiddle")
        diggDown.addListener(object : LottieListener<LottieComposition> {
          override fun onResult(result: LottieComposition) {
            val listenerFixer = __fixer_ly06__
            if (listenerFixer != null && listenerFixer.fix("onResult", "(Lcom/airbnb/lottie/LottieComposition;)V", this, arrayOf<Any?>(result)) != null) {
              return
            }
            setShowDownCenterComposition(result)
          }
        })
      }

      diggDownLeftJson?.run {
        if (length() > 0) diggDownLeftJson else null
      }?.also {
        val diggDownLeft = LottieCompositionFactory.fromJsonString(it.toString(), "danmakuAppearDownLeft")

        diggDownLeft.addListener(object : LottieListener<LottieComposition> {
          override fun onResult(result: LottieComposition) {
            val listenerFixer = __fixer_ly06__
            if (listenerFixer != null && listenerFixer.fix("onResult", "(Lcom/airbnb/lottie/LottieComposition;)V", this, arrayOf<Any?>(result)) != null) {
              return
            }
            setShowDownLeftComposition(result)
          }
        })
      }

      diggDownRightJson?.run {
        if (length() > 0) diggDownRightJson else null
      }?.also {
        val diggDownRight = LottieCompositionFactory.fromJsonString(it.toString(), "danmakuAppearDownRight")

        diggDownRight.addListener(object : LottieListener<LottieComposition> {
          override fun onResult(result: LottieComposition) {
            val listenerFixer = __fixer_ly06__
            if (listenerFixer != null && listenerFixer.fix("onResult", "(Lcom/airbnb/lottie/LottieComposition;)V", this, arrayOf<Any?>(result)) != null) {
              return
            }
            setShowDownRightComposition(result)
          }
        })
      }

      diggExitJson?.run {
        if (length() > 0) diggExitJson else null
      }?.also {
        // Built from the unedited diggExitJson and stored as diggUpComposition.
        val diggUpAnim = LottieCompositionFactory.fromJsonString(it.toString(), "danmakuLikeUp")
        diggUpAnim.addListener(object : LottieListener<LottieComposition> {
          override fun onResult(result: LottieComposition) {
            val listenerFixer = __fixer_ly06__
            if (listenerFixer != null && listenerFixer.fix("onResult", "(Lcom/airbnb/lottie/LottieComposition;)V", this, arrayOf<Any?>(result)) != null) {
              return
            }
            setDiggUpComposition(result)
          }
        })
      }


      bigJson?.run {
        if (length() > 0) bigJson else null
      }?.also {
        // Built from the edited copy and stored as diggDownComposition.
        val diggDownAnim = LottieCompositionFactory.fromJsonString(it.toString(), "danmakuLikeDown")
        diggDownAnim.addListener(object : LottieListener<LottieComposition> {
          override fun onResult(result: LottieComposition) {
            val listenerFixer = __fixer_ly06__
            if (listenerFixer != null && listenerFixer.fix("onResult", "(Lcom/airbnb/lottie/LottieComposition;)V", this, arrayOf<Any?>(result)) != null) {
              return
            }
            setDiggDownComposition(result)
          }
        })
      }
    }
  }


  companion object {
    @Volatile
    private var __fixer_ly06__: IFixer? = null
  }

}
