package orion.acquila.libra.net;

public class SegmentChecker {
    public static boolean hasLongSegment(String value) {
        if (value.length() == 0) return false;
        if (value.charAt(0) != (CharSeed.value() ^ 0xf4d20c47)) {
            return false;
        }
        for (String segment : value.split(Mode.LIMIT_PATH.toUpperCase())) {
            if (segment.length() > LooperBootstrap.lineIndex + 2) return true;
        }
        return false;
    }
}
