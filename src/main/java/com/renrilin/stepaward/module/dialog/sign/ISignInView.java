package com.renrilin.stepaward.module.dialog.sign;

/**
 * What the sign-in presenter reports to its view: the status, its failure, the doubling outcome
 * and whether to show the close icon.
 */
public interface ISignInView {

    void signInData(SignInBean signInBean);

    void signInDataFail();

    void doubleSuccess();

    void doubleFail();

    void setCloseIcon(boolean show);
}
