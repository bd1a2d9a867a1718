package com.brilario.zeersheng_t.ui.login.model;

/**
 * Request body of the password login: {tel, password}.
 */
public class Login {
    private String tel;
    private String password;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
