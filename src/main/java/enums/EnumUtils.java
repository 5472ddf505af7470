package enums;

public final class EnumUtils {
    /**
     * Enum constants are stored as ordinal + 1, so 1 is the first constant.
     */
    public static int ordinal(int value) {
        return value - 1;
    }
}
