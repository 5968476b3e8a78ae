/*
 * Carries the single integer flag returned in the data object of the face-check calls.
 */
package com.telrivia.baselibrary.bean;

public class FaceBean {
    /**
     * data : {"flag":0}
     * code : -1
     * msg : 未知错误
     */
    int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }


}
