package com.alvabex.base.utils.gecko;

/**
 * Access keys of the app's resource channels (Gecko) in the test and online environments.
 */
public class GeckoConstant {
    public static final String GECKO_TEST_KEY = "gecko_test";
    public static final String GECKO_ONLINE_KEY = "gecko_online";
}
