package com.seltetra;

public abstract class IntBits {

    // Number of bits up to and including the highest set bit (treated as unsigned).
    public static int bitLength(int x) {
        int result = 0;
        int x2 = x;
        while (x2 != 0) {
            result++;
            x2 >>>= 1;
        }
        return result;
    }

    public static int floorLog2(int i) {
        int result = 0;
        // This is a signed test, so zero and negative inputs return 0. For example, 10 gives 3.
        while (i > 1) {
            result++;
            i >>>= 1;
        }
        return result;
    }

    public static int bitCount(int x) {
        int result = 0;
        int x2 = x;
        // The unsigned shift also ends the loop for negative inputs. For example, -1 gives 32.
        while (x2 != 0) {
            result += x2 & 1;
            x2 >>>= 1;
        }
        return result;
    }
}
