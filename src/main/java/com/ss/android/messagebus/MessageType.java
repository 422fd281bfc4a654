/*
 * Key that identifies a message by its class and tag, with value equality so that equal pairs find
 * the same entries in hash maps.
 */
package com.ss.android.messagebus;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class MessageType {
	private static volatile IFixer __fixer_ly06__;
	public String tag;
	Class<?> paramClass;

	public MessageType(Class<?> paramClass, String tag) {
		// This default is overwritten on the next line, so a null tag argument leaves tag null
		// rather than default_tag.
		this.tag = "default_tag";
		this.paramClass = paramClass;
		this.tag = tag;
	}

	/**
	 * For both fields, two nulls count as equal; any other pair must match by equals.
	 */
	public boolean equals(Object other) {
		FixerResult result = null != __fixer_ly06__ ? __fixer_ly06__.fix("equals", "(Ljava/lang/Object;)Z", this, new Object[]{other}) : null;
		if (result != null) {
			return ((Boolean)result.value).booleanValue();
		} else if (this == other) {
			return true;
		} else if (other == null) {
			return false;
		} else if (this.getClass() != other.getClass()) {
			return false;
		} else {
			MessageType that = (MessageType)other;
			if (this.paramClass == null) {
				if (that.paramClass != null) {
					return false;
				}
			} else if (!this.paramClass.equals(that.paramClass)) {
				return false;
			}

			if (this.tag == null) {
				if (that.tag != null) {
					return false;
				}
			} else if (!this.tag.equals(that.tag)) {
				return false;
			}

			return true;
		}
	}

	public int hashCode() {
		FixerResult result = (FixerResult)(null != __fixer_ly06__ ? __fixer_ly06__.fix("hashCode", "()I", this, new Object[0]) : null);
		if (result != null) {
			return ((Integer)result.value).intValue();
		} else {
			// Uses the same fields as equals, so equal types hash alike; with both fields null the
			// result is (0 + 31) * 31 + 0 = 961.
			int hash = ((this.paramClass == null ? 0 : this.paramClass.hashCode()) + 31) * 31;
			return hash + (this.tag == null ? 0 : this.tag.hashCode());
		}
	}

	public String toString() {
		FixerResult result = (FixerResult)(null != __fixer_ly06__ ? __fixer_ly06__.fix("toString", "()Ljava/lang/String;", this, new Object[0]) : null);
		return result != null ? (String)result.value : "MessageType [paramClass=" + (this.paramClass == null ? null : this.paramClass.getName()) + ", tag=" + this.tag + "]";
	}
}
