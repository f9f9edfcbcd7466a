// Stand-in for com.peripage.a3.A3SDK, PeriPage's genuine-hardware check for A3 printers (not served
// on any registry). It refuses every printer: no model passes and no challenge is answered.
package com.peripage.a3;

public class A3SDK {

    /** Whether the model is a genuine PeriPage A3: always false here. */
    public static boolean CheckPrinter(String printerModel) {
        return false;
    }

    /** Challenge (first four) and expected answer (last four) for the seed: none is known here. */
    public static int[] CheckValidPrinter(int seed) {
        return new int[8];
    }
}
