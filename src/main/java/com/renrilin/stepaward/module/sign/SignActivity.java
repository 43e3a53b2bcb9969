package com.renrilin.stepaward.module.sign;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.stepaward.R;
import com.renrilin.stepaward.base.activity.BaseSimpleActivity;
import com.renrilin.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.renrilin.stepaward.business.net.bean.sign.SignResponseData;
import com.renrilin.stepaward.business.utils.RewardDialogHelper;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.book.step.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.core.AdDialogHelper;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.base.common.ad.SceneAdRequest;

import unnamed.NotifyUtils;

@Route(path = "/main/SignPage")
public class SignActivity extends BaseSimpleActivity implements SignView, View.OnClickListener {

    private static final String logTag = StringDecoder.decode("");

    private TextView titleView;
    private LinearLayout sevenDayLayout;
    private ImageView noticeSwitch;
    private boolean noticeEnabled;
    private FrameLayout hotActivityLayout;
    private FrameLayout flowActivityLayout1;
    private FrameLayout flowActivityLayout2;
    private FrameLayout flowActivityLayout3;
    private TextView signCountTip;
    private TextView hotRecommendTip;
    private TextView sevenDayTip;
    private LinearLayout adContainer;

    private AdWorker hotAdWorker;
    private AdWorker flowAdWorker1;
    private AdWorker flowAdWorker2;
    private AdWorker flowAdWorker3;

