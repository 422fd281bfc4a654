/*
 * Runtime-retained marker with no members or target limit, placed on animStyle parameters.
 */
package com.alvabex.account;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface LoginDialogAnimStyle {}
