package com.didi.sdk.foundation.tts.engine

import com.didi.sdk.foundation.tts.R

// 字段嵌套在TextToSpeechSynthesizer类里面
// Supplies the value of the synthesizer's lazily initialized domain keywords
internal class DomainKeyWordsLambda(private val synthesizer: TextToSpeechSynthesizer) :
    Function0<String> {
    override fun invoke(): String {
        // The keyword is read from string resources through the synthesizer's context, so it
        // follows that context's locale.
        return synthesizer.getContext().resources.getString(R.string.tts_domain_send_some_passenger)
    }

}