    @Autowired
    String sourceParam;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign;
    }

    @Override
    protected boolean isNeedTranslateBar() {
        return false;
    }

    @Override
    protected unnamed.BasePresenter createPresenter() {
        return newPresenter();
    }

    protected SignPresenter newPresenter() {
        return new SignPresenter(this, this);
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_title);
        sevenDayLayout = findViewById(R.id.ll_sign_7day_layout);
        noticeSwitch = findViewById(R.id.iv_notice);
        signCountTip = findViewById(R.id.tv_sign_day_count_tip);
        hotActivityLayout = findViewById(R.id.fl_hot_acivity_layout);
        hotRecommendTip = findViewById(R.id.tv_hot_acivity_recommend);
        sevenDayTip = findViewById(R.id.tv_sign_7day_tip);
        flowActivityLayout1 = findViewById(R.id.fl_flow_acivity_layout1);
        flowActivityLayout2 = findViewById(R.id.fl_flow_acivity_layout2);
        flowActivityLayout3 = findViewById(R.id.fl_flow_acivity_layout3);
        adContainer = findViewById(R.id.ll_ad_container);
        ((TextView) findViewById(R.id.tv_sign)).setText(StringDecoder.decode(""));
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.iv_notice).setOnClickListener(this);
        titleView.setText(StringDecoder.decode(""));
        renderSignDays(0, true);
        loadHotBanner();
        loadFlowBanner1();
        loadFlowBanner2();
        loadFlowBanner3();
    }

    private void loadFlowBanner1() {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(flowActivityLayout1);
        SceneAdRequest postId = new SceneAdRequest(StringDecoder.decode(""));
        AdWorker adWorker = new AdWorker(this, postId, params, new com.xm.ark.adcore.ad.listener.SimpleAdListener() {

            @Override
            public void onAdLoaded() {
                if (isDestroy) {
                    return;
                }
                runOnUiThread(() -> {
                    showBanner();
                });
            }

            private void showBanner() {
                flowAdWorker1.show(mActivity);
                flowActivityLayout1.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed(String msg) {
                super.onAdFailed(msg);
            }
        });
        flowAdWorker1 = adWorker;
        adWorker.load();
    }

    private void loadFlowBanner2() {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(flowActivityLayout2);
        SceneAdRequest postId = new SceneAdRequest(StringDecoder.decode(""));
        AdWorker adWorker = new AdWorker(this, postId, params, new com.xm.ark.adcore.ad.listener.SimpleAdListener() {

            @Override
            public void onAdLoaded() {
                if (isDestroy) {
                    return;
                }
                runOnUiThread(() -> {
                    showBanner();
                });
            }

            private void showBanner() {
                flowAdWorker2.show(mActivity);
                flowActivityLayout2.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        flowAdWorker2 = adWorker;
        adWorker.load();
    }

    private void loadFlowBanner3() {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(flowActivityLayout3);
        SceneAdRequest postId = new SceneAdRequest(StringDecoder.decode(""));
        AdWorker adWorker = new AdWorker(this, postId, params, new com.xm.ark.adcore.ad.listener.SimpleAdListener() {

            @Override
            public void onAdLoaded() {
                if (isDestroy) {
                    return;
                }
                runOnUiThread(() -> {
                    showBanner();
                });
            }

            private void showBanner() {
                flowAdWorker3.show(mActivity);
                flowActivityLayout3.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        flowAdWorker3 = adWorker;
        adWorker.load();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.img_back) {
            finish();
        } else if (i == R.id.iv_notice) {
            ((SignPresenter) presenter).toggleNotice(noticeEnabled);
            NotifyUtils.report(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hotAdWorker != null) {
            hotAdWorker.destroy();
            hotAdWorker = null;
        }
        if (flowAdWorker1 != null) {
            flowAdWorker1.destroy();
            flowAdWorker1 = null;
        }
        if (flowAdWorker2 != null) {
            flowAdWorker2.destroy();
            flowAdWorker2 = null;
        }
        if (flowAdWorker3 != null) {
            flowAdWorker3.destroy();
            flowAdWorker3 = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((SignPresenter) presenter).loadSignData(sourceParam);
    }

    @Override
    public void onSignDataLoaded(SignResponseData data) {
        if (data == null || isDestroy) {
            return;
        }
        runOnUiThread(() -> {
            bindSignData(data);
        });

    }

    private void bindSignData(SignResponseData data) {
        if (data.isReceiveCoupon()) {
            sevenDayTip.setText(StringDecoder.decode(""));
        } else {
            sevenDayTip.setText(StringDecoder.decode(""));
        }
        renderSignDays(data.getSignCount(), data.isReceiveCoupon());
        bindSignCountTip(data);
        setNoticeOn(data.isSignReminderStatus());
    }

    private void bindSignCountTip(SignResponseData data) {
        int signCount = data.getSignCount();
        String signCountTipStr;
        if (signCount == 7) {
            if (data.isReceiveCoupon()) {
                signCountTipStr = StringDecoder.decode("");
            } else {
                signCountTipStr = StringDecoder.decode("");
            }
        } else {
            signCountTipStr = String.format(StringDecoder.decode(""), signCount);
        }
        signCountTip.setText(Html.fromHtml(signCountTipStr));
    }

    private void renderSignDays(final int signCount, final boolean isReceiveCoupon) {
        final int lastChildCount = sevenDayLayout.getChildCount();
        sevenDayLayout.post(() -> {
            renderSevenDays(lastChildCount, signCount, isReceiveCoupon);
        });
    }

    private void loadHotBanner() {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(hotActivityLayout);
        SceneAdRequest postId = new SceneAdRequest(StringDecoder.decode(""));
        AdWorker adWorker = new AdWorker(this, postId, params, new com.xm.ark.adcore.ad.listener.SimpleAdListener() {

            @Override
            public void onAdShowed() {
            }

            @Override
            public void onAdLoaded() {
                if (isDestroy) {
                    return;
                }
                runOnUiThread(() -> {
                    showBanner();
                });
            }

            private void showBanner() {
                hotAdWorker.show(mActivity);
                hotRecommendTip.setVisibility(View.VISIBLE);
                hotActivityLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed(String msg) {
            }
        });
        hotAdWorker = adWorker;
        adWorker.load();
    }

    @Override
    public void onReminderStatus(final boolean status) {
        if (isDestroy) {
            return;
        }
        runOnUiThread(() -> applyNoticeState(status));
    }

    private void applyNoticeState(boolean status) {
        setNoticeOn(status);
    }

    private void setNoticeOn(boolean status) {
        noticeSwitch.setBackgroundResource(status
                ? R.mipmap.sign_notice_open_btn : R.mipmap.sign_notice_close_btn);
        noticeEnabled = status;
    }

    @Override
    public void onRewardResult(SignDialogRewardResData signDialogRewardResData) {
        if (isDestroy) {
            return;
        }
        runOnUiThread(() -> showRewardDialog(signDialogRewardResData));
    }

    private void showRewardDialog(SignDialogRewardResData signDialogRewardResData) {
        RewardDialogHelper.canShowReward = false;
        AdDialogHelper.showDialog(getApplicationContext(), SignRewardDialogBuilder.build(signDialogRewardResData, getString(R.string.app_name)));
    }

    @Override
    public void onDialogDismissed() {
        runOnUiThread(() -> {
            RewardDialogHelper.handleDialogDismissed();
        });
    }

    private void renderSevenDays(int lastChildCount, final int signCount, final boolean isReceiveCoupon) {
        if (lastChildCount >= 0) {
            sevenDayLayout.removeAllViews();
        }
        for (int i = 1; i <= 7; i++) {
            View itemView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_sign_item, null);
            sevenDayLayout.addView(itemView);
            TextView dayText = itemView.findViewById(R.id.tv_sign_day);
            TextView unitText = itemView.findViewById(R.id.tv_sign_unit);
            ImageView coinImg = itemView.findViewById(R.id.iv_sign_icon);
            ImageView giftImg = itemView.findViewById(R.id.iv_sign_gift);
            RelativeLayout layout = itemView.findViewById(R.id.rl_sing_layout_bg);

            dayText.setVisibility(View.GONE);
            unitText.setVisibility(View.GONE);
            coinImg.setVisibility(View.GONE);
            giftImg.setVisibility(View.GONE);
            if (i <= 6) {
                dayText.setVisibility(View.VISIBLE);
                unitText.setVisibility(View.VISIBLE);
                coinImg.setVisibility(View.VISIBLE);
                dayText.setText(String.valueOf(i));
                if (i <= signCount) {
                    dayText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    unitText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    coinImg.setBackgroundResource(R.mipmap.sign_finish_sign_tick);
                    layout.setBackgroundResource(R.drawable.bg_sign_finish_sign_item_bg);
                } else {
                    dayText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    unitText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    coinImg.setBackgroundResource(R.mipmap.sign_sign_coin);
                    layout.setBackgroundResource(R.drawable.bg_sign_without_sign_item_bg);
                }
            } else if (i == 7) {
                dayText.setVisibility(View.VISIBLE);
                unitText.setVisibility(View.VISIBLE);
                coinImg.setVisibility(View.VISIBLE);
                dayText.setText(String.valueOf(i));
                if (signCount < 7) {
                    dayText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    unitText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    layout.setBackgroundResource(R.drawable.bg_sign_without_sign_item_bg);
                    if (isReceiveCoupon) {
                        coinImg.setBackgroundResource(R.mipmap.sign_sign_gift);
                    } else {
                        coinImg.setBackgroundResource(R.mipmap.sign_gift_7day_redpack_no_open);
                        bindGiftClick(coinImg);
                    }
                } else {
                    dayText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    unitText.setTextColor(Color.parseColor(StringDecoder.decode("")));
                    layout.setBackgroundResource(R.drawable.bg_sign_finish_sign_item_bg);
                    if (isReceiveCoupon) {
                        coinImg.setBackgroundResource(R.mipmap.sign_gift_7day_gift);
                    } else {
                        coinImg.setBackgroundResource(R.mipmap.sign_gift_7day_redpack);
                        bindGiftClick(coinImg);

                    }
                }
            }

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
            if (i != 1) {
                int left = PxUtils.dip2px(5.0f);
                layoutParams.setMargins(left, 0, 0, 0);
            }
            layoutParams.width = PxUtils.dip2px(43.0f);
            layoutParams.height = PxUtils.dip2px(62.0f);
            layoutParams.weight = 1;
            itemView.setLayoutParams(layoutParams);
        }
    }

    private void bindGiftClick(ImageView coinImg) {
        coinImg.setOnClickListener(v -> {
            ARouter.getInstance().build(StringDecoder.decode("")).withInt(StringDecoder.decode(""), 3).navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
