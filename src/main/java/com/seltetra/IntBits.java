package com.seltetra;

public abstract class IntBits {

    // Number of bits up to and including the highest set bit (treated as unsigned).
    public static int bitLength(int x) {
        int result = 0;
        while (x != 0) {
            result++;
            x >>>= 1;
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
        // The unsigned shift also ends the loop for negative inputs. For example, -1 gives 32.
        while (x != 0) {
            result += x & 1;
            x >>>= 1;
        }
        return result;
    }
}
