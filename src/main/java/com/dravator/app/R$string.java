/*
 * Maps five string resource names to int identifiers, from app_name (2131755063) to w_string_cofig
 * (2131755444).
 */
package com.dravator.app;

public final class R$string {
    public static final int app_name = 2131755063;
    public static final int cs_info = 2131755099;
    public static final int w_string_channel_id = 2131755442;
    public static final int w_string_client_id = 2131755443;
    public static final int w_string_cofig = 2131755444;
}
