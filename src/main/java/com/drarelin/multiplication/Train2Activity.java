package com.drarelin.multiplication;

// Placeholder until its issue is done.
public class Train2Activity extends TrainActivity {
}
