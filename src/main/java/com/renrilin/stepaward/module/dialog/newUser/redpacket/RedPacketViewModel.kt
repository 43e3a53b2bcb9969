package com.renrilin.stepaward.module.dialog.newUser.redpacket

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.Utils
import com.renrilin.stepaward.base.utils.TrackUtils
import com.renrilin.stepaward.module.dialog.guide.GuideRewardUtils
import com.renrilin.stepaward.module.dialog.newUser.NewUserEntry
import com.renrilin.stepaward.module.dialog.sign.RedPacketRewardBean
import com.renrilin.stepaward.module.dialog.sign.SignInDialogPresenter
import com.xm.ark.base.net.ICommonRequestListener

/**
 * The new-user red packet. The first load() opens the packet on the server (openEvent: opening view and its
 * countdown); the load() at the countdown's end reveals it (newPeopleReward: amount, then the result card).
 */
class RedPacketViewModel : ViewModel() {

    val toastEvent = MutableLiveData<String>()
    val newPeopleReward = MutableLiveData<RedPacketRewardBean>()
    val finishEvent = MutableLiveData<Boolean>()
    val openEvent = MutableLiveData<Unit>()
    val resetEvent = MutableLiveData<Unit>()
    val resultEvent = MutableLiveData<Unit>()
    val amountEvent = MutableLiveData<Pair<String, Boolean>>()
    val bannerEvent = MutableLiveData<Unit>()
    val visibilityEvent = MutableLiveData<Int>()
    val cardEvent = MutableLiveData<Int>()
    val titleEvent = MutableLiveData<String>()
    val subtitleEvent = MutableLiveData<String>()
    val hintEvent = MutableLiveData<Int>()

    /**
     * Built with the application context, so it holds no reference to the dialog's views.
     */
    private val presenter = SignInDialogPresenter(Utils.getApp())
    private var rewardId = 1
    private var reward: RedPacketRewardBean? = null
    private var amount = ""
    private var revealed = false
    private var released = false

    fun load(source: String) {
        // A local copy keeps the null check and the later use on the same value.
        val opened = reward
        if (opened == null) {
            NewUserEntry.source = source
            // The source names the packet's reward id on the server; a source that is no number opens packet 1.
            rewardId = source.toIntOrNull() ?: 1
            open { openEvent.value = Unit }
        } else if (!revealed) {
            newPeopleReward.value = opened
        }
    }

    /**
     * Opens again with the last rewardId and reveals at once, without openEvent.
     */
    fun requestReward() = open { newPeopleReward.value = it }

    private fun open(onOpened: (RedPacketRewardBean) -> Unit) {
        presenter.openRedPacketReward(rewardId, object : ICommonRequestListener<RedPacketRewardBean> {
            override fun onSuccess(bean: RedPacketRewardBean) {
                // After release, answers are ignored, so reward stays as it was and no LiveData is
                // set.
                if (released) return
                reward = bean
                onOpened(bean)
            }

            override fun onFail(msg: String?) {
                if (!released) toastEvent.value = msg
            }
        })
    }

    fun setAmount(text: String) {
        amount = text
        amountEvent.value = text to true
    }

    /**
     * Both the server's answer and a non-empty shown amount are needed, so setAmount("") makes it
     * not ready.
     */
    fun isRewardReady() = reward != null && amount.isNotEmpty()

    fun onRewardReady() {
        visibilityEvent.value = View.GONE
        cardEvent.value = View.VISIBLE
        hintEvent.value = View.GONE
        // For an amount of "0.3", the title reads "+0.3".
        titleEvent.value = "+$amount"
        // With no reward this reads "Coins: null".
        subtitleEvent.value = "Coins: ${reward?.coin}"
        // the guide points at the collect button until the first packet is collected
        if (!GuideRewardUtils.isFinishGuide()) bannerEvent.value = Unit
        resultEvent.value = Unit
    }

    fun onRewardNotReady() {
        cardEvent.value = View.GONE
        hintEvent.value = View.VISIBLE
        visibilityEvent.value = View.VISIBLE
        resetEvent.value = Unit
    }

    /** The result card is showing: a later load() (the countdown's end) does not reveal it again. */
    fun clearResult() {
        // Once set, load() no longer republishes newPeopleReward until reset().
        revealed = true
    }

    fun reset() {
        // rewardId and released stay as they are, so the next load() opens a fresh packet with the
        // new source.
        reward = null
        amount = ""
        revealed = false
    }

    fun clearState() {
        reset()
        NewUserEntry.source = ""
    }

    /** The dialog is closing: answers still on their way are dropped. */
    fun release() {
        released = true
    }

    fun reportEvent(name: String) = TrackUtils.track("red_packet", "action", name, "source", NewUserEntry.source)

    fun reportClick(name: String) {
        TrackUtils.track("red_packet_click", "button", name, "source", NewUserEntry.source)
        // The guide is marked finished, and finishEvent is sent, only when the click comes with
        // the reward ready.
        if (isRewardReady()) {
            GuideRewardUtils.setFinishGuide()
            finishEvent.value = true
        }
    }

    fun reportAdEvent(name: String, extra: String) =
        TrackUtils.track("red_packet_ad", "action", name, "scene", getAdScene(), "extra", extra)

    fun getAdScene() = "red_packet_result"
}
