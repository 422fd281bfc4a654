/*
 * Assembles an author home page record from one JSON response. parseFromJson fills the tab list,
 * shop tab URL, user, live list, commodity window and fans group, then attaches those same objects
 * to the parsed PgcUser. Every accessor checks the shared fixer first. parseFromJson appends to
 * lists through getTabList and getUserLiveInfo, so a fixer result there decides which list
 * receives the entries. A null json yields a record with only its initial empty values.
 */
package com.alvabex.framework.entity.user

import android.text.TextUtils
import com.alvabex.framework.entity.live.Live
import com.veldavia.builddependencies.fixer.IFixer
import org.json.JSONObject

/**
 * 作者主页额外信息
 */
class UserHomeInfo {

	companion object{
		@Volatile
		private var __fixer_ly06__: IFixer? = null

		/**
		 * Never returns null. pgcUser must be set before the share URL and the final assignments,
		 * because those steps go through getPgcUser()?. and are skipped when it is null.
		 */
		@JvmStatic
		fun parseFromJson(json: JSONObject?): UserHomeInfo {
			val fixer = __fixer_ly06__
			if (fixer != null) {
				val result = fixer.fix("parseFromJson",
						"(Lorg/json/JSONObject;)Lcom/alvabex/framework/entity/user/UserHomeInfo;", this,
						arrayOf<Any?>(json))
				if (result != null) {
					return result.value as UserHomeInfo
				}
			}
			val info = UserHomeInfo()
			json?.run {
				// Blank strings are skipped and the rest are appended, so ["a","","b"] adds a and
				// b.
				this.optJSONArray("tab_list")?.also { it ->
					if ( it.length() > 0) {
						for (i in 0 until it.length()) {
							if (!TextUtils.isEmpty(it.optString(i))) {
								info.getTabList().add(it.optString(i))
							}
						}
					}
				}
				// optString gives an empty string for a missing key, so this stores "" rather than
				// null.
				info.setShopTabUrl(this.optString("shop_tab_url"))
				// A missing user_home_info is replaced by an empty object, so the lookups below
				// find nothing instead of failing on null.
				val userHomeInfo = this.optJSONObject("user_home_info") ?: JSONObject()
				info.setPgcUser(PgcUser.extractFromMediaInfoJson(userHomeInfo.optJSONObject("user_info")))
				// The share URL is copied only when the key exists, and it goes to both the entry
				// and the user itself.
				if (userHomeInfo.has("share_url")) {
					info.getPgcUser()?.entry?.mShareUrl = userHomeInfo.optString("share_url", "")
					info.getPgcUser()?.shareUrl = userHomeInfo.optString("share_url", "")
				}
				this.optJSONArray("user_live_info_list")?.also {
					if (it.length() > 0) {
						for (i in 0 until it.length()) {
							if (it.optJSONObject(i) != null) {
								// Only object entries reach the extractor, and null results are
								// skipped.
								val liveExtract = PgcUser.extractLiveFromJSONObject(it.optJSONObject(i))
								if (liveExtract != null) {
									info.getUserLiveInfo().add(liveExtract)
								}
							}
						}
					}
				}
				// extractFromJSONObject never returns null, so this is set even when
				// commodity_window is missing, with an empty tab URL.
				info.setCommodityInfo(
						PgcCommodityInfo.extractFromJSONObject(this.optJSONObject("commodity_window")))
				// 解析粉丝团接口
				info.getFansGroupInfo().parseFromJSON(optJSONObject("discipulus_group"))
				// 以数据的形式保存在PgcUser底下
				info.getPgcUser()?.mLiveDataList = info.getUserLiveInfo()
				info.getPgcUser()?.mShopTabUrl = info.getShopTabUrl()
				info.getPgcUser()?.mCommodityInfo = info.getCommodityInfo()
				info.getPgcUser()?.mFansGroupInfo = info.getFansGroupInfo()
			}
			return info
		}
	}

