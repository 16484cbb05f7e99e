/*
 * Wraps one boolean isChoose flag set at construction, with bean-style accessors named isChoose
 * and setChoose.
 */
package com.brarelix.readbook.model.eventbus.circle;

public class IsChooseTagFinishNotify {

    private boolean isChoose;

    public IsChooseTagFinishNotify(boolean isChoose) {
        this.isChoose = isChoose;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

}
