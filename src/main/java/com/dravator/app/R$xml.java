/*
 * Maps five XML resource names, including backup, data-extraction and network security rules, to
 * int identifiers whose values skip numbers between entries.
 */
package com.dravator.app;

public final class R$xml {
    public static final int backup_rules = 2131951617;
    public static final int cloud_config_parms = 2131951619;
    public static final int data_extraction_rules = 2131951620;
    public static final int file_paths = 2131951621;
    public static final int network_security_config = 2131951626;
}
