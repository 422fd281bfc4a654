/*
 * Empty abstract base type with no members, state or behavior.
 */
package com.ss.android.account.v2;

public abstract class AccountBase {
}
