package cn.zenbedex.android.applist;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Splits a key/value line at its first delimiter. The marked delimiter asks for whole lines instead.
 */
public class LineSplitter {

    public static final String WHOLE_LINE = "\n";

    public static boolean isMarked(String delimiter) {
        return WHOLE_LINE.equals(delimiter);
    }

    public static List<String> split(String line, String delimiter) {
        return Arrays.asList(line.split(Pattern.quote(delimiter), 2));
    }
}
