/*
 * Wraps one nullable value that only this class can set. Instances compare, hash and print by that
 * value alone, and every member first defers to the companion fixer when it yields a result.
 */
package com.alvabex.landscape.feed.protocol

import com.veldavia.builddependencies.fixer.IFixer

class SnapResult<T> {
  companion object {
    @Volatile
    private var __fixer_ly06__: IFixer? = null
  }

  /**
   * The setter is private and no constructor takes a value, so only code inside SnapResult can
   * change it from null.
   */
  var value: T? = null
    get() {
      var iFixer = __fixer_ly06__
      if (iFixer != null) {
        val fix = iFixer.fix("getValue", "()Ljava/lang/Object;", this, arrayOf())
        if (fix != null) {
          @Suppress("UNCHECKED_CAST")
          return fix.value as T?
        }
      }
      return field
    }
    private set

  override fun equals(other: Any?): Boolean {
    var iFixer = __fixer_ly06__
    if (iFixer != null) {
      val fix = iFixer.fix("equals", "(Ljava/lang/Object;)Z", this, arrayOf(other))
      if (fix != null) {
        return fix.value as Boolean
      }
    }
    if (this === other) return true
    // Because of type erasure, any SnapResult is checked only by value; two results both holding
    // null are equal.
    if (other !is SnapResult<*>) return false
    return value == other.value
  }

  override fun hashCode(): Int {
    var iFixer = __fixer_ly06__
    if (iFixer != null) {
      val fix = iFixer.fix("hashCode", "()I", this, arrayOf())
      if (fix != null) {
        return fix.value as Int
      }
    }
    return value?.hashCode() ?: 0
  }

  override fun toString(): String {
    var iFixer = __fixer_ly06__
    if (iFixer != null) {
      val fix = iFixer.fix("toString", "()Ljava/lang/String;", this, arrayOf())
      if (fix != null) {
        return fix.value as String
      }
    }
    return "SnapResult(value=$value)"
  }
}
