package com.brilario.zeersheng_t.ui.login.model;

/**
 * Request body of the logins: {tel, password} for the password login, {tel, code} for the code login
 * and {tel} to ask for a code.
 */
public class Login {
    private String tel;
    /**
     * A Login object that is reused keeps an earlier password or code until it is set back to
     * null.
     */
    private String password;
    private String code;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
