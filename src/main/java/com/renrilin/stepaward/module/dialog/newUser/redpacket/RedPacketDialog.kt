package com.renrilin.stepaward.module.dialog.newUser.redpacket

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.renrilin.stepaward.R
import com.renrilin.stepaward.base.utils.StatusBarUtils
import com.renrilin.stepaward.base.utils.Timer
import com.renrilin.stepaward.databinding.DialogRedPacketBinding
import com.renrilin.stepaward.module.dialog.newUser.NewUserEntry
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.utils.LogUtils
import com.book.step.StringDecoder
import com.xm.ark.adcore.ad.listener.SimpleAdListener
import com.xm.ark.adcore.core.AdEventTracker
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import unnamed.AmountFormatter
import unnamed.ToastHelper
import unnamed.onClick
import unnamed.show

@Route(path = "/main/Dialog/RedPacketDialog")
class RedPacketDialog : AbstractActivity<DialogRedPacketBinding>() {
    
    @Autowired
    @JvmField
    var sourceId: String = ""
    
    @Autowired
    @JvmField
    var amountText: String = ""
    
    @Autowired
    @JvmField
    var extraData: String = ""
    
    private val viewModel: RedPacketViewModel by viewModels()
    
    private var feedWorker: AdWorker? = null
    
    private var bannerWorker: AdWorker? = null
    
    @SuppressLint("SetTextI18n")
    var timerJob: Job? = null
        private set
    
    private var rewardAmount: String = ""
    
