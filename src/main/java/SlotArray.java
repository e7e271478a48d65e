/**
 * Allocates an AnimFrame array whose length depends on the slot type: 0 gives 8 entries, 1 gives
 * 18, 2 gives 10 and 3 gives 2. Any other type leaves slots null. The four checks are separate
 * ifs, but no value can match more than one of them. The array entries themselves start null.
 */
public final class SlotArray {
    public AnimFrame[] slots;

    private static int[] constants;

    public SlotArray(int slotType) {
        if(isZero(slotType)) { 
            slots = new AnimFrame[constants[0]]; 
        }
        if(isEqual(slotType, constants[1])) { 
            slots = new AnimFrame[constants[2]];
        }
        if(isEqual(slotType, constants[3])) {
            slots = new AnimFrame[constants[4]];
        }
        if(isEqual(slotType, constants[5])) { 
            slots = new AnimFrame[constants[3]];
        }
    }
    
    static {
        /* Initialize constants array */
        initConstants();
    }
    
    private static void initConstants() {
        constants = new int[6];
        constants[0] = 8;
        constants[1] = 1;
        constants[2] = 18;
        constants[3] = 2;
        constants[4] = 10;
        constants[5] = 3;
    }

    private static boolean isEqual(int a, int b) {
        return (a == b);
    }

    private static boolean isZero(int a) {
        return (a == 0);
    }

}
