package com.renrilin.stepaward.module.sign;

import android.content.Context;

import com.blizzard.tool.network.response.IResponse;
import com.blizzard.tool.utils.LogUtils;
import com.renrilin.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.renrilin.stepaward.business.net.bean.sign.SignResponseData;
import com.renrilin.stepaward.module.dialog.sign.ISignInView;
import com.renrilin.stepaward.module.dialog.sign.SignInBean;
import com.renrilin.stepaward.module.dialog.sign.SignInDialogNetModel;
import com.renrilin.stepaward.module.dialog.sign.SignInDialogPresenter;
import com.renrilin.stepaward.module.dialog.sign.SignInResultBean;
import com.tormevik.toolwidgets.manager.WidgetManager;
import com.xm.ark.base.net.ICommonRequestListener;

import unnamed.BasePresenter;

/**
 * Drives the sign page: loads the sign status, signs in today when not yet done (then shows the
 * reward and offers the sign widget), switches the reminder.
 */
public class SignPresenter extends BasePresenter<SignView> implements ISignInView {

    private static final String TAG = "SignPresenter";

    private final SignInDialogPresenter signInPresenter;

    public SignPresenter(Context context, SignView view) {
        super(context, view);
        // The dialog presenter reports back through this class's ISignInView methods.
        signInPresenter = new SignInDialogPresenter(context, this);
    }

    public void loadSignData(String source) {
        // The result comes back in signInData or signInDataFail.
        signInPresenter.loadSignInInfo();
    }

    public void toggleNotice(boolean current) {
        // Asks for the opposite of current. The view then shows the status from the answer, not
        // the one asked for.
        SignInDialogNetModel.setSignReminder(!current, new IResponse<SignInBean>() {
            @Override
            public void onSuccess(SignInBean bean) {
                // Answers can arrive after destroy, so each callback checks isDestory before
                // touching mView.
                if (!isDestory) {
                    mView.onReminderStatus(bean.isSignReminderStatus());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                LogUtils.log(TAG, "reminder switch failed: " + code + " " + message);
            }
        });
    }

    @Override
    public void signInData(SignInBean bean) {
        if (isDestory) {
            return;
        }
        mView.onSignDataLoaded(new SignResponseData(bean.getSignCount(), bean.isReceiveCoupon(),
                bean.isSignReminderStatus()));
        // Signs in only when today is not yet signed, so a reload after signing does not sign
        // again.
        if (!bean.isTodaySigned()) {
            // Asks for the next day of the round: 3 days signed so far gives day 4.
            signInPresenter.postSignIn(bean.getSignCount() + 1, new ICommonRequestListener<SignInResultBean>() {
                @Override
                public void onSuccess(SignInResultBean result) {
                    if (isDestory) {
                        return;
                    }
                    mView.onRewardResult(new SignDialogRewardResData(result.getSignInAwardCoin(),
                            result.getSignCount(), result.getCoin(), () -> onRewardDialogDismissed()));
                    // The sign widget is offered only after a successful sign-in.
                    new WidgetManager().showSignWidget(mContext);
                }

                @Override
                public void onFail(String msg) {
                    LogUtils.log(TAG, "sign in failed: " + msg);
                }
            });
        }
    }

    private void onRewardDialogDismissed() {
        if (!isDestory) {
            mView.onDialogDismissed();
        }
    }

    @Override
    public void signInDataFail() {
        LogUtils.log(TAG, "sign info failed");
    }

    @Override
    public void doubleSuccess() {
        // the sign page asks for no doubling
    }

    @Override
    public void doubleFail() {
        // the sign page asks for no doubling
    }

    @Override
    public void setCloseIcon(boolean show) {
        // the sign page asks for no close-icon setting
    }

    @Override
    public void resume() {
        // the page reloads its data itself in onResume
    }

    @Override
    public void pause() {
        // nothing runs while the page is paused
    }

    @Override
    public void destroy() {
        // Set first, so answers that arrive later never reach the view.
        isDestory = true;
        // Leaving the page offers the exit widget.
        new WidgetManager().showExitWidget(mContext);
    }
}