    private val resultAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.anim_red_packet_result)
    }
    
    override fun initData() {
        viewModel.load(sourceId)
        
        with(viewModel) {
            toastEvent.observe(this@RedPacketDialog) { message ->
                ToastHelper.show(message)
            }
            
            newPeopleReward.observe(this@RedPacketDialog) { reward ->
                rewardAmount = AmountFormatter.format(reward.rewardCoid.toDouble(), roundUp = false)
                viewModel.setAmount(rewardAmount)
                if (viewModel.isRewardReady()) {
                    viewModel.onRewardReady()
                } else {
                    viewModel.onRewardNotReady()
                }
                AdEventTracker.trackEvent(StringDecoder.decrypt(""), "")
            }
            
            finishEvent.observe(this@RedPacketDialog) { isFinish ->
                if (isFinish) {
                    setResult(Activity.RESULT_FIRST_USER)
                }
            }
        }
    }
    
    override fun initView() {
        StatusBarUtils.setStatusBarDark(this, false)
        
        mBinding.tvAmount.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        mBinding.tvTitle.text = StringDecoder.decrypt("")
        mBinding.tvTip.text = StringDecoder.decrypt("")
        mBinding.tvSubtitle.text = StringDecoder.decrypt("")
        
        with(viewModel) {
            openEvent.observe(this@RedPacketDialog) { processRedPacketOpen() }
            resetEvent.observe(this@RedPacketDialog) { resetState() }
            resultEvent.observe(this@RedPacketDialog) { showResult() }
            amountEvent.observe(this@RedPacketDialog) { (text, showAnim) ->
                mBinding.tvAmount.setText(text, showAnim)
            }
            
            bannerEvent.observe(this@RedPacketDialog) {
                mBinding.guideView.show()
            }
            visibilityEvent.observe(this@RedPacketDialog) { visibility ->
                mBinding.layoutOpening.visibility = visibility
                mBinding.openAnimView.visibility = visibility
            }
            
            cardEvent.observe(this@RedPacketDialog) {
                mBinding.layoutResult.visibility = it
            }
            
            titleEvent.observe(this@RedPacketDialog) {
                mBinding.tvTitle.text = it
            }
            
            subtitleEvent.observe(this@RedPacketDialog) {
                mBinding.tvSubtitle.text = it
            }
            
            hintEvent.observe(this@RedPacketDialog) {
                mBinding.hintView.visibility = it
            }
        }
        
        mBinding.ivClose.onClick {
            viewModel.clearState()
            viewModel.release()
            finish()
        }
        
        mBinding.btnCancel.onClick {
            viewModel.reportEvent(StringDecoder.decrypt(""))
            timerJob?.cancel()
        }
        
        mBinding.btnResult.onClick {
            if (viewModel.isRewardReady()) {
                viewModel.reportClick(StringDecoder.decrypt(""))
                viewModel.reportEvent(StringDecoder.decrypt(""))
                ARouter.getInstance()
                        .build(StringDecoder.decrypt(""))
                        .withString(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
                        .withString(StringDecoder.decrypt(""), NewUserEntry.source)
                        .withString(StringDecoder.decrypt(""), rewardAmount)
                        .navigation()
            } else {
                viewModel.reportEvent(StringDecoder.decrypt(""))
                AdEventTracker.trackEvent(StringDecoder.decrypt(""), "")
            }
            
            finish()
        }
    }
    
    override fun inflateBinding(inflater: LayoutInflater): DialogRedPacketBinding {
        return DialogRedPacketBinding.inflate(inflater)
    }
    
    override fun finish() {
        super.finish()
        timerJob?.cancel()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        bannerWorker?.destroy()
        feedWorker?.destroy()
    }
    
    private fun showResult() {
        mBinding.layoutResult.visibility = View.VISIBLE
        mBinding.layoutOpening.visibility = View.GONE
        showAmountText(amountText, false)
        viewModel.clearResult()
        loadBannerAd()
        viewModel.reportAdEvent(StringDecoder.decrypt(""), extraData)
    }
    
    private fun processRedPacketOpen() {
        mBinding.layoutOpening.visibility = View.VISIBLE
        mBinding.layoutResult.visibility = View.GONE
        loadFeedAd()
        
        // Counts down from 7, updating the countdown label on each tick
        timerJob = Timer.start(
                time = 7,
                context = Dispatchers.Main,
                onTick = {
                    LogUtils.log(StringDecoder.decrypt("") + it + StringDecoder.decrypt(""))
                    mBinding.tvCountdown.text = "" + it + StringDecoder.decrypt("")
                },
                onFinish = {
                    timerJob?.cancel()
                    viewModel.reportEvent(StringDecoder.decrypt(""))
                    viewModel.load(StringDecoder.decrypt(""))
                }
        )
    }
    
    private fun resetState() {
        showAmountText()
        mBinding.openAnimView.startAnim()
        viewModel.reset()
        viewModel.requestReward()
        loadBannerAd()
    }
    
    private fun loadBannerAd() {
        val adWorkerParams = AdWorkerParams().apply {
            setBannerContainer(mBinding.bannerContainer)
        }
        bannerWorker?.destroy()
        bannerWorker = AdWorker(this, SceneAdRequest(viewModel.getAdScene()), adWorkerParams)
        bannerWorker?.apply {
            setAdListener(object : SimpleAdListener() {
                override fun onAdLoaded() {
                    mBinding.bannerContainer.show()
                    bannerWorker?.show(this@RedPacketDialog)
                }
                
                override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                    super.onAdShowFailed(errorInfo)
                    LogUtils.log(StringDecoder.decrypt("") + viewModel.getAdScene() + "  ")
                }
                
                override fun onAdShowed() {
                    super.onAdShowed()
                    LogUtils.log(StringDecoder.decrypt("") + viewModel.getAdScene() + "  ")
                    logLaunchCheck()
                    startResultAnimation()
                }
                
                override fun onAdShowFailed() {
                    super.onAdShowFailed()
                    LogUtils.log(StringDecoder.decrypt("") + viewModel.getAdScene() + "  ")
                }
            })
        }
        bannerWorker?.load()
    }
    
    private fun loadFeedAd() {
        val adWorkerParams = AdWorkerParams().apply {
            setBannerContainer(mBinding.feedContainer)
        }
        feedWorker = AdWorker(this, SceneAdRequest(StringDecoder.decrypt("")), adWorkerParams)
        
        feedWorker?.apply {
            setAdListener(object : SimpleAdListener() {
                
                override fun onAdLoaded() {
                    LogUtils.log(StringDecoder.decrypt(""))
                    mBinding.feedContainer.show()
                    feedWorker?.show(this@RedPacketDialog)
                }
            })
        }
        feedWorker?.load()
    }
    
    private fun logLaunchCheck() {
    }
    
    private fun startResultAnimation() {
        mBinding.btnResult.startAnimation(resultAnimation)
        mBinding.resultEffectView.play()
        mBinding.resultEffectView.show()
    }
    
    private fun showAmountText(
            text: String = StringDecoder.decrypt(""),
            showAnim: Boolean = false
    ) {
        mBinding.tvAmount.setAnimationDuration(1500L)
        mBinding.tvAmount.setAnimationInterpolator(FastOutSlowInInterpolator())
        mBinding.tvAmount.setText(text, showAnim)
    }
}
