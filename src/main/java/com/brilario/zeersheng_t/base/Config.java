package com.brilario.zeersheng_t.base;

public class Config {

    /**
     * Server address and privacy-policy page used app-wide.
     */
    public static final String BASE_IP = "http://server.example";//源IP

    public static final int PERMISSION_WRITE_EXTERNAL_REQUEST_CODE = 0x12;

    public static final String URL_PRIVACY_POLICY = "http://203.0.113.10/yinsi/privacy.htm";

    /**
     * Mutable static values that any code can overwrite at runtime.
     */
    public static String USER_ID = "";
    public static String TOKEN = "";

    public static String TEACHERID = "1";

}
