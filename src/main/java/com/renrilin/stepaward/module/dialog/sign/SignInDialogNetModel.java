package com.renrilin.stepaward.module.dialog.sign;

import com.blizzard.tool.network.response.IResponse;
import com.renrilin.stepaward.base.utils.NetUtil;

import org.json.JSONObject;

import java.util.Collections;

/**
 * The sign-in calls to the server.
 */
public class SignInDialogNetModel {

    public static void loadSignInInfo(IResponse<SignInBean> response) {
        // Paths are relative to the address UrlHelper builds.
        NetUtil.get("sign/info", response);
    }

    /**
     * IResponse<Object> makes NetUtil hand over data as raw JSON text. The body is the empty
     * object {}.
     */
    public static void signInDouble(IResponse<Object> response) {
        NetUtil.post("sign/double", new JSONObject(), response);
    }

    public static void postSignIn(int day, IResponse<SignInResultBean> response) {
        // The body is {"day": day}.
        NetUtil.post("sign/in", new JSONObject(Collections.singletonMap("day", day)), response);
    }

    public static void openRedPacketReward(int rewardId, IResponse<RedPacketRewardBean> response) {
        // The body is {"rewardId": rewardId}.
        NetUtil.post("redpacket/open", new JSONObject(Collections.singletonMap("rewardId", rewardId)), response);
    }

    public static void reqCloseIconAb(IResponse<Object> response) {
        NetUtil.get("config/closeIcon", response);
    }

    public static void setSignReminder(boolean status, IResponse<SignInBean> response) {
        // The body is {"status": status}, and the answer is mapped to SignInBean.
        NetUtil.post("sign/reminder", new JSONObject(Collections.singletonMap("status", status)), response);
    }
}
