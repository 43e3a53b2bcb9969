package com.renrilin.stepaward.module.dialog.sign;

import android.content.Context;

import com.renrilin.stepaward.business.utils.PreferenceUtils;
import com.blizzard.tool.network.response.IResponse;
import com.book.step.StringDecoder;
import com.xm.ark.base.net.ICommonRequestListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BasePresenter;

public class SignInDialogPresenter extends BasePresenter<ISignInView> {
    private static final String TAG = StringDecoder.decode("");

    public static final String KEY_IS_FIRST_SIGN_IN = StringDecoder.decode("");

    public static final int REQUEST_CODE_RAIN = 0x7b;

    public SignInDialogPresenter(Context context) {
        super(context.getApplicationContext(), null);
    }


    public SignInDialogPresenter(Context context, ISignInView view) {
        super(context, view);
    }

    public void loadSignInInfo() {
        SignInDialogNetModel.loadSignInInfo(new IResponse<SignInBean>(){

            @Override
            public void onSuccess(SignInBean signInBean) {
                EventBus.getDefault().post(signInBean);
                if (mView != null && !isDestory) {
                    mView.signInData(signInBean);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                if (mView != null && !isDestory) {
                    mView.signInDataFail();
                }
            }
        });
    }


    /**
     * 翻倍
     */
    public void loadDoubleAwardInfo() {

        SignInDialogNetModel.signInDouble(new IResponse<Object>(){
            @Override
            public void onSuccess(Object s) {
                if (mView != null && !isDestory) {
                    mView.doubleSuccess();
                }
            }

            @Override
            public void onFailure(String code, String errMsg) {
                if (mView != null && !isDestory) {
                    mView.doubleFail();
                }
            }
        });
    }


    public void setFirstSignIn() {
        PreferenceUtils.putBoolean(KEY_IS_FIRST_SIGN_IN, false);
    }

    public boolean isFirstSignIn() {
        return PreferenceUtils.getBoolean(KEY_IS_FIRST_SIGN_IN, true);
    }


    //签到
    public void postSignIn(int day, final ICommonRequestListener<SignInResultBean> callback) {

        SignInDialogNetModel.postSignIn(day,new IResponse<SignInResultBean>(){


            @Override
            public void onSuccess(SignInResultBean signInResultBean) {
                callback.onSuccess(signInResultBean);
                //刷新签到列表数据
                loadSignInInfo();
            }

            @Override
            public void onFailure(String code, String errMsg) {
                callback.onFail(errMsg);
            }
        });


    }

    public void openRedPacketReward(int rewardId, final ICommonRequestListener<RedPacketRewardBean> callback) {
        SignInDialogNetModel.openRedPacketReward(rewardId,new IResponse<RedPacketRewardBean>(){
            @Override
            public void onSuccess(RedPacketRewardBean redPacketRewardBean) {

                callback.onSuccess(redPacketRewardBean);

            }

            @Override
            public void onFailure(String code, String errMsg) {

                callback.onFail(errMsg);
            }
        });
    }



    public void reqCloseIconAb(){
        SignInDialogNetModel.reqCloseIconAb(new IResponse<Object>(){
            @Override
            public void onSuccess(Object s) {
                if(s != null){
                    if (mView != null && !isDestory) {
                        try {
                            JSONObject jsonObject = new JSONObject(s.toString());
                            if(jsonObject.has(StringDecoder.decode(""))){
                                mView.setCloseIcon(jsonObject.optBoolean(StringDecoder.decode("")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                }
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }
}
