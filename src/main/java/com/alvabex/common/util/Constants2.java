/*
 * Final class that declares no members and cannot be subclassed.
 */
package com.alvabex.common.util;

public final class Constants2 {
}
