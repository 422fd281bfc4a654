package com.alvabex.account;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Tags an int that names a login method (the values LoginMethodRotator rotates through).
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface LoginMethod {}
