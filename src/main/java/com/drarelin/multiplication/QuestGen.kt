/*
 * Generates arithmetic quiz questions with wrong-answer choices for up to four operations. init
 * must run first: it reads enabled operations and number ranges from the intent. nextQuestion
 * picks a random enabled operation, whose level method fills the shared fields number1, number2,
 * answer, sign, questionString and otherNumbers, and it retries while the question repeats a
 * recent one.
 */
package com.drarelin.multiplication

import android.content.Intent
import java.util.Random

class QuestGen {
    var number1 = 0
    var number2 = 0
    var answer = 0
    var questionString: String? = null

    var rightQuestion = ""
    var shortQuestion: String? = null

    var sign = ""

    val signPlus = "+"
    val signMinus = "\u2212"
    val signMultiply = "\u00D7"
    val signDivide = "\u00F7"

    var random = Random()
    var questionList: ArrayList<String> = ArrayList()

    var otherNumbers = ArrayList<Int>()

    var operationCount = 0
    var operations = IntArray(4)
    var maxNumber = IntArray(4)

    fun init(intent: Intent) {
        operationCount = 0
        for (j in 0..3) {
            // Missing extras count as enabled; with only plus and multiply checked, operations
            // becomes [0, -1, 1, -1] and operationCount 2.
            if (intent.getBooleanExtra("operationChecked$j", true)) {
                operations[j] = operationCount++
            } else {
                operations[j] = -1
            }
            // Indexes 0 and 1 (plus, minus) share addLevel, and 2 and 3 (multiply, divide) share
            // mulLevel; the level methods call nextInt(max - 1), so values below 2 throw.
            if (j < 2) {
                maxNumber[j] = intent.getIntExtra("addLevel", 20)
            } else {
                maxNumber[j] = intent.getIntExtra("mulLevel", 9)
            }
        }
    }

    fun nextQuestion() {
        do {
            // nextInt throws when operationCount is 0, so at least one operation must be enabled.
            val slot = random.nextInt(operationCount)
            // A fresh list per attempt keeps a rejected attempt's choices from piling up.
            otherNumbers = ArrayList()
            when {
                operations[0] >= 0 && slot == operations[0] -> levelPlus(otherNumbers)
                operations[1] >= 0 && slot == operations[1] -> levelMinus(otherNumbers)
                operations[2] >= 0 && slot == operations[2] -> levelMultiply(otherNumbers)
                operations[3] >= 0 && slot == operations[3] -> levelDivide(otherNumbers)
                else -> return
            }

        } while (questionList.contains(questionString))
        questionList.add(questionString!!)
        // Only the seven latest questions are remembered, so a question can return after seven
        // others.
        if (questionList.size > 7) {
            questionList.removeAt(0)
        }
        rightQuestion = "$number1 $sign $number2 = $answer"
        shortQuestion = "$number1 $sign $number2"
    }

    private fun levelPlus(otherAnswers: ArrayList<Int>) {
        // А + В = ?
        answer = random.nextInt(maxNumber[0] - 1) + 2
        // answer lies in 2..maxNumber[0] and number1 in 1..answer-1, so number2 is at least 1.
        number1 = random.nextInt(answer - 1) + 1
        number2 = answer - number1
        questionString = "$number1 + $number2 = ?"
        answer = number1 + number2
        sign = signPlus

        // Choices stay positive; answer 5 gives 3, 4, 6, 7, 2, 8, and above 20 the ±3 pair becomes
        // ±10.
        if (answer > 2)
            otherAnswers.add(answer - 2)
        otherAnswers.add(answer - 1)
        otherAnswers.add(answer + 1)
        otherAnswers.add(answer + 2)
        if (answer > 20) {
            otherAnswers.add(answer + 10)
            otherAnswers.add(answer - 10)
        } else {
            if (answer > 3)
                otherAnswers.add(answer - 3)
            otherAnswers.add(answer + 3)
        }
    }

    private fun levelMinus(otherAnswers: ArrayList<Int>) {
        //А - В = ?
        number1 = random.nextInt(maxNumber[1] - 1) + 2

        number2 = random.nextInt(number1 - 1) + 1
        questionString = "$number1 $signMinus $number2 = ?"
        answer = number1 - number2
        sign = signMinus

        if (answer > 2)
            otherAnswers.add(answer - 2)
        if (answer > 1)
            otherAnswers.add(answer - 1)
        otherAnswers.add(answer + 1)
        otherAnswers.add(answer + 2)
        if (answer > 20) {
            otherAnswers.add(answer + 10)
            otherAnswers.add(answer - 10)
        } else {
            if (answer > 3)
                otherAnswers.add(answer - 3)
            otherAnswers.add(answer + 3)
        }
    }

    private fun levelMultiply(otherAnswers: ArrayList<Int>) {
        //A * B = ?
        number1 = random.nextInt(maxNumber[2] - 1) + 2
        var max = maxNumber[2]
        // Small levels still allow a second factor up to 10; mulLevel 5 gives 2..5 times 2..10.
        if (max < 9)
            max = 10
        number2 = random.nextInt(max - 1) + 2
        questionString = "$number1 $signMultiply $number2 = ?"
        answer = number1 * number2
        sign = signMultiply

        otherAnswers.add((number1 - 1) * (number2 - 1))
        otherAnswers.add(number1 * (number2 - 1))
        // When number2 is number1 + 1 this product equals the answer (3 × 4: 4 × 3 = 12), so it is
        // skipped.
        if (number2 - number1 != 1)
            otherAnswers.add((number1 + 1) * (number2 - 1))
        otherAnswers.add((number1 + 1) * number2)
        otherAnswers.add((number1 + 1) * (number2 + 1))
    }

    private fun levelDivide(otherAnswers: ArrayList<Int>) {
        //А / В = ?
        var max = maxNumber[2]
        if (max < 9)
            max = 10
        answer = random.nextInt(max - 1) + 2
        number2 = random.nextInt(maxNumber[2] - 1) + 2
        // Building the dividend from the quotient keeps division exact: 6 × 7 gives 42 ÷ 7 = 6.
        number1 = answer * number2
        questionString = "$number1 $signDivide $number2 = ?"
        sign = signDivide
        otherAnswers.add(answer - 1)
        otherAnswers.add(answer + 1)
        if (answer > 2)
            otherAnswers.add(answer - 2)
        otherAnswers.add(answer + 2)
    }
}
