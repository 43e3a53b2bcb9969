package com.renrilin.stepaward.module.dialog.newUser.redpacket

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.book.step.StringDecoder

class `RedPacketDialog$$ARouter$$Autowired` : ISyringe {
    
    private var serializationService: SerializationService? = null
    
    override fun inject(`object`: Any) {
        serializationService =
                ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: RedPacketDialog = `object` as RedPacketDialog
        substitute.sourceId =
                substitute.intent.getStringExtra(StringDecoder.decrypt("")) ?: substitute.sourceId
        substitute.amountText =
                substitute.intent.getStringExtra(StringDecoder.decrypt("")) ?: substitute.amountText
        substitute.extraData =
                substitute.intent.getStringExtra(StringDecoder.decrypt("")) ?: substitute.extraData
    }
}
