package com.drarelin.multiplication

/**
 * ConnectActivity on QuestGen examples, with the operations and ranges ConfigActivity passes.
 */
class ConnectGameActivity : ConnectActivity() {
    override fun initExamples() {
        val questGen = QuestGen()
        questGen.init(intent)
        // Two rounds of four.
        for (i in 0 until 8) {
            questGen.nextQuestion()
            examples.add(questGen.shortQuestion!!)
            results.add(questGen.answer)
        }
    }
}
