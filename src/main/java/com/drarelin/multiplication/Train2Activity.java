/*
 * Builds a four-choice drill from fact strings such as "3 × 4 = 12" or "12 ÷ 3 = 4". init turns
 * the extras into up to LEVELS_COUNT facts and loads the stored error set. nextQuestion draws and
 * removes a random fact, splits it at spaces and fills the inherited text and btns. addError
 * queues the current answerString into errorStringList, which nextQuestion takes as the next round
 * once levelsList is empty. The drill ends only when both lists are empty.
 */
package com.drarelin.multiplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

/**
 * Four-choice drill on random facts from the times tables passed in the "levels" extra, with
 * division facts too when "divide" is set. A missed fact is asked again in the next round.
 */
public class Train2Activity extends TrainActivity {
    static final int LEVELS_COUNT = 20;
    ArrayList<String> levelsList = new ArrayList<>();
    ArrayList<String> errorStringList = new ArrayList<>();
    String sign;
    int number1, number2;

    @Override
    void init() {
        ArrayList<String> allLevels = new ArrayList<>();
        errorList = new ArrayList<>();

        // The "levels" extra must be present, as ";"-separated table numbers such as "3;12".
        String[] levels = getIntent().getStringExtra("levels").split(";");
        boolean enableDivide = getIntent().getBooleanExtra("divide", false);
        for (String l : levels) {
            int i = Integer.parseInt(l);
            // Tables below 10 use factors 2..9, higher tables run up to themselves.
            int maxLevel = i >= 10 ? i : 9;
            for (int j = 2; j <= maxLevel; j++) {
                allLevels.add(i + " × " + j + " = " + i * j);
                if (enableDivide) allLevels.add(i * j + " ÷ " + i + " = " + j);
            }
        }

        // For example, levels "2;3" with divide give 2 × 8 × 2 = 32 facts, of which 20 are picked
        // without repeats; without divide the 16 facts are all kept.
        if (allLevels.size() > LEVELS_COUNT) {
            for (int i = 0; i < LEVELS_COUNT; i++)
                levelsList.add(allLevels.remove(random.nextInt(allLevels.size())));
        } else levelsList = allLevels;

        // createViews sizes the progress bar from number: number - 1 questions of 100 each.
        number = levelsList.size() + 1;

        String str = getSharedPreferences("PREFERENCES", MODE_PRIVATE).getString("errorsSet", null);
        if (str == null) errorSet = new LinkedHashSet<>();
        else errorSet = new LinkedHashSet<>(Arrays.asList(str.split(";")));
        currentErrorsSet = new LinkedHashSet<>();

        smallText = true;
    }

    /**
     * Queues the missed fact for the next round and moves it to the end of the stored set.
     */
    @Override
    void addError() {
        // errorStringList is a list, so a fact missed twice in a round is asked twice in the next.
        errorStringList.add(answerString);
        errorSet.remove(answerString);
        errorSet.add(answerString);
        currentErrorsSet.add(answerString);
    }

    @Override
    void nextQuestion() {
        answered = false;

        if (levelsList.size() == 0) {
            if (errorStringList.size() > 0) {
                levelsList = errorStringList;
                errorStringList = new ArrayList<>();
            } else {
                // answered blocks taps during the 500 ms before exit.
                handler.postDelayed(this::exit, 500);
                answered = true;
                return;
            }
        }

        text.setTextColor(blue);
        for (int i = 0; i < 4; i++) btns[i].setBackgroundResource(R.drawable.btn_rectangle_blue);

        // Tokens are [a, sign, b, "=", c]. For ÷, a is the product and c the quotient.
        String[] strings = levelsList.remove(random.nextInt(levelsList.size())).split(" ");
        number1 = Integer.parseInt(strings[0]);
        number2 = Integer.parseInt(strings[2]);
        sign = strings[1];

        ArrayList<Integer> array = new ArrayList<>();

        // Wrong options as TrainActivity builds them for ×, as TrainErrorsActivity does for ÷.
        if (sign.equals("×")) {
            // Half the time the product is asked, otherwise the missing second factor.
            if (random.nextInt(2) > 0) {
                text.setText(number1 + " × " + number2 + " = ?");
                answer = number1 * number2;
                answerString = number1 + " × " + number2 + " = " + answer;
                array.add((number1 - 1) * (number2 - 1));
                array.add(number1 * (number2 - 1));
                // For 3 × 4 this skips 4 × 3 = 12, which equals the answer; the options left are
                // 6, 9, 16 and 20.
                if (number2 - number1 != 1) array.add((number1 + 1) * (number2 - 1));
                array.add((number1 + 1) * number2);
                array.add((number1 + 1) * (number2 + 1));
            } else {
                answer = number2;
                int result = number1 * answer;
                text.setText(number1 + " × ? = " + result);
                answerString = number1 + " × " + number2 + " = " + result;
                array.add(number2 - 1);
                array.add(number2 + 1);
                // number2 is at least 2, so at least three options remain, for example 1, 3 and 4
                // for number2 = 2.
                if (number2 > 2) array.add(number2 - 2);
                if (number2 < 8) array.add(number2 + 2);
            }
        } else {
            answer = Integer.parseInt(strings[4]);
            text.setText(number1 + " " + sign + " " + number2 + " = ?");
            answerString = number1 + " " + sign + " " + number2 + " = " + answer;
            // Quotients are at least 2, so there are at least four options.
            if (answer > 1) array.add(answer - 1);
            array.add(answer + 1);
            if (answer > 2) array.add(answer - 2);
            array.add(answer + 2);
            array.add(answer + 3);
        }

        // The other three slots take distinct options removed at random from array.
        rightIndex = random.nextInt(4);
        btns[rightIndex].setText(String.valueOf(answer));
        for (int i = 0; i < 4; i++) {
            if (i == rightIndex) continue;
            btns[i].setText(String.valueOf(array.remove(random.nextInt(array.size()))));
        }
    }
}
