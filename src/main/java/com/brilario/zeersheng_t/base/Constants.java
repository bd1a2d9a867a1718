package com.brilario.zeersheng_t.base;

public interface Constants {
    /**
     * Paging start and size, plus string keys for stored token, username, teacher id and search
     * values.
     */
    int PAGE_START = 1;
    int PAGE_SIZE = 10;

    String SP_KEY_TOKEN = "token";

    String SP_KEY_USERNAME = "username";
    String SP_KEY_TEACHER_ID = "teacher_id";
    String SP_KEY_SEARCH = "search";


}