	/**
	 * The live list, tab list and fans group start as empty objects and are only filled in, so
	 * their getters return non-null values unless the fixer returns something else.
	 */
	private var pgcUser: PgcUser? = null
	private var userLiveInfos: ArrayList<Live> = ArrayList()
	private var tabList: ArrayList<String> = ArrayList()
	private var shopTabUrl: String? = null
	private var commodityInfo: PgcCommodityInfo? = null
	private var fansGroupInfo = PgcFansGroupInfo()

	fun getPgcUser(): PgcUser? {
		val fixer = __fixer_ly06__
		if (fixer != null) {
			val result = fixer.fix("getPgcUser", "()Lcom/alvabex/framework/entity/user/PgcUser;", this, arrayOf<Any?>())
			if (result != null) {
				return result.value as PgcUser?
			}
		}
		return this.pgcUser
	}

	fun setPgcUser(pgcUser: PgcUser?) {
		val fixer = __fixer_ly06__
		if (fixer != null && fixer.fix("setPgcUser", "(Lcom/alvabex/framework/entity/user/PgcUser;)V", this,
						arrayOf<Any?>(pgcUser)) != null) {
			return
		}
		this.pgcUser = pgcUser
	}

	fun getUserLiveInfo(): ArrayList<Live> {
		val fixer = __fixer_ly06__
		if (fixer != null) {
			val result = fixer.fix("getUserLiveInfo", "()Ljava/util/ArrayList;", this, arrayOf<Any?>())
			if (result != null) {
				// The cast is unchecked: the element type is not verified at runtime.
				return result.value as  ArrayList<Live>
			}
		}
		return this.userLiveInfos
	}

	fun getTabList(): ArrayList<String> {
		val fixer = __fixer_ly06__
		if (fixer != null) {
			val result = fixer.fix("getTabList", "()Ljava/util/ArrayList;", this, arrayOf<Any?>())
			if (result != null) {
				return result.value as  ArrayList<String>
			}
		}
		return this.tabList
	}

	fun setShopTabUrl(shopTabUrl: String?) {
		val fixer = __fixer_ly06__
		if (fixer != null && fixer.fix("setShopTabUrl", "(Ljava/lang/String;)V", this,
						arrayOf<Any?>(shopTabUrl)) != null) {
			return
		}
		this.shopTabUrl = shopTabUrl
	}

	fun getShopTabUrl(): String? {
		val fixer = __fixer_ly06__
		if (fixer != null) {
			val result = fixer.fix("getShopTabUrl", "()Ljava/lang/String;", this, arrayOf<Any?>())
			if (result != null) {
				return result.value as String?
			}
		}
		return this.shopTabUrl
	}

	fun setCommodityInfo(commodityInfo: PgcCommodityInfo?) {
		val fixer = __fixer_ly06__
		if (fixer != null && fixer.fix("setCommodityInfo", "(Lcom/alvabex/framework/entity/user/PgcCommodityInfo;)V",
						this, arrayOf<Any?>(commodityInfo)) != null) {
			return
		}
		this.commodityInfo = commodityInfo
	}

	fun getCommodityInfo(): PgcCommodityInfo? {
		val fixer = __fixer_ly06__
		if (fixer != null) {
			val result = fixer.fix("getCommodityInfo", "()Lcom/alvabex/framework/entity/user/PgcCommodityInfo;",
					this, arrayOf<Any?>())
			if (result != null) {
				return result.value as PgcCommodityInfo?
			}
		}
		return this.commodityInfo
	}

	/**
	 * fansGroupInfo is created with the record, so parseFromJson can call parseFromJSON on it
	 * directly.
	 */
	fun getFansGroupInfo(): PgcFansGroupInfo{
		val fixer = __fixer_ly06__
		if (fixer != null) {
			val result = fixer.fix("getFansGroupInfo", "()Lcom/alvabex/framework/entity/user/PgcFansGroupInfo;",
					this, arrayOf<Any?>())
			if (result != null) {
				return result.value as PgcFansGroupInfo
			}
		}
		return this.fansGroupInfo
	}
}
