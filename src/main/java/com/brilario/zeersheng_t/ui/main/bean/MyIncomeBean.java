/*
 * Wraps two MyIncome records, one in myIncomeVO and one in myNoneIncomeVO. The accessors only read
 * and replace these references, so either one stays null while unset.
 */
package com.brilario.zeersheng_t.ui.main.bean;

public class MyIncomeBean {

    private MyIncome myIncomeVO;
    private MyIncome myNoneIncomeVO;

    public MyIncome getMyIncomeVO() {
        return myIncomeVO;
    }

    public void setMyIncomeVO(MyIncome myIncomeVO) {
        this.myIncomeVO = myIncomeVO;
    }

    public MyIncome getMyNoneIncomeVO() {
        return myNoneIncomeVO;
    }

    public void setMyNoneIncomeVO(MyIncome myNoneIncomeVO) {
        this.myNoneIncomeVO = myNoneIncomeVO;
    }
}
